/*
 * Adapts a BillboardCallback to Kotlin's one-argument function type. Construction builds the
 * callback from the layer, kind, appearance callback and container, and invoke hands the WebView
 * to it and returns its result.
 */
package unnamed;

import android.widget.FrameLayout;

/** A web page's load (BillboardCallback kinds 3 and 9): given the loaded WebView. */
public final class LayoutBoundAction implements kotlin.jvm.functions.Function1 {
    private final BillboardCallback action;

    public LayoutBoundAction(BillboardViewLayer layer, int kind, kotlin.jvm.functions.Function0 onAppeared, FrameLayout container) {
        this.action = new BillboardCallback(layer, kind, onAppeared, container);
    }

    @Override
    public Object invoke(Object webView) {
        return action.invoke(webView);
    }
}
