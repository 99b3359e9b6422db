/*
 * One method turns an expression into the scope it runs in.
 */
package unnamed;

/** Makes the scope an expression runs in. */
public interface RequestBuilder {
    Scope createRequest(Expression expression);
}
