/*
 * Wraps a DispatchLambda built from the layer, kind and context, and forwards each invoked event
 * to it, returning whatever it returns.
 */
package unnamed;

import android.content.Context;

/** The page's view event of a web element (DispatchLambda kinds 6 and 16), bound to its context. */
public final class ContextBoundAction implements kotlin.jvm.functions.Function1 {
    private final DispatchLambda action;

    public ContextBoundAction(BillboardViewLayer layer, int kind, Context context) {
        this.action = new DispatchLambda(layer, kind, context);
    }

    @Override
    public Object invoke(Object event) {
        return action.invoke(event);
    }
}
