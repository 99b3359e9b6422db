/*
 * Shared by NativeAdapter: showAd reads ads, the ready task stores shown views, and destroyAd
 * clears both under one request id.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The legacy native ads loaded and the views shown, by mediation request id. */
public final class NativeAdLoader {
    public final Context context;
    public final Map<String, NativeBannerRef> ads = new HashMap<>();
    public final Map<String, View> views = new HashMap<>();

    public NativeAdLoader(Context context) {
        this.context = context;
    }
}
