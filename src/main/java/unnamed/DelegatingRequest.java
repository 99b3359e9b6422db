/*
 * Adds nothing to BaseRequest; it only passes the RequestSpec to the superclass.
 */
package unnamed;

public final class DelegatingRequest extends BaseRequest {

    public DelegatingRequest(RequestSpec spec) {
        super(spec);
    }
}
