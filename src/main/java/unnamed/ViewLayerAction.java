/*
 * Runs one of three web element actions, chosen by kind, against the shared layer as a Kotlin
 * callback; it works with no argument or with one, and always returns Unit.
 */
package unnamed;

import ir.tapsell.mediation.core.internal.TapsellException;

/**
 * A web element's own actions: kind 0 its ad's mute toggle (told to the page), 1 the page's
 * close (its page is dismissed), 2 a page that failed to load (the element's show failure).
 */
public final class ViewLayerAction implements kotlin.jvm.functions.Function0<Object>, kotlin.jvm.functions.Function1<Object, Object> {
    public final BillboardViewLayer layer;
    public final int kind;

    public ViewLayerAction(BillboardViewLayer layer, int kind) {
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The no-argument form runs the same action with a null argument, so a load failure
        // reported this way reads "null" as its cause.
        return invoke(null);
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0:
                if (layer.renderer != null) {
                    layer.renderer.dispatch("mute");
                }
                break;
            case 1:
                layer.stateNotifier.dismissPage(layer.requestId);
                break;
            default:
                // Any kind other than 0 or 1 ends here; a Throwable adds only its message, and any
                // other argument is added by its string form.
                layer.reportError(new TapsellException("Webview failed to load: " + (argument instanceof Throwable ? ((Throwable) argument).getMessage() : argument)));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
