/*
 * Picks one billing back end at connect time and routes every purchase, query, consume and trial
 * check to it: the broadcast client once it exists, otherwise the bound service. Both back ends
 * are given the executor that posts onto the dedicated billing thread, so their blocking work
 * stays off the main thread. Calls made before connect go to the service. stop releases whichever
 * back end was chosen and ends the thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The billing connection the plugin's jobs run on: Bazaar's bound service when it binds, else
 * Bazaar's broadcasts (client). Service calls and the reading of replies run on its own thread.
 */
public final class BillingConnection implements SlotQueue, CheckScope {
    public final Activity activity;
    public final SettingsHolder settings;
    public final HandlerThread thread = new HandlerThread("billing");
    public final Executor executor;
    public final BillingServiceConnection service;
    public BazaarBillingClient client;
    public BillingListener listener;

    public BillingConnection(Activity activity, SettingsHolder settings) {
        this.activity = activity;
        this.settings = settings;
        // The thread must be running before getLooper is called, or getLooper returns null and the
        // executor has no looper.
        thread.start();
        // A method reference to Handler.post serves as the Executor, so every executed task is
        // queued on the billing thread in order.
        executor = new Handler(thread.getLooper())::post;
        // A lost service stays bound and Android connects it again; calls meanwhile fail as not connected.
        service = new BillingServiceConnection(activity, null, executor, null, null, null, null, () -> Unit.INSTANCE);
    }

    /** Binds the service, or, when the bind is refused, connects by broadcast; listener hears the outcome. */
    public void connect(BillingListener listener) {
        // The back ends hold the listener weakly.
        this.listener = listener;
        Context context = activity.getApplicationContext();
        // connect returns false when the bind is refused. Only then is the client created, and
        // from then on its being non-null routes every call to it.
        if (!service.connect(context, listener)) {
            client = new BazaarBillingClient(settings, this);
            client.connect(context, listener, executor);
        }
    }

    public void consumePurchase(String token, BillingResultCallback callback) {
        if (client != null) {
            client.consume(token, callback);
        } else {
            service.consumePurchase(token, callback);
        }
    }

    public void queryPurchases(PurchaseType type, Function1 callback) {
        if (client != null) {
            client.getPurchase(type, callback);
        } else {
            service.queryPurchasesByType(type, callback);
        }
    }

    /**
     * enqueue and check are the SlotQueue and CheckScope entry points. The sku details and the
     * trial check take the same client-first route.
     */
    @Override
    public void enqueue(TaskSlot slot, Function1 callback) {
        if (client != null) {
            client.querySkuDetails(slot, callback);
        } else {
            service.querySkuDetails(slot, callback);
        }
    }

    @Override
    public void check(CheckRequest request, BillingResultCallback callback) {
        if (client != null) {
            client.checkTrialSubscription(request, callback);
        } else {
            service.queryInventory(request, callback);
        }
    }

    public void purchase(PurchaseLauncher launcher, PurchaseParams params, PurchaseType type, PurchaseFlowHolder flowHolder) {
        if (client != null) {
            client.purchase(launcher, params, type, flowHolder);
        } else {
            service.launchPurchaseFlow(launcher, params, type, flowHolder);
        }
    }

    @Override
    public void stop() {
        if (client != null) {
            client.release();
        } else {
            service.unbind();
        }
        // Dropping the reference means this object no longer keeps the listener reachable.
        listener = null;
        // quitSafely lets tasks already due on the billing thread run before the looper stops;
        // tasks posted afterwards are not run.
        thread.quitSafely();
    }
}
