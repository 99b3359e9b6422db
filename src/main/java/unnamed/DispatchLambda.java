/*
 * Bundles many unrelated one-argument callbacks into one `Function1` class, selected by `kind`.
 * Each branch casts `payload` and `callback` to the types that its kind expects and acts on the
 * argument passed to `invoke`. Branches cover billing calls, checking an activity's purchase
 * result, completing futures, draining a closed message channel, building and storing ad
 * waterfalls, and matching request ids. A wrong cast for the chosen kind throws
 * `ClassCastException`.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.widget.ImageView;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;
import ir.tapsell.mediation.ad.waterfall.Waterfall;
import ir.tapsell.mediation.core.internal.TapsellException;
import ir.tapsell.mediation.network.model.WaterfallResponse;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public final class DispatchLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final Object payload;
    public final Object callback;

    /**
     * The argument order is payload, kind, callback, which does not match the field order.
     */
    public DispatchLambda(Object obj, int i, Object obj2) {
        super(1);
        this.kind = i;
        this.payload = obj;
        this.callback = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        int i2 = 1;
        UnitValue unit = UnitValue.INSTANCE;
        Object obj2 = this.callback;
        Object obj3 = this.payload;
        switch (i) {
            // Forwards the stored purchase token string and result callback to the connection's
            // consume call.
            case 0:
                BillingConnection connection = (BillingConnection) obj;
                connection.getClass();
                connection.consumePurchase((String) obj3, (BillingResultCallback) obj2);
                return unit;
            // Handles an activity result. A result code of -1 leads to verification, 0 invokes the
            // activity's mode-4 lambda, and any other code fails with "Result code is not valid".
            case 1:
                ActivityResultMessage message = (ActivityResultMessage) obj;
                message.getClass();
                PurchaseResultHandler handler = (PurchaseResultHandler) obj3;
                PaymentActivity activity = ((PurchaseFlowHolder) obj2).activity;
                handler.getClass();
                int resultCode = message.resultCode;
                if (resultCode != -1) {
                    if (resultCode != 0) {
                        new PurchaseFlowHolder(activity, 2).invoke(new IllegalStateException("Result code is not valid"));
                    } else {
                        new PaymentActivityLambda(activity, 4).invoke();
                    }
                } else {
                    SignatureCheckMode securityCheck = handler.config.securityCheck;
                    Intent intent = message.data;
                    BaseBundle extras;
                    Object responseCode;
                    // A null intent or missing extras leaves `responseCode` null, which then fails
                    // the zero check below.
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        responseCode = extras.get("RESPONSE_CODE");
                    } else {
                        responseCode = null;
                    }
                    // The purchase data is only read when the RESPONSE_CODE extra equals the boxed
                    // integer 0.
                    if (Equality.areEqual(responseCode, 0)) {
                        String purchaseData = intent == null ? null : intent.getStringExtra("INAPP_PURCHASE_DATA");
                        String signature = intent == null ? null : intent.getStringExtra("INAPP_DATA_SIGNATURE");
                        if (purchaseData != null && signature != null) {
                            // With signature checking enabled, a verified purchase goes to the
                            // mode-1 holder. A bad signature, or any key or algorithm exception,
                            // goes to the mode-2 holder.
                            if (securityCheck instanceof SignatureCheckEnabled) {
                                try {
                                    // Declares the checked exceptions that signature verification may throw undeclared.
                                    if (false) {
                                        throw (NoSuchAlgorithmException) null;
                                    }
                                    if (false) {
                                        throw (InvalidKeySpecException) null;
                                    }
                                    if (false) {
                                        throw (InvalidKeyException) null;
                                    }
                                    if (false) {
                                        throw (SignatureException) null;
                                    }
                                    if (PurchaseVerifier.verifySignature(((SignatureCheckEnabled) securityCheck).publicKey, purchaseData, signature)) {
                                        PurchaseInfo purchase = PurchaseVerifier.parsePurchase(purchaseData, signature);
                                        new PurchaseFlowHolder(activity, 1).invoke(purchase);
                                    } else {
                                        VerificationFailure failure = new VerificationFailure(1);
                                        new PurchaseFlowHolder(activity, 2).invoke(failure);
                                    }
                                    return unit;
                                } catch (NoSuchAlgorithmException e3) {
                                    new PurchaseFlowHolder(activity, 2).invoke(e3);
                                    return unit;
                                } catch (InvalidKeySpecException e4) {
                                    new PurchaseFlowHolder(activity, 2).invoke(e4);
                                    return unit;
                                } catch (InvalidKeyException e5) {
                                    new PurchaseFlowHolder(activity, 2).invoke(e5);
                                    return unit;
                                } catch (SignatureException e6) {
                                    new PurchaseFlowHolder(activity, 2).invoke(e6);
                                    return unit;
                                } catch (IllegalArgumentException e7) {
                                    new PurchaseFlowHolder(activity, 2).invoke(e7);
                                    return unit;
                                }
                            } else {
                                // With checking disabled, the purchase data is parsed and
                                // delivered without verification.
                                PurchaseInfo purchase = PurchaseVerifier.parsePurchase(purchaseData, signature);
                                new PurchaseFlowHolder(activity, 1).invoke(purchase);
                            }
                        } else {
                            new PurchaseFlowHolder(activity, 2).invoke(new IllegalStateException("Received data is not valid"));
                        }
                    } else {
                        new PurchaseFlowHolder(activity, 2).invoke(new IllegalStateException("Response code is not valid"));
                    }
                }
                return unit;
            // Passes the stored purchase type and the result function to the connection's purchase
            // query.
            case 2:
                BillingConnection connection2 = (BillingConnection) obj;
                connection2.getClass();
                connection2.queryPurchases((PurchaseType) obj3, (Function1) obj2);
                return unit;
            // Marks the shared status FAILED before the error handler runs, so the handler already
            // sees the failed state.
            case 3:
                Throwable th = (Throwable) obj;
                th.getClass();
                ((StatusHolder) obj3).status = Status.FAILED;
                ((ErrorHandlerLambda) obj2).invoke(th);
                return unit;
            // Completes a future completer from a finished deferred job. A null throwable means
            // success.
            case 4:
                Throwable th2 = (Throwable) obj;
                FutureCompleter completer = (FutureCompleter) obj3;
                if (th2 != null) {
                    // On cancellation the completer records the attempt and cancels the delegate
                    // with interruption. It drops its tag and future references only if that
                    // cancel actually succeeded.
                    if (th2 instanceof CancellationException) {
                        completer.attemptedSetting = true;
                        CompleterFuture future = completer.future;
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        completer.setException(th2);
                    }
                } else {
                    // A job still in the active state is an invariant breach. A failed state
                    // rethrows its cause unchecked, and any other state is unboxed and set as the
                    // value.
                    Object state = ((DeferredWrapper) obj2).getState();
                    if (state instanceof JobState) {
                        Asserts.fail("This job has not completed yet");
                        return null;
                    } else if (state instanceof FailedState) {
                        throw sneakyThrow(((FailedState) state).cause);
                    } else {
                        completer.set(StateUtils.unboxState(state));
                    }
                }
                return unit;
            // Runs the stored action first, then closes the message channel with the throwable.
            case 5:
                Throwable th3 = (Throwable) obj;
                ((ActionLambda) obj3).invoke(th3);
                MessageChannel channel = (MessageChannel) ((ActorScope) obj2).messageQueue;
                channel.close(th3, false);
                UnitValue delivered;
                // Drains every queued update message and fails each message's ack. The loop stops
                // when `poll()` yields null or a channel-failure marker.
                do {
                    Object message2 = channel.poll();
                    if (message2 instanceof ChannelFailure) {
                        message2 = null;
                    }
                    if (message2 != null) {
                        CompletableJob ack = ((UpdateMessage) message2).ack;
                        // When the scope ended without a throwable, a CancellationException is
                        // used so that no waiter is left pending.
                        Throwable cause = th3 == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : th3;
                        ack.complete(new FailedState(cause, false));
                        delivered = unit;
                    } else {
                        delivered = null;
                    }
                } while (delivered != null);
                return unit;
            // Ignores the event beyond a null check and attaches the billboard layer to the stored
            // context.
            case 6:
                ((ViewEvent) obj).getClass();
                ((BillboardViewLayer) obj3).attach((Context) obj2);
                return unit;
            // Converts each zone's waterfall response into a `Waterfall` keyed by the same zone
            // id, then hands the whole map to the next lambda.
            case 7:
                Map map = (Map) obj;
                map.getClass();
                DispatchLambda dispatchLambda = (DispatchLambda) obj3;
                WaterfallMapper mapper = (WaterfallMapper) obj2;
                // Uses a LinkedHashMap sized for the input, so the zone order of the source map is
                // kept.
                Map linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(map.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    linkedHashMap.put(entry.getKey(), new Waterfall(((WaterfallResponse) entry.getValue()).id, (String) entry.getKey(), ((WaterfallResponse) entry.getValue()).getTimeoutMillis(), WaterfallMapper.mapAdNetworks(mapper, ((WaterfallResponse) entry.getValue()).getAdNetworks())));
                }
                dispatchLambda.invoke(linkedHashMap);
                return unit;
            // A null throwable refreshes the target image view, and a non-null one is passed on to
            // the error lambda.
            case 8:
                Throwable th4 = (Throwable) obj;
                if (th4 == null) {
                    ViewUtils.refresh((ImageView) ((ImageTarget) obj3).view);
                } else {
                    ((DispatchLambda) obj2).invoke(th4);
                }
                return unit;
            // Cases 9 to 12 run their stored action only when the incoming string equals the
            // stored one. Other strings are ignored.
            case 9:
                String str = (String) obj;
                str.getClass();
                if (str.equals((String) obj3)) {
                    ((RequestAction) obj2).invoke();
                }
                return unit;
            case 10:
                String str2 = (String) obj;
                str2.getClass();
                if (str2.equals((String) obj3)) {
                    ((ListenerAction) obj2).invoke();
                }
                return unit;
            case 11:
                String str3 = (String) obj;
                str3.getClass();
                if (str3.equals((String) obj3)) {
                    ((ListenerAction) obj2).invoke();
                }
                return unit;
            case 12:
                String str4 = (String) obj;
                str4.getClass();
                if (str4.equals((String) obj3)) {
                    ((FailureCallbackTask) obj2).invoke();
                }
                return unit;
            // Any image download failure is reported as a fixed exception, and the image view is
            // then refreshed.
            case 13:
                ((Throwable) obj).getClass();
                ((ElementLoader) obj3).reportError(new TapsellException("Element image could not be downloaded."));
                ViewUtils.refresh((ImageView) obj2);
                return unit;
            // Stores default waterfalls only for zones not already present, so existing entries
            // win. The dispatcher task is then run.
            case 14:
                Map map2 = (Map) obj;
                map2.getClass();
                Logger.INSTANCE.debug("Mediator", "Waterfall", "Default waterfall was captured for all zones", new KeyValue[] {new KeyValue("ZoneCount", Integer.valueOf(map2.size()))});
                Map store = ((WaterfallRepository) obj3).defaultWaterfalls;
                store.getClass();
                for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                    if (!store.containsKey(entry2.getKey())) {
                        store.put(entry2.getKey(), entry2.getValue());
                    }
                }
                ((MultiTypeDispatcher) obj2).invokeTask();
                return unit;
            // Logs the failed zone id, then runs the pending action held in the dispatcher's
            // state.
            case 15:
                Throwable th5 = (Throwable) obj;
                th5.getClass();
                Logger.INSTANCE.error("Mediator", "Waterfall", "Error trying to fetch zoneId waterfall", th5, new KeyValue[] {new KeyValue("zoneId", (String) obj3)});
                ((PendingAction) ((MultiTypeDispatcher) obj2).state).invoke();
                return unit;
            case 16:
                TypeErrors.castFailed(obj);
                throw null;
            case 17:
                TypeErrors.castFailed(obj);
                throw null;
            // Logs the fetch error, then polls up to `count` request ids and stores the error
            // message for each id found. For example, a count of 3 polls three times, while a
            // count of 0 or less polls none.
            default:
                Throwable th6 = (Throwable) obj;
                th6.getClass();
                CountHolder countHolder = (CountHolder) obj3;
                MultiTypeDispatcher multiTypeDispatcher = (MultiTypeDispatcher) obj2;
                Logger.INSTANCE.warn("Billboard", "Error trying to fetch new ads", th6);
                int i3 = countHolder.count;
                if (1 <= i3) {
                    while (true) {
                        String str5 = "Error trying to fetch new ads: " + th6.getMessage();
                        String requestId = (String) ((LinkedList) multiTypeDispatcher.target).poll();
                        if (requestId != null) {
                            ((DispatchHolder) multiTypeDispatcher.state).putStringValue(requestId, str5);
                        }
                        if (i2 == i3) {
                            break;
                        }
                        i2++;
                    }
                }
                return unit;
        }
    }

    // Rethrows a throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
