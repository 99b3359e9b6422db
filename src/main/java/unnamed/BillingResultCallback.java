/*
 * Routes the outcome of billing queries back to one MethodResult, choosing behaviour by
 * callbackId. Setup ids (0, 7, 9, 10, 11, 12) receive a handler or request object and install a
 * fresh success and error callback on it that share the same result. The nested ids then either
 * serialize a returned list or map into result.success, or turn a Throwable into result.error with
 * a fixed code and the throwable's toString text. Each branch returns Unit because invoke must
 * return a value. The getClass calls throw NullPointerException on a null argument before any
 * reply is sent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class BillingResultCallback implements Function1 {
    /**
     * Selects the branch in invoke. Ids 16 and above, and negative ids, fall to the default error
     * branch, which is how id 16, installed by case 0, reports failures.
     */
    public final int callbackId;
    /**
     * Passed unchanged to every nested callback so that the reply to a chained query reaches the
     * same caller that started it.
     */
    public final MethodResult result;
    public BillingResultCallback(MethodResult result, int callbackId) {
        this.callbackId = callbackId;
        this.result = result;
    }
    @Override
    public final Object invoke(Object obj) {
        int callbackId = this.callbackId;
        Object o = obj;
        Unit unit = Unit.INSTANCE;
        MethodResult result = this.result;
        // Pairings: 0 installs 15 and 16, 7 installs 1 and 2, 9 installs 3 and 4, 10 installs 6
        // and 8, 11 installs 13 and 14, and 12 installs a ConsumeAction with 5. Changing an id
        // here changes which serializer or error code the caller sees.
        switch (callbackId) {
            case 0: {
                ProductQueryHandlers handlers = (ProductQueryHandlers) o;
                handlers.getClass();
                handlers.onSuccess = new BillingResultCallback(result, 15);
                handlers.onError = new BillingResultCallback(result, 16);
                return unit;
            }
            case 1: {
                List list = (List) o;
                list.getClass();
                // The list is presized to its own size; collectionSizeOrDefault falls back to 10
                // only for iterables that are not collections, which cannot happen after the List
                // cast.
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    PurchaseInfo purchase = (PurchaseInfo) it.next();
                    mapped.add(Validator.serializePurchase(purchase));
                }
                // Elements are serialized in list order, so the caller receives purchases in the
                // order the query returned them.
                result.success(mapped);
                return unit;
            }
            case 2: {
                Throwable t = (Throwable) o;
                t.getClass();
                result.error("QUERY_PURCHASED_PRODUCT_FAILED", t.toString(), null);
                return unit;
            }
            case 3: {
                TrialStatus status = (TrialStatus) o;
                status.getClass();
                // The map keys are fixed strings the caller reads, and the values come directly
                // from the TrialStatus fields.
                Pair[] wos = {
                    new Pair("isAvailable", status.available),
                    new Pair("trialPeriodDays", status.trialPeriodDays)
                };
                result.success(MapsKt.mapOf(wos));
                return unit;
            }
            case 4: {
                Throwable t = (Throwable) o;
                t.getClass();
                result.error("CHECK_TRIAL_FAILED", t.toString(), null);
                return unit;
            }
            case 5: {
                Throwable t = (Throwable) o;
                t.getClass();
                result.error("CONSUME_FAILED", t.toString(), null);
                return unit;
            }
            case 6: {
                List list = (List) o;
                list.getClass();
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ProductInfo product = (ProductInfo) it.next();
                    mapped.add(Validator.serializeProduct(product));
                }
                result.success(mapped);
                return unit;
            }
            case 7: {
                PurchaseQueryHandlers handlers = (PurchaseQueryHandlers) o;
                handlers.getClass();
                handlers.onSuccess = new BillingResultCallback(result, 1);
                handlers.onError = new BillingResultCallback(result, 2);
                return unit;
            }
            case 8: {
                Throwable t = (Throwable) o;
                t.getClass();
                result.error("QUERY_GET_IN_APP_SKU_DETAILS_FAILED", t.toString(), null);
                return unit;
            }
            case 9: {
                TrialCheckRequest request = (TrialCheckRequest) o;
                request.getClass();
                request.onSuccess = new BillingResultCallback(result, 3);
                request.onError = new BillingResultCallback(result, 4);
                return unit;
            }
            case 10: {
                ProductQueryHandlers handlers = (ProductQueryHandlers) o;
                handlers.getClass();
                handlers.onSuccess = new BillingResultCallback(result, 6);
                handlers.onError = new BillingResultCallback(result, 8);
                return unit;
            }
            case 11: {
                PurchaseQueryHandlers handlers = (PurchaseQueryHandlers) o;
                handlers.getClass();
                handlers.onSuccess = new BillingResultCallback(result, 13);
                handlers.onError = new BillingResultCallback(result, 14);
                return unit;
            }
            // Unlike the other setup branches, success is handled by a ConsumeAction rather than
            // by this class, so only the failure path reports CONSUME_FAILED from here.
            case 12: {
                ConsumeRequest request = (ConsumeRequest) o;
                request.getClass();
                request.onSuccess = new ConsumeAction(result, 2);
                request.onError = new BillingResultCallback(result, 5);
                return unit;
            }
            case 13: {
                List list = (List) o;
                list.getClass();
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    PurchaseInfo purchase = (PurchaseInfo) it.next();
                    mapped.add(Validator.serializePurchase(purchase));
                }
                result.success(mapped);
                return unit;
            }
            case 14: {
                Throwable t = (Throwable) o;
                t.getClass();
                result.error("QUERY_SUBSCRIBED_PRODUCT_FAILED", t.toString(), null);
                return unit;
            }
            case 15: {
                List list = (List) o;
                list.getClass();
                ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ProductInfo product = (ProductInfo) it.next();
                    mapped.add(Validator.serializeProduct(product));
                }
                result.success(mapped);
                return unit;
            }
            // Reached for id 16, which case 0 installs as the error handler of a product query,
            // and for any other unmatched id.
            default: {
                Throwable t = (Throwable) o;
                t.getClass();
                result.error("QUERY_GET_SUBSCRIPTION_SKU_DETAILS_FAILED", t.toString(), null);
                return unit;
            }
        }
    }
}
