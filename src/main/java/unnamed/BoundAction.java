/*
 * Adapts the layer's reportError into a Function1: invoke passes the error to an ActionLambda of
 * the given kind and returns its result.
 */
package unnamed;

/**
 * A web page's load failure (ActionLambda kind 27), bound to its element: the element reports it
 * as its error.
 */
public final class BoundAction implements kotlin.jvm.functions.Function1 {
    private final ActionLambda action;

    public BoundAction(BillboardViewLayer layer, int kind) {
        this.action = new ActionLambda((JsConsumer) layer::reportError, kind);
    }

    @Override
    public Object invoke(Object error) {
        return action.invoke(error);
    }
}
