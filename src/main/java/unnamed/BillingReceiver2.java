/*
 * Turns billing broadcasts into calls on the callbacks and listeners held by one
 * BazaarBillingClient. handleIntent first compares the intent's "secure" extra with the key from
 * the client's settings, then checks the client's disposed flag; either failure is reported
 * through the connection listener's connectionFailed and stops handling. Only then is the action
 * dispatched to one of seven handlers. Each handler reads its callback from the shared client when
 * the broadcast arrives, so it acts only while the matching request callback is still set. Most
 * handlers choose their branch by BazaarBillingClient.isResponseOk on the extras.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;

import java.lang.ref.Reference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keeps no state of its own beyond the client, so each call sees the client's current fields and
 * several instances over the same client behave alike.
 */
public final class BillingReceiver2 {

    /**
     * The billing client whose settings, referenced listeners, request callbacks and disposed flag
     * decide how each broadcast is handled.
     */
    public final BazaarBillingClient client;

    public BillingReceiver2(BazaarBillingClient baza_billing_client) {
        this.client = baza_billing_client;
    }

    /**
     * An intent without an action is ignored. A failed check sets action to null rather than
     * returning, so the later steps are skipped.
     */
    public final void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            Bundle extras = intent.getExtras();
            BazaarBillingClient baza_billing_client = this.client;
            // The key comes only from a SecureSettings held in settings.taskUtil; any other
            // SecurityMode, or a null secureKey, falls back to the literal default key below.
            SecurityMode securityMode = baza_billing_client.settings.taskUtil;
            SecureSettings secureSettings = securityMode instanceof SecureSettings ? (SecureSettings) securityMode : null;
            String str = secureSettings != null ? secureSettings.secureKey : null;
            if (str == null) {
                str = "secureBroadcastKey";
            }
            // Broadcasts that do not carry the expected key are rejected
            if (!str.equals(extras != null ? extras.getString("secure") : null)) {
                // str is never null here, so missing extras or a missing "secure" string count as
                // a mismatch. The listener reference and its referent are each null-checked, so a
                // cleared listener means the rejection goes unreported.
                Reference listenerReference = baza_billing_client.listenerRef;
                if (listenerReference != null) {
                    BillingListener listener = (BillingListener) listenerReference.get();
                    if (listener != null) {
                        listener.connectionFailed.invoke(new UnsupportedResponse(1));
                    }
                }
                // Clearing action skips both the disposed check and the dispatch.
                action = null;
            }
            if (action != null) {
                // A disposed client gets a failure with ResponseCode(3) instead of any dispatch,
                // even for a broadcast whose key matched.
                if (this.client.disposed) {
                    Reference listenerReference = this.client.listenerRef;
                    if (listenerReference != null) {
                        BillingListener listener = (BillingListener) listenerReference.get();
                        if (listener != null) {
                            listener.connectionFailed.invoke(new ResponseCode(3));
                        }
                    }
                    action = null;
                }
                if (action != null) {
                    // Extras are read again; a null bundle is not rejected here, and each handler
                    // deals with it in its own way.
                    Bundle extras2 = intent.getExtras();
                    // Dispatch compares the action's hashCode first and then confirms with equals,
                    // so an action that matches no case, or whose hash matches but whose text
                    // differs, falls through to a return with nothing done.
                    switch (action.hashCode()) {
                        case -1674838508:
                            if (action.equals("com.farsitel.bazaar.billingSupport.iab")) {
                                // Three outcomes: connectionSucceed when isResponseOk is true and
                                // subscriptionSupport is true; SupportResult(0) when isResponseOk
                                // is false; SupportResult(1) when it is true but without
                                // subscription support, which includes a missing flag or null
                                // extras since both read as false.
                                boolean successful = BazaarBillingClient.isResponseOk(extras2);
                                boolean subscriptionSupport = extras2 != null ? extras2.getBoolean("subscriptionSupport") : false;
                                Reference listenerReference = this.client.listenerRef;
                                if (successful && subscriptionSupport) {
                                    if (listenerReference != null) {
                                        BillingListener listener = (BillingListener) listenerReference.get();
                                        if (listener != null) {
                                            listener.connectionSucceed.invoke();
                                        }
                                    }
                                    return;
                                } else if (!successful) {
                                    if (listenerReference != null) {
                                        BillingListener listener = (BillingListener) listenerReference.get();
                                        if (listener != null) {
                                            listener.connectionFailed.invoke(new SupportResult(0));
                                        }
                                    }
                                    return;
                                } else {
                                    if (listenerReference != null) {
                                        BillingListener listener = (BillingListener) listenerReference.get();
                                        if (listener != null) {
                                            listener.connectionFailed.invoke(new SupportResult(1));
                                        }
                                    }
                                    return;
                                }
                            }
                            return;
                        case -662872880:
                            // Ignored while no feature config request is pending. When
                            // isResponseOk is true the whole extras bundle goes to a
                            // FeatureConfigAction built with 0 on that request; otherwise one
                            // built with 1 receives ResponseCode(5).
                            if (action.equals("com.farsitel.bazaar.featureConfig.iab") && this.client.pendingRequest != null) {
                                if (BazaarBillingClient.isResponseOk(extras2)) {
                                    BillboardCallback baza_billboard_callback = this.client.pendingRequest;
                                    if (baza_billboard_callback != null) {
                                        Function1 featureConfigAction = new FeatureConfigAction(baza_billboard_callback, 0);
                                        if (extras2 != null) {
                                            featureConfigAction.invoke(extras2);
                                            return;
                                        }
                                        // Reached when isResponseOk is true yet the extras bundle
                                        // is null.
                                        Asserts.fail("Required value was null.");
                                        return;
                                    }
                                    // pendingRequest is read again here, so this is reached only
                                    // if it was cleared after the check above.
                                    Asserts.fail("Required value was null.");
                                    return;
                                }
                                BillboardCallback baza_billboard_callback = this.client.pendingRequest;
                                if (baza_billboard_callback != null) {
                                    new FeatureConfigAction(baza_billboard_callback, 1).invoke(new ResponseCode(5));
                                    return;
                                }
                                Asserts.fail("Required value was null.");
                                return;
                            }
                            return;
                        case 169147846:
                            // Handled only while a sku details callback is set. The callback fills
                            // a fresh ProductQueryHandlers before its onSuccess or onError is
                            // invoked.
                            if (action.equals("com.farsitel.bazaar.skuDetail.iab") && this.client.skuDetailCallback != null) {
                                if (BazaarBillingClient.isResponseOk(extras2)) {
                                    if (extras2 != null) {
                                        // Read before the callback runs. A null list still reaches
                                        // Asserts.fail only after the callback has configured
                                        // the holder.
                                        ArrayList stringList = BundleUtil.getStringList(extras2);
                                        ProductQueryHandlers ju = new ProductQueryHandlers();
                                        Function1 ur = this.client.skuDetailCallback;
                                        if (ur != null) {
                                            ur.invoke(ju);
                                            Function1 onSuccess = ju.onSuccess;
                                            if (stringList != null) {
                                                onSuccess.invoke(stringList);
                                                return;
                                            }
                                            Asserts.fail("Required value was null.");
                                            return;
                                        }
                                        Asserts.fail("Required value was null.");
                                        return;
                                    }
                                    // Reached when isResponseOk is true but there are no extras;
                                    // no callback runs.
                                    Asserts.fail("Required value was null.");
                                    return;
                                }
                                // When isResponseOk is false the sku callback still configures a
                                // fresh holder, and its onError then receives ResponseCode(5).
                                ProductQueryHandlers ju2 = new ProductQueryHandlers();
                                Function1 ur = this.client.skuDetailCallback;
                                if (ur != null) {
                                    ur.invoke(ju2);
                                    ju2.onError.invoke(new ResponseCode(5));
                                    return;
                                }
                                Asserts.fail("Required value was null.");
                                return;
                            }
                            return;
                        case 453776623:
                            if (action.equals("com.farsitel.bazaar.getPurchase.iab")) {
                                // The response is not checked here: the whole extras, wrapped in a
                                // BundleWrapper, and the purchase callback are handed to the
                                // client's queryRunner as a QueryRequest. Without a purchase
                                // callback the broadcast is dropped.
                                Function1 ur2 = this.client.purchaseCallback;
                                if (ur2 != null) {
                                    this.client.queryRunner.execute(new QueryRequest("", new BundleWrapper(extras2), ur2));
                                    return;
                                }
                            }
                            return;
                        case 498297067:
                            // Ignored unless a subscription callback is set. When isResponseOk is
                            // true, Checks2.parseTrial reads the extras and its TrialStatus goes
                            // to a BillingResultCallback built with 3 on the same MethodResult;
                            // otherwise one built with 4 receives ResponseCode(5).
                            if (action.equals("com.farsitel.bazaar.checkTrialSubscription.iab") && this.client.subscriptionCallback != null) {
                                if (BazaarBillingClient.isResponseOk(extras2)) {
                                    if (extras2 != null) {
                                        TrialStatus parseTrial = Checks2.parseTrial(extras2);
                                        BillingResultCallback gb3 = this.client.subscriptionCallback;
                                        if (gb3 != null) {
                                            MethodResult target = gb3.result;
                                            Function1 trialAction = new BillingResultCallback(target, 3);
                                            if (parseTrial != null) {
                                                trialAction.invoke(parseTrial);
                                                return;
                                            }
                                            // A null TrialStatus from parseTrial ends here with no
                                            // callback run.
                                            Asserts.fail("Required value was null.");
                                            return;
                                        }
                                        Asserts.fail("Required value was null.");
                                        return;
                                    }
                                    Asserts.fail("Required value was null.");
                                    return;
                                }
                                BillingResultCallback gb3 = this.client.subscriptionCallback;
                                if (gb3 != null) {
                                    MethodResult target = gb3.result;
                                    new BillingResultCallback(target, 4).invoke(new ResponseCode(5));
                                    return;
                                }
                                Asserts.fail("Required value was null.");
                                return;
                            }
                            return;
                        case 929116660:
                            if (action.equals("com.farsitel.bazaar.consume.iab")) {
                                // A missing consume callback drops the broadcast. Both outcomes
                                // reuse its MethodResult: when isResponseOk is true a
                                // ConsumeAction built with 2 runs with no argument, otherwise a
                                // BillingResultCallback built with 5 receives an EmptyResult.
                                BillingResultCallback gb4 = this.client.consumeCallback;
                                if (gb4 == null) {
                                    return;
                                }
                                MethodResult target = gb4.result;
                                Function0 consumeAction = new ConsumeAction(target, 2);
                                Function1 gb5 = new BillingResultCallback(target, 5);
                                if (BazaarBillingClient.isResponseOk(extras2)) {
                                    consumeAction.invoke();
                                    return;
                                }
                                gb5.invoke(new EmptyResult());
                                return;
                            }
                            return;
                        case 2090572481:
                            if (action.equals("com.farsitel.bazaar.purchase.iab")) {
                                // On success, the BUY_INTENT parcelable from the extras, or null
                                // when there are no extras, goes to the payment holder's
                                // PaymentListener; if the payment listener reference is unset or
                                // its holder already cleared, nothing happens.
                                boolean successful = BazaarBillingClient.isResponseOk(extras2);
                                PurchaseListenerWrapper paymentHolder = null;
                                if (successful) {
                                    Reference weakReference = this.client.paymentListenerRef;
                                    if ((weakReference != null ? (PurchaseListenerWrapper) weakReference.get() : null) == null) {
                                        return;
                                    }
                                    // The reference is read a second time. If the holder is gone
                                    // by then, Asserts.fail is reached.
                                    Reference weakReference2 = this.client.paymentListenerRef;
                                    if (weakReference2 != null) {
                                        paymentHolder = (PurchaseListenerWrapper) weakReference2.get();
                                    }
                                    if (paymentHolder != null) {
                                        Intent intent2 = extras2 != null ? (Intent) extras2.getParcelable("BUY_INTENT") : null;
                                        ((PaymentListener) paymentHolder.paymentLauncher.listener).onPayment(intent2);
                                        return;
                                    }
                                    Asserts.fail("Required value was null.");
                                    return;
                                } else {
                                    // On failure, the holder's purchase callback supplies the
                                    // activity for a new PurchaseFlowHolder built with 3, which
                                    // receives ResponseCode(3); without a live holder or purchase
                                    // callback the failure is dropped.
                                    PurchaseFlowHolder purchaseCallback = null;
                                    Reference weakReference3 = this.client.paymentListenerRef;
                                    if ((weakReference3 != null ? (PurchaseListenerWrapper) weakReference3.get() : null) != null) {
                                        Reference weakReference4 = this.client.paymentListenerRef;
                                        if (weakReference4 != null) {
                                            paymentHolder = (PurchaseListenerWrapper) weakReference4.get();
                                            if (paymentHolder != null) {
                                                purchaseCallback = paymentHolder.purchaseCallback;
                                            }
                                        }
                                    }
                                    if (purchaseCallback != null) {
                                        PaymentActivity activity = purchaseCallback.activity;
                                        new PurchaseFlowHolder(activity, 3).invoke(new ResponseCode(3));
                                        return;
                                    }
                                }
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
        }
    }
}
