/*
 * Flutter method-channel front for in-app billing. One BillingConnection at a time lives in
 * releaser.connection. connect builds it from the current activity and an optional signature key,
 * and every other call is refused until it exists. Each later call maps to a small command object
 * invoked with that connection and given a BillingResultCallback that answers the MethodResult.
 * purchase and subscribe instead hand the connection and result to PaymentActivity's companion,
 * which opens that activity. A final activity detach, disconnect, reconnect or failed connect all
 * release the connection through ActionLambda(releaser, 1).
 */
package ir.cafebazaar.flutter_poolakey;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import unnamed.ActionLambda;
import unnamed.ActivityAware;
import unnamed.ActivityBindingImpl;
import unnamed.ActivityPluginBinding;
import unnamed.BillboardCallback;
import unnamed.BillingConnection;
import unnamed.BillingListener;
import unnamed.BillingResultCallback;
import unnamed.DispatchLambda;
import unnamed.FlutterPlugin;
import unnamed.FlutterPluginBinding;
import unnamed.MethodCallData;
import unnamed.MethodCallReceiver;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;
import unnamed.PurchaseType;
import unnamed.Releaser;
import unnamed.SecurityMode;
import unnamed.SettingsHolder;
import unnamed.SignatureCheckEnabled;
import unnamed.SignatureCheckMode;

/**
 * Bazaar billing on the "ir.cafebazaar.flutter_poolakey" channel: connect {rsaPublicKey (null: no
 * signature check)}, disconnect, purchase / subscribe {productId, payload, dynamicPriceToken},
 * consume {purchaseToken}, queryPurchasedProducts, querySubscribedProducts, getInAppSkuDetails /
 * getSubscriptionSkuDetails {skuIds}, checkTrialSubscription. Each job runs on the connection
 * that releaser holds and ends in one reply.
 */
public final class FlutterPoolakeyPlugin implements FlutterPlugin, ActivityAware, MethodCallReceiver {
    /**
     * Owns the current connection. It is shared by every call and by the lifecycle methods.
     */
    public final Releaser releaser = new Releaser();
    public MethodChannelWrapper channel;
    /**
     * Set from the binding on attach and cleared on every detach, including config changes.
     */
    public Activity activity;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannelWrapper(binding.binaryMessenger, "ir.cafebazaar.flutter_poolakey");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Only the handler is cleared here; the connection lasts until the activity detaches for
        // good.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // The cast reaches the concrete binding's activity field.
        activity = ((ActivityBindingImpl) binding).activity;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A config change keeps the connection; only the activity reference is dropped until
        // reattach.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        // A final detach ends billing, so the connection does not outlive its activity.
        if (releaser.connection != null) {
            new ActionLambda(releaser, 1).invoke(releaser.connection);
        }
        activity = null;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        // connect is handled first because it needs no existing connection.
        BillingConnection connection = releaser.connection;
        if (call.method.equals("connect")) {
            connect((String) call.argument("rsaPublicKey"), result);
            return;
        }
        // Every method other than connect answers NOT_CONNECTED until connect has stored a
        // connection. For example, a consume sent before connect errors without reaching billing.
        if (connection == null) {
            result.error("NOT_CONNECTED", "Connect first", null);
            return;
        }
        switch (call.method) {
            case "disconnect":
                // Answered as soon as the release call returns.
                new ActionLambda(releaser, 1).invoke(connection);
                result.success(null);
                return;
            case "purchase":
            case "subscribe":
                // "purchase" selects IN_APP and "subscribe" selects SUBSCRIPTION. The call is
                // answered later from the payment activity, not here.
                PaymentActivity.a.start(activity, connection, result, call.method.equals("purchase") ? PurchaseType.IN_APP : PurchaseType.SUBSCRIPTION,
                        (String) call.argument("productId"), (String) call.argument("payload"), (String) call.argument("dynamicPriceToken"));
                return;
            case "consume":
                // Each BillingResultCallback's number selects how it turns the billing outcome
                // into a reply, and the numbers differ from call to call.
                new DispatchLambda(call.argument("purchaseToken"), 0, new BillingResultCallback(result, 12)).invoke(connection);
                return;
            case "queryPurchasedProducts":
                new DispatchLambda(PurchaseType.IN_APP, 2, new BillingResultCallback(result, 7)).invoke(connection);
                return;
            case "querySubscribedProducts":
                new DispatchLambda(PurchaseType.SUBSCRIPTION, 2, new BillingResultCallback(result, 11)).invoke(connection);
                return;
            case "getInAppSkuDetails":
                new BillboardCallback(PurchaseType.IN_APP, 0, call.argument("skuIds"), new BillingResultCallback(result, 10)).invoke(connection);
                return;
            case "getSubscriptionSkuDetails":
                new BillboardCallback(PurchaseType.SUBSCRIPTION, 0, call.argument("skuIds"), new BillingResultCallback(result, 0)).invoke(connection);
                return;
            case "checkTrialSubscription":
                new ActionLambda(new BillingResultCallback(result, 9), 0).invoke(connection);
                return;
            // A connected plugin answers unknown methods with notImplemented; before connecting,
            // the answer is NOT_CONNECTED instead.
            default:
                result.notImplemented();
        }
    }

    /**
     * A new connection, replacing any other. The call is answered once, when it connects or fails;
     * a connection that fails is let go.
     */
    void connect(String rsaPublicKey, MethodResult result) {
        // Any earlier connection is released first, so each connect call leaves releaser with only
        // its own connection.
        if (releaser.connection != null) {
            new ActionLambda(releaser, 1).invoke(releaser.connection);
        }
        // A null key turns signature checking off; a non-null key turns it on with that key.
        SignatureCheckMode check = rsaPublicKey == null ? new SignatureCheckMode() : new SignatureCheckEnabled(rsaPublicKey);
        BillingConnection connection = new BillingConnection(activity, new SettingsHolder(new SecurityMode(), check));
        // Stored before connecting starts, so calls that arrive meanwhile get this connection
        // instead of NOT_CONNECTED.
        releaser.connection = connection;
        // getAndSet(null) lets only the first of success or failure answer, because a MethodResult
        // may be answered once. A later callback, such as a failure after success, finds null and
        // does nothing.
        AtomicReference<MethodResult> pending = new AtomicReference<>(result);
        connection.connect(new BillingListener(() -> {
            MethodResult reply = pending.getAndSet(null);
            if (reply != null) {
                reply.success(null);
            }
            return Unit.INSTANCE;
        }, reason -> {
            MethodResult reply = pending.getAndSet(null);
            if (reply != null) {
                new ActionLambda(releaser, 1).invoke(connection);
                // The reason's toString becomes the Dart error message.
                reply.error("CONNECTION_FAILED", reason.toString(), null);
            }
            return Unit.INSTANCE;
        }));
    }
}
