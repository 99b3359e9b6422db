/*
 * Both callbacks start null and stay null until the query's callback assigns them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The replies to a sku-details query, installed by the query's callback: onSuccess takes the products, onError the failure. */
public final class ProductQueryHandlers {
    public Function1 onSuccess;
    public Function1 onError;
}
