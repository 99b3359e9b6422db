/*
 * Starts empty; QueryRequest hands a fresh one to its callback, which must set both fields before
 * QueryRequest calls one of them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The replies to a purchases query, installed by the query's callback: onSuccess takes the purchases, onError the failure. */
public final class PurchaseQueryHandlers {
    public Function1 onSuccess;
    public Function1 onError;
}
