/*
 * Wraps a bound in-app billing service for the rest of the plugin. connect binds it through an
 * explicit intent, onServiceConnected stores the service interface and tells the weakly held
 * listener whether in-app and subscription billing are supported, and unbind or
 * onServiceDisconnected clear it again. The query, consume and inventory calls each read
 * billingService once and, when it is set, queue a BillingServiceTask on the executor; when it is
 * null they report BillingError(3) through the caller's handlers instead. The purchase launch
 * calls the service on the calling thread and picks a launch variant from the service's purchase
 * config. connect must come first, or every request ends in that code-3 error.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.BaseBundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import ir.cafebazaar.flutter_poolakey.PaymentActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BillingServiceConnection implements BillingApi, ServiceConnection {
    public final Activity activity;
    public final Executor executor;
    public final Function0 onDisconnect;

    public final HelperFactory flowHelper;
    public final HelperFactory callbackHolder;

    public final ObfuscatedHolder purchaseHelper;

    /**
     * Held weakly so this connection does not keep the caller's context or listener alive; both
     * are set only by connect, so before it isBillingSupported returns false and unbind skips
     * unbindService.
     */
    public WeakReference contextRef;
    public WeakReference listenerRef;

    /**
     * Null until onServiceConnected receives a usable binder, and null again after unbind or
     * onServiceDisconnected; each request method copies it into a local once and uses only that
     * local afterwards.
     */
    public IInAppBillingService billingService;

    public final Object onSuccess;
    public final Object onError;



    public BillingServiceConnection(Activity ctx, ServiceSource serviceSource, Executor exec,
            Object conHolder, HelperFactory callHolder, Object failureNotifier,
            Object executionNotifier, Function0 disconnectNotifier) {
        this.activity = ctx;
        this.executor = exec;
        this.callbackHolder = callHolder;
        this.onSuccess = failureNotifier;
        this.onError = executionNotifier;
        this.onDisconnect = disconnectNotifier;
        this.purchaseHelper = new ObfuscatedHolder(ctx, 1);
        // Built last because it reads the activity field assigned at the top of the constructor
        // rather than the ctx parameter.
        this.flowHelper = new HelperFactory(serviceSource, 7, activity, false);
    }


   @Override
   public final void queryPurchasesByType(final PurchaseType purchaseType, final Function1 callback) {
      boolean success = false;
      IInAppBillingService localService = this.billingService;
        if (localService != null) {
         // The remote call is not made inline; the task is queued on the executor, and its result
         // reaches the caller through callback.
         BillingServiceTask task = new BillingServiceTask(localService, this, purchaseType, callback, 2, false);
         this.executor.execute(task);
         success = true;
      }

      if (!success) {
         // Unbound path: the callback first receives a fresh PurchaseQueryHandlers to fill in, and
         // onError is read from it only after that, so the handler the callback set is the one
         // that gets BillingError(3).
         BillingError error = new BillingError(3);
         PurchaseQueryHandlers result = new PurchaseQueryHandlers();
         callback.invoke(result);
         result.onError.invoke(error);
      }
   }

    @Override
    public final void consumePurchase(final String token, final BillingResultCallback user) {
        boolean success = false;
        IInAppBillingService local = this.billingService;
        if (local != null) {
            IInAppBillingService service = (IInAppBillingService) local;
            BillingServiceTask task = new BillingServiceTask(service, this, token, user, 1, false);
            this.executor.execute(task);
            success = true;
        }
        if (!success) {
            // Unbound path: the caller's result is wrapped in a new BillingResultCallback with
            // kind 5 and given BillingError(3) at once.
            new BillingResultCallback(user.result, 5).invoke(new BillingError(3));
        }
    }

    @Override
    public final void queryInventory(final CheckRequest request, final BillingResultCallback resultCallback) {
        boolean success = false;
         IInAppBillingService service = this.billingService;
          if (service != null) {
             IInAppBillingService inner = (IInAppBillingService) service;
              BillingServiceTask task = new BillingServiceTask(inner, this, request, resultCallback, 3, false);
              this.executor.execute(task);
              success = true;
          }
        if (!success) {
            // Same unbound handling as consumePurchase, but the wrapper is built with kind 4.
            new BillingResultCallback(resultCallback.result, 4).invoke(new BillingError(3));
        }
    }

    @Override
    public final void querySkuDetails(final TaskSlot slot, final Function1 callback) {
       boolean success = false;
       IInAppBillingService service = this.billingService;
       if (service != null) {
          IInAppBillingService inner = (IInAppBillingService)service;
          BillingServiceTask task = new BillingServiceTask(inner, this, slot, 4, false);
          this.executor.execute(task);
          success = true;
       }
      if (!success) {
         // As in queryPurchasesByType, onError is taken from the handlers only after the callback
         // has filled them in.
         ProductQueryHandlers bundle = new ProductQueryHandlers();
         BillingError error = new BillingError(3);
         callback.invoke(bundle);
         bundle.onError.invoke(error);
      }
   }


    @Override
    public final void launchPurchaseFlow(final PurchaseLauncher request,
        final PurchaseParams options, final PurchaseType purchaseType, final PurchaseFlowHolder callback) {
        // Two wrappers over the same request and callback, differing only in their last argument,
        // become the success and failure paths of the PurchaseRequest built below.
        PurchaseLauncherCallback onSuccess = new PurchaseLauncherCallback(request, callback, 1);
        PurchaseLauncherCallback onError = new PurchaseLauncherCallback(request, callback, 0);
        boolean success = false;
        IInAppBillingService service = this.billingService;
        if (service != null) {
           PurchaseRequest purchase = new PurchaseRequest(options, purchaseType, callback, onSuccess, onError);
           ObfuscatedHolder purchaseHelper = this.purchaseHelper;
           IInAppBillingService inner = (IInAppBillingService)service;
           DispatchLambda2 purchaseCallback = new DispatchLambda2(purchase, 4);


               try {
                  // The purchase config is requested with API version 3; a null bundle counts as
                  // support for neither intent flag, so the plain launch is used.
                  BaseBundle billingConfig = inner.getPurchaseConfig(3);
                  boolean v3Support = false;
                  if (billingConfig != null) {
                     v3Support = billingConfig.getBoolean("INTENT_V3_SUPPORT");
                  }
                  // V3 is checked before V2 and V2 before the plain launch; a bundle with both
                  // flags true therefore goes to launchPurchaseV3.
                  if (v3Support) {
                     purchaseHelper.launchPurchaseV3(purchase, inner, purchaseCallback);
                  } else {
                      // Check V2 support
                      boolean v2Support;
                      if (billingConfig != null) {
                         v2Support = billingConfig.getBoolean("INTENT_V2_SUPPORT");
                      } else {
                         v2Support = false;
                      }
                      if (v2Support) {
                          purchaseHelper.launchPurchaseV2(purchase, inner, purchaseCallback);
                      } else {
                          purchaseHelper.launchPurchase(purchase, inner, purchaseCallback);
                      }
                   }
               } catch (RemoteException e) {
                  // A RemoteException from the config lookup or the launch goes to a new
                  // PurchaseFlowHolder of kind 3, built on the activity of the request's own flow
                  // holder, with the exception itself as payload.
                  PurchaseFlowHolder callbackHolder = (PurchaseFlowHolder) purchase.flowHolder;
                  PaymentActivity.a companion = PaymentActivity.a;
                  new PurchaseFlowHolder(callbackHolder.activity, 3).invoke(e);
               }
           // Set even after a caught RemoteException, so the unbound fallback below does not
           // report a second error.
           success = true;

        }
       if (!success) {
          PaymentActivity paymentActivity = callback.activity;
          PaymentActivity.a companion = PaymentActivity.a;
          new PurchaseFlowHolder(paymentActivity, 3).invoke(new BillingError(3));
       }
    }

    /**
     * Binds Bazaar's billing service; onServiceConnected then tells listener whether billing is
     * supported. False when the bind is refused.
     */
    public final boolean connect(Context context, BillingListener listener) {
        this.contextRef = new WeakReference(context);
        this.listenerRef = new WeakReference(listener);
        Intent intent = new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND");
        intent.setPackage("com.farsitel.bazaar");
        // bindService returns false when the system refuses the bind; in that case
        // onServiceConnected is not called and the listener hears nothing from this class.
        return context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

   @Override
   public void onServiceConnected(ComponentName className, IBinder service) {
      // Become IInAppBillingService interface
      IInAppBillingService inAppService = IInAppBillingService.Stub.asInterface(service);
      // With a null interface, billingService keeps its previous value and the listener is not
      // notified.
      if (inAppService != null) {
         this.billingService = inAppService;
         try {
            // Check for in-app billing support
            if (this.isBillingSupported(PurchaseType.IN_APP)) {
               if (!this.isBillingSupported(PurchaseType.SUBSCRIPTION)) {
                  // Only in-app is supported
                  WeakReference ref = this.listenerRef;
                  if (ref != null) {
                     Object holder = ref.get();
                     if (holder != null) {
                        ((BillingListener)holder).connectionFailed.invoke(new ErrorCode(1));
                     }
                  }
               } else {
                  // Both in-app and subscription are supported
                  WeakReference ref = this.listenerRef;
                  if (ref != null) {
                     Object holder = ref.get();
                     if (holder != null) {
                        ((BillingListener)holder).connectionSucceed.invoke();
                     }
                  }
               }
            } else {
               // In-app billing is not supported
               WeakReference ref = this.listenerRef;
               if (ref != null) {
                  Object holder = ref.get();
                  if (holder != null) {
                     ((BillingListener)holder).connectionFailed.invoke(new ErrorCode(0));
                  }
               }
            }
         } catch (RemoteException e) {
            // A binder failure inside isBillingSupported is passed to connectionFailed as the
            // exception itself.
            WeakReference ref = this.listenerRef;
            if (ref != null) {
               Object holder = ref.get();
               if (holder != null) {
                  ((BillingListener)holder).connectionFailed.invoke(e);
               }
            }
         }
      }
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
      // Nothing is bound
      this.billingService = null;
      // billingService is cleared before onDisconnect runs, so code in that callback already sees
      // the unbound state.
      this.onDisconnect.invoke();
   }

   public final boolean isBillingSupported(PurchaseType purchaseType) throws RemoteException {
        // Stays -1 when the context or service is missing, and any code other than 0 means
        // unsupported; a service that answers 3 therefore gives false.
        int responseCode = -1;

        WeakReference weakContext = (WeakReference) this.contextRef;
        if (weakContext != null) {
            Context context = (Context) weakContext.get();
            if (context != null) {
                IInAppBillingService service = this.billingService;
                if (service != null) {
                    responseCode = service.isBillingSupported(3, context.getPackageName(), purchaseType.getType());
                }

                if (responseCode == 0) {
                    return true;
                }
            }
        }
        return false;
    }


   @Override
   public final void unbind() {
      // Does nothing when no service is held, so a second call has no effect; if the context has
      // been collected, unbindService is skipped but the service reference is still dropped.
      if (this.billingService != null) {
         WeakReference ctxRef = (WeakReference) this.contextRef;
         if (ctxRef != null) {
            Context context = (Context) ctxRef.get();
            if (context != null) {
               context.unbindService((ServiceConnection) this);
            }
         }
         this.billingService = null;
      }
   }

}
