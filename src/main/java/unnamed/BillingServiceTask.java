/*
 * Runs one blocking call on the bound billing service and turns its reply Bundle into a callback
 * outcome. The call happens on whatever thread runs the task. Consume, trial and sku-details
 * outcomes are posted to the main looper, where the success or failure objects are built and
 * invoked, while the purchases reply goes to QueryRequest on this thread. A RemoteException from
 * any call is caught and reported through SwitchLambda, with an error kind chosen from the task
 * kind.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One call on Bazaar's bound service, run on the connection's thread; the reply reaches the
 * callback on the main thread. Kinds: 1 consume (request: the token), 2 purchases (the type), 3
 * trial check, 4 sku details (a TaskSlot, which also carries the callback). A RemoteException goes
 * to the matching SwitchLambda (3, 4, 0, 8). flag is not read.
 */
public final class BillingServiceTask implements Runnable {
    public final IInAppBillingService service;
    public final BillingServiceConnection connection;
    public final Object request;
    public final Object callback;
    public final int kind;

    public BillingServiceTask(IInAppBillingService service, BillingServiceConnection connection, Object request, Object callback, int kind, boolean flag) {
        this.service = service;
        this.connection = connection;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    public BillingServiceTask(IInAppBillingService service, BillingServiceConnection connection, TaskSlot slot, int kind, boolean flag) {
        // The slot serves as the request, and its third element is taken as the callback.
        this(service, connection, slot, slot.third, kind, flag);
    }

    @Override
    public void run() {
        // Looked up on every run; it names the calling app in each service call.
        String packageName = connection.activity.getPackageName();
        Handler main = new Handler(Looper.getMainLooper());
        try {
            if (kind == 1) {
                // The method result is read here, before the binder call, and is captured for the
                // main-thread post.
                MethodResult result = ((BillingResultCallback) callback).result;
                // Only a response of zero counts as consumed; any nonzero code ends in
                // BillingError(5).
                boolean consumed = service.consumePurchase(3, packageName, (String) request) == 0;
                main.post(() -> {
                    if (consumed) {
                        new ConsumeAction(result, 2).invoke();
                    } else {
                        new BillingResultCallback(result, 5).invoke(new BillingError(5));
                    }
                });
            } else if (kind == 2) {
                Bundle reply = service.getPurchases(3, packageName, ((PurchaseType) request).getType(), null);
                // The reply is passed on as it is, with no response check here and no hop to the
                // main thread.
                new QueryRequest("", new BundleWrapper(reply), (Function1) callback).run();
            } else if (kind == 3) {
                MethodResult result = ((BillingResultCallback) callback).result;
                Bundle reply = service.checkTrialSubscription(packageName);
                main.post(() -> {
                    if (BazaarBillingClient.isResponseOk(reply)) {
                        new BillingResultCallback(result, 3).invoke(Checks2.parseTrial(reply));
                    } else {
                        new BillingResultCallback(result, 4).invoke(new BillingError(5));
                    }
                });
            } else {
                TaskSlot slot = (TaskSlot) request;
                Bundle skus = new Bundle();
                // putStringArrayList needs an ArrayList, so the requested ids are copied into one
                // whatever List type the slot holds.
                skus.putStringArrayList("ITEM_ID_LIST", new ArrayList((List) slot.second));
                Bundle reply = service.getSkuDetails(3, packageName, ((PurchaseType) slot.first).getType(), skus);
                // The details are parsed on this thread before posting. A reply that fails
                // isResponseOk, or has no DETAILS_LIST, yields null and so takes the failure path.
                ArrayList products = BazaarBillingClient.isResponseOk(reply) ? BundleUtil.getStringList(reply) : null;
                main.post(() -> {
                    if (products != null) {
                        new SwitchLambda(products, 7, new ResultHolder(callback)).invoke();
                    } else {
                        // On failure the callback first fills a fresh handler set, and then that
                        // set's onError gets BillingError(5).
                        ProductQueryHandlers handlers = new ProductQueryHandlers();
                        ((Function1) callback).invoke(handlers);
                        handlers.onError.invoke(new BillingError(5));
                    }
                });
            }
        } catch (RemoteException e) {
            // Maps the task kind to the SwitchLambda error kind: 1 gives 3, 2 gives 4, 3 gives 0,
            // and any other kind, such as 4, gives 8.
            int errorKind = kind == 1 ? 3 : kind == 2 ? 4 : kind == 3 ? 0 : 8;
            // The exception is posted to the main thread, as the normal replies are.
            main.post(() -> new SwitchLambda(new ResultHolder(callback), errorKind, e).invoke());
        }
    }
}
