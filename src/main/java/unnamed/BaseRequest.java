/*
 * Keeps the spec it was built from in a final field for subclasses.
 */
package unnamed;

/** A request made from its spec. */
public abstract class BaseRequest {
    public final RequestSpec spec;

    public BaseRequest(RequestSpec spec) {
        this.spec = spec;
    }
}
