/*
 * Fans each billing broadcast out to every BillingReceiver2 in b. Delivery holds lock a, so code
 * that also locks a cannot change the set mid-delivery.
 */
package ir.cafebazaar.poolakey.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.BillingReceiver2;

/**
 * Bazaar's broadcast replies (com.farsitel.bazaar.*.iab), handed to the BillingReceiver2 of each
 * broadcast client in b; a guards b.
 */
public final class BillingReceiver extends BroadcastReceiver {
    public static final Object a = new Object();
    public static final Set b = new LinkedHashSet();

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (a) {
            // Iterates a copy, so a handler that adds to or removes from b while handling does not
            // break the loop.
            for (Object receiver : new ArrayList(b)) {
                ((BillingReceiver2) receiver).handleIntent(intent);
            }
        }
    }
}
