package unnamed;

import android.content.Context;

/** What the ad commands work on: the loaded ads and the context their shows use. */
public final class BillboardController {
    public final AdRegistry registry;
    public final Context context;

    public BillboardController(AdRegistry registry, Context context) {
        this.registry = registry;
        this.context = context;
    }

    public static IllegalStateException adNotFound(BillboardController controller, String command) {
        return new IllegalStateException("No billboard ad was found for the " + command + " command");
    }
}
