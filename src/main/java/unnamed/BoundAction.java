package unnamed;

/** A web page's load failure (ActionLambda kind 27), bound to its element. */
public final class BoundAction implements kotlin.jvm.functions.Function1 {
    private final ActionLambda action;

    public BoundAction(BillboardViewLayer layer, int kind) {
        this.action = new ActionLambda(layer, kind);
    }

    @Override
    public Object invoke(Object error) {
        return action.invoke(error);
    }
}
