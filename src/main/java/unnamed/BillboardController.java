/*
 * Bundles the ad registry, a context and the state notifier for the ad commands. The two-argument
 * constructor takes the context from the core component registered in ComponentRegistry when the
 * controller is built.
 */
package unnamed;

import android.content.Context;

import ir.tapsell.mediation.billboard.ad.state.AdStateNotifier;

/** What the ad commands work on: the loaded ads and the context their shows use. */
public final class BillboardController {
    public final AdRegistry registry;
    public final Context context;

    public final AdStateNotifier notifier;

    public BillboardController(AdRegistry registry, Context context, AdStateNotifier notifier) {
        this.registry = registry;
        this.context = context;
        this.notifier = notifier;
    }

    /** With the core component's context. */
    public BillboardController(AdRegistry registry, AdStateNotifier notifier) {
        this(registry, ((ServiceComponent) ComponentRegistry.requireComponent(CoreComponent.class)).context, notifier);
    }

    /**
     * Builds the exception but does not throw it. For example, "show" gives "No billboard ad was
     * found for the show command".
     */
    public static IllegalStateException adNotFound(BillboardController controller, String command) {
        return new IllegalStateException("No billboard ad was found for the " + command + " command");
    }
}
