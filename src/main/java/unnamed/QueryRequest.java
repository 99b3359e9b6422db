/*
 * Turns a purchases-query reply into a list of PurchaseInfo, or a failure, on whatever thread runs
 * it, then posts to the main thread, where the callback fills a PurchaseQueryHandlers and one of
 * its handlers gets the outcome.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads the purchases of Bazaar's reply where it runs, then hands them, or the failure, to the
 * handlers that callback installs, on the main thread.
 */
public final class QueryRequest implements Runnable {
    public final BundleWrapper reply;
    public final Function1 callback;

    /** continuationToken names the page the reply answers; the empty string is the first and only one. */
    public QueryRequest(String continuationToken, BundleWrapper reply, Function1 callback) {
        this.reply = reply;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bundle bundle = reply.bundle;
        Object outcome;
        // getInt yields 0 for a missing key, so a bundle without RESPONSE_CODE is read as success.
        if (bundle == null || bundle.getInt("RESPONSE_CODE") != 0) {
            outcome = new ResponseCode(5);
        } else {
            try {
                List<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                List<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                ArrayList purchases = new ArrayList();
                // A null data list gives an empty result; data and signatures are paired by index,
                // so a missing or shorter signature list throws and becomes the outcome.
                for (int i = 0; data != null && i < data.size(); i++) {
                    purchases.add(PurchaseVerifier.parsePurchase(data.get(i), signatures.get(i)));
                }
                outcome = purchases;
            } catch (RuntimeException e) {
                outcome = e;
            }
        }
        // outcome is assigned on several paths and so is not effectively final; the lambda
        // captures this copy instead.
        Object result = outcome;
        new Handler(Looper.getMainLooper()).post(() -> {
            PurchaseQueryHandlers handlers = new PurchaseQueryHandlers();
            callback.invoke(handlers);
            // A Throwable outcome goes to onError, anything else to onSuccess.
            if (result instanceof Throwable) {
                handlers.onError.invoke(result);
            } else {
                handlers.onSuccess.invoke(result);
            }
        });
    }
}
