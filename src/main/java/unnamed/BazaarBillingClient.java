/*
 * Sends billing requests to the Bazaar app as broadcasts and keeps the callbacks that the replies
 * are meant for. connect must run first: it stores the context that createBaseIntent and
 * sendIntent read, registers the BillingReceiver2 and reads Bazaar's version code. Before connect,
 * sendIntent drops every intent. Each request builds its intent from createBaseIntent, sets an
 * action and extras, and sends it through sendIntent. release clears the callbacks and references
 * and unregisters the receiver, after which sends are dropped again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;
import ir.cafebazaar.poolakey.receiver.BillingReceiver;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/**
 * Talks to the Bazaar app by broadcast. Each request kind keeps one callback field, so a second
 * call of the same kind before the reply replaces the first callback. Context and the connection
 * listener are held weakly so this client does not keep them alive.
 */
public final class BazaarBillingClient implements BillingClient {
    /**
     * Read only in createBaseIntent, where its taskUtil decides the secure key.
     */
    public final SettingsHolder settings;
    public final BillingConnection connection;
    public BillingResultCallback consumeCallback;
    public Function1 purchaseCallback;
    public Function1 skuDetailCallback;
    public BillingResultCallback subscriptionCallback;
    /**
     * Set only by checkTrialSubscription, holding the success and failure lambdas for the reply; a
     * later call replaces it.
     */
    public BillboardCallback pendingRequest;
    public WeakReference listenerRef;
    public WeakReference contextRef;
    public WeakReference paymentListenerRef;
    public boolean disposed;
    public BillingReceiver2 purchaseReceiver;
    /**
     * Bazaar's versionCode, read in connect. It stays 0 until then, so checkTrialSubscription
     * fails at once before a successful connect.
     */
    public long serviceVersionCode;
    public Executor queryRunner;
    public PurchaseListenerWrapper paymentListener;

    public BazaarBillingClient(SettingsHolder settings, BillingConnection connection) {
        this.settings = settings;
        this.connection = connection;
    }

    /**
     * Starts the connection: sets the references, adds a BillingReceiver2 to BillingReceiver's set
     * under its lock, reads Bazaar's version, and asks Bazaar whether billing is supported; the
     * answer reaches listener. Without Bazaar installed, listener fails at once.
     */
    public final void connect(Context context, BillingListener listener, Executor queryRunner) {
        this.contextRef = new WeakReference(context);
        this.listenerRef = new WeakReference(listener);
        this.queryRunner = queryRunner;
        this.purchaseReceiver = new BillingReceiver2(this);
        synchronized (BillingReceiver.a) {
            BillingReceiver.b.add(this.purchaseReceiver);
        }
        try {
            this.serviceVersionCode = context.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            listener.connectionFailed.invoke(e);
            return;
        }
        Intent intent = this.createBaseIntent();
        intent.setAction("com.farsitel.bazaar.billingSupport");
        this.sendIntent(intent);
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so a non-null bundle with no RESPONSE_CODE also
     * counts as a success; a null bundle never does.
     */
    public static boolean isResponseOk(Bundle bundle) {
        return bundle != null && bundle.getInt("RESPONSE_CODE") == 0;
    }

    @Override
    public final void checkTrialSubscription(CheckRequest request, BillingResultCallback callback) {
        this.subscriptionCallback = callback;

        RequestType requestType = RequestType.CHECK_TRIAL_SUBSCRIPTION;
        DispatchLambda2 successLambda = new DispatchLambda2(this, 5);
        ActionLambda failureLambda = new ActionLambda(this, 6);

        // Versions below 1400500 fail through failureLambda with ResponseCode(1) and nothing is
        // sent: 1400499 fails, while 1400500 goes on. subscriptionCallback has already been
        // replaced above, even on failure.
        if (this.serviceVersionCode < 1400500L) {
            failureLambda.invoke(new ResponseCode(1));
            return;
        }

        this.pendingRequest = new BillboardCallback(requestType, 1, successLambda, failureLambda);

        Intent intent = this.createBaseIntent();
        intent.setAction("com.farsitel.bazaar.featureConfig");
        this.sendIntent(intent);
    }

    @Override
    public final void release() {
        this.disposed = true;

        this.consumeCallback = null;
        this.purchaseCallback = null;
        this.skuDetailCallback = null;
        this.subscriptionCallback = null;
        this.pendingRequest = null;
        this.listenerRef = null;
        this.contextRef = null;

        // The weak reference is cleared as well as dropped, so anything else holding this same
        // WeakReference object also sees null.
        WeakReference listenerRef = this.paymentListenerRef;
        if (listenerRef != null) {
            listenerRef.clear();
        }
        this.paymentListenerRef = null;
        this.paymentListener = null;

        BillingReceiver2 receiver = this.purchaseReceiver;
        if (receiver != null) {
            // Removed under the same BillingReceiver.a lock that connect adds under. A second
            // release finds purchaseReceiver null and skips this step.
            synchronized (BillingReceiver.a) {
                BillingReceiver.b.remove(receiver);
            }
        }
        this.purchaseReceiver = null;
    }

    @Override
    public final void consume(String token, BillingResultCallback callback) {
        this.consumeCallback = callback;

        Intent intent = this.createBaseIntent();
        intent.setAction("com.farsitel.bazaar.consume");
        intent.putExtra("token", token);
        this.sendIntent(intent);
    }

    @Override
    public final void getPurchase(PurchaseType type, Function1 callback) {
        // getClass on null throws NullPointerException, so a null type fails before the callback
        // is stored.
        type.getClass();
        this.purchaseCallback = callback;

        Intent intent = this.createBaseIntent();
        intent.setAction("com.farsitel.bazaar.getPurchase");
        intent.putExtra("itemType", type.getType());
        this.sendIntent(intent);
    }

    @Override
    public final void purchase(PurchaseLauncher request, PurchaseParams params, PurchaseType type, PurchaseFlowHolder flowHolder) {
        request.getClass();
        type.getClass();

        PurchaseListenerWrapper wrapper = new PurchaseListenerWrapper(request, flowHolder);
        // Kept strongly as well, so that it is not collected before the reply arrives.
        this.paymentListener = wrapper;
        this.paymentListenerRef = new WeakReference(wrapper);

        PaymentActivity.a.getClass();
        new BillingAction(8).invoke();

        Intent intent = this.createBaseIntent();
        intent.setAction("com.farsitel.bazaar.purchase");
        intent.putExtra("sku", params.productId);
        intent.putExtra("developerPayload", params.payload);
        intent.putExtra("itemType", type.getType());

        // The dynamic price token and the cutout flag travel in a nested Bundle under extraInfo,
        // not as top-level extras.
        Bundle extras = new Bundle();
        extras.putString("DYNAMIC_PRICE_TOKEN", params.dynamicPriceToken);
        extras.putBoolean("CUTOUT_MODE_IS_SHORT_EDGES", params.cutoutModeIsShortEdges);
        intent.putExtra("extraInfo", extras);

        this.sendIntent(intent);
    }

    @Override
    public final void querySkuDetails(TaskSlot slot, Function1 callback) {
        this.skuDetailCallback = callback;

        Intent intent = this.createBaseIntent();
        intent.setAction("com.farsitel.bazaar.skuDetail");
        intent.putExtra("itemType", ((PurchaseType) slot.first).getType());
        // slot.first must be the PurchaseType and slot.second a List of ids. The list is copied
        // because putStringArrayListExtra takes an ArrayList.
        intent.putStringArrayListExtra("ITEM_ID_LIST", new ArrayList((List) slot.second));
        this.sendIntent(intent);
    }

    public final Intent createBaseIntent() {
        Bundle bundle = new Bundle();

        // packageName stays null before connect, after release, or once the context has been
        // collected; the extra is still put in those cases.
        String packageName = null;
        Reference ref = this.contextRef;
        if (ref != null) {
            Context ctx = (Context) ref.get();
            if (ctx != null) {
                packageName = ctx.getPackageName();
            }
        }
        bundle.putString("packageName", packageName);

        SecurityMode util = this.settings.taskUtil;
        // The key comes from SecureSettings only when taskUtil is one and its secureKey is
        // non-null; every other case uses the fixed fallback string.
        SecureSettings secureSettings = (SecureSettings) (util instanceof SecureSettings ? util : null);
        String secureKey = secureSettings != null ? secureSettings.secureKey : null;
        if (secureKey == null) {
            secureKey = "secureBroadcastKey";
        }
        bundle.putString("secure", secureKey);
        bundle.putInt("apiVersion", 3);

        Intent intent = new Intent();
        // setPackage limits the broadcast to the Bazaar package.
        intent.setPackage("com.farsitel.bazaar");
        intent.putExtras(bundle);
        return intent;
    }

    public final void sendIntent(Intent intent) {
        // Without a live context the intent is dropped without error, so the request's
        // already-stored callback gets no reply from this send.
        Reference ref = this.contextRef;
        if (ref != null) {
            Context ctx = (Context) ref.get();
            if (ctx != null) {
                ctx.sendBroadcast(intent);
            }
        }
    }
}
