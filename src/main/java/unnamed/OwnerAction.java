/*
 * Wraps a TaskLambda built from the given layer and kind, so invoke runs that lambda and returns
 * whatever it returns.
 */
package unnamed;

/** The close of an interactive web page (TaskLambda kind 8), bound to its element. */
public final class OwnerAction implements kotlin.jvm.functions.Function0 {
    private final TaskLambda action;

    public OwnerAction(BillboardViewLayer layer, int kind) {
        this.action = new TaskLambda(layer, kind);
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
