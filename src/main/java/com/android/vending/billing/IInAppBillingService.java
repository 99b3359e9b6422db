/*
 * Declares the calls made on the billing service. Each call takes the API version and the package
 * name, and answers with either a bare response code or a Bundle of keyed results. Stub is the
 * in-process binder side. Its constructor registers it under DESCRIPTOR, and asInterface finds an
 * object only through that registration, so a binder with no such local interface yields null.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Bazaar's in-app billing service as the app binds it. apiVersion is 3; type is a
 * PurchaseType.getType(); replies carry RESPONSE_CODE (0 = OK). Only an in-process binder is read
 * (asInterface): the service's wire format is not in the app.
 */
public interface IInAppBillingService extends IInterface {
    /**
     * Answers the response code directly as an int rather than inside a Bundle, so the caller
     * compares it with 0 itself.
     */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    /** INTENT_V2_SUPPORT / INTENT_V3_SUPPORT: which getBuyIntent the service offers. */
    Bundle getPurchaseConfig(int apiVersion) throws RemoteException;

    /** BUY_INTENT: a PendingIntent of the buy screen. */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    /** BUY_INTENT: an Intent of the buy screen. */
    Bundle getBuyIntentV2(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    /** BUY_INTENT: an Intent; extraData carries DYNAMIC_PRICE_TOKEN and CUTOUT_MODE_IS_SHORT_EDGES. */
    Bundle getBuyIntentV3(int apiVersion, String packageName, String sku, String developerPayload, Bundle extraData) throws RemoteException;

    /** The response code. */
    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /** INAPP_PURCHASE_DATA_LIST and INAPP_DATA_SIGNATURE_LIST. */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    /** DETAILS_LIST for the ids under ITEM_ID_LIST of skusBundle. */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    /** isAvailable and trialPeriodDays. */
    Bundle checkTrialSubscription(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        /**
         * The key used both to attach a stub and to look one up, so both sides must use this exact
         * string.
         */
        static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it later.
            attachInterface(this, DESCRIPTOR);
        }

        public static IInAppBillingService asInterface(IBinder binder) {
            // A null binder gives null. A binder with nothing attached under DESCRIPTOR also gives
            // null, because queryLocalInterface returns null and the cast passes it through.
            return binder == null ? null : (IInAppBillingService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so it hands back itself.
            return this;
        }
    }
}
