package com.farsitel.bazaar;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Bazaar store app, which cannot be had here: its billing service (service, bound
 * in process) and its answers to the app's billing broadcasts (receiver, which replies with the
 * matching ".iab" broadcast). It knows no product and no purchase until a caller adds one
 * (addProduct, addPurchase), offers no trial, and signs nothing. A purchase gets Bazaar's buy
 * screen (BUY_ACTION), whose result is the user's: answer backs out of it, unless the caller has
 * said that the user pays the next one (payNext).
 */
public final class Bazaar {
    public static final String PACKAGE = "com.farsitel.bazaar";
    public static final long VERSION_CODE = 1500000;
    public static final String BIND_ACTION = "ir.cafebazaar.pardakht.InAppBillingService.BIND";
    public static final String BUY_ACTION = "com.farsitel.bazaar.BUY";
    static final String[] REQUESTS = {"billingSupport", "featureConfig", "skuDetail", "getPurchase", "checkTrialSubscription", "consume", "purchase"};

    final Context context;
    /** type ("inapp" or "subs") -> product id -> details (JSON). */
    final Map<String, Map<String, String>> products = Map.of("inapp", new LinkedHashMap<>(), "subs", new LinkedHashMap<>());
    /** type -> purchase token -> product id. */
    final Map<String, Map<String, String>> purchases = Map.of("inapp", new LinkedHashMap<>(), "subs", new LinkedHashMap<>());

    /** Whether the user pays on the next buy screen; only a caller's payNext sets it. */
    boolean paying;
    /** Purchases paid on the buy screen so far. */
    int sold;

    public Bazaar(Context context) {
        this.context = context;
    }

    /** The user pays on the next buy screen. */
    public void payNext() {
        paying = true;
    }

    /**
     * The user's answer on the buy screen opened by screen: backed out of (RESULT_CANCELED), or,
     * once after payNext, paid: the product is the user's, and its purchase data comes back unsigned.
     */
    public Instrumentation.ActivityResult answer(Intent screen) throws JSONException {
        if (!paying) {
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, null);
        }
        paying = false;
        String token = "paid-" + ++sold;
        String productId = screen.getStringExtra("productId");
        addPurchase(screen.getStringExtra("type"), productId, token);
        String data = new JSONObject().put("orderId", "order-" + token).put("packageName", context.getPackageName()).put("productId", productId)
                .put("purchaseToken", token).put("purchaseState", 0).put("developerPayload", screen.getStringExtra("developerPayload")).toString();
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", data).putExtra("INAPP_DATA_SIGNATURE", ""));
    }

    public void addProduct(String type, String productId, String title, String price, String description) throws JSONException {
        products.get(type).put(productId, new JSONObject().put("productId", productId).put("type", type).put("title", title)
                .put("price", price).put("description", description).toString());
    }

    public void addPurchase(String type, String productId, String purchaseToken) {
        purchases.get(type).put(purchaseToken, productId);
    }

    /** The broadcast actions receiver answers. */
    public static IntentFilter requests() {
        IntentFilter filter = new IntentFilter();
        for (String request : REQUESTS) {
            filter.addAction(PACKAGE + "." + request);
        }
        return filter;
    }

    public final IInAppBillingService.Stub service = new IInAppBillingService.Stub() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return products.containsKey(type) ? 0 : 3;
        }

        @Override
        public Bundle getPurchaseConfig(int apiVersion) {
            Bundle config = ok();
            config.putBoolean("INTENT_V2_SUPPORT", true);
            config.putBoolean("INTENT_V3_SUPPORT", true);
            return config;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle reply = buyIntent(sku, type, developerPayload);
            Intent screen = reply.getParcelable("BUY_INTENT");
            if (screen != null) {
                reply.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
            }
            return reply;
        }

        @Override
        public Bundle getBuyIntentV2(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            return buyIntent(sku, type, developerPayload);
        }

        @Override
        public Bundle getBuyIntentV3(int apiVersion, String packageName, String sku, String developerPayload, Bundle extraData) {
            return buyIntent(sku, products.get("subs").containsKey(sku) ? "subs" : "inapp", developerPayload);
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return consume(purchaseToken);
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            return purchasesOf(packageName, type);
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            return details(type, skusBundle.getStringArrayList("ITEM_ID_LIST"));
        }

        @Override
        public Bundle checkTrialSubscription(String packageName) {
            return trial();
        }
    };

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context from, Intent request) {
            String packageName = request.getStringExtra("packageName");
            String type = request.getStringExtra("itemType");
            String name = request.getAction().substring(PACKAGE.length() + 1);
            Bundle reply;
            if (name.equals("skuDetail")) {
                reply = details(type, request.getStringArrayListExtra("ITEM_ID_LIST"));
            } else if (name.equals("getPurchase")) {
                reply = purchasesOf(packageName, type);
            } else if (name.equals("checkTrialSubscription")) {
                reply = trial();
            } else if (name.equals("consume")) {
                reply = new Bundle();
                reply.putInt("RESPONSE_CODE", consume(request.getStringExtra("token")));
            } else if (name.equals("purchase")) {
                reply = buyIntent(request.getStringExtra("sku"), type, request.getStringExtra("developerPayload"));
            } else {
                reply = ok();
                reply.putBoolean("subscriptionSupport", true);
                reply.putBoolean("CHECK_TRIAL_SUBSCRIPTION", true);
            }
            reply.putString("secure", request.getStringExtra("secure"));
            context.sendBroadcast(new Intent(request.getAction() + ".iab").setPackage(packageName).putExtras(reply));
        }
    };

    /** ITEM_NOT_OWNED (8) unless the token is an in-app purchase's, which is then used up. */
    int consume(String purchaseToken) {
        return purchases.get("inapp").remove(purchaseToken) != null ? 0 : 8;
    }

    Bundle trial() {
        Bundle reply = ok();
        reply.putBoolean("isAvailable", false);
        return reply;
    }

    /** The buy screen for a product Bazaar has, else ITEM_UNAVAILABLE (4). */
    Bundle buyIntent(String productId, String type, String payload) {
        Bundle reply = ok();
        if (!products.get(type).containsKey(productId)) {
            reply.putInt("RESPONSE_CODE", 4);
            return reply;
        }
        reply.putParcelable("BUY_INTENT", new Intent(BUY_ACTION).setPackage(PACKAGE).putExtra("productId", productId)
                .putExtra("type", type).putExtra("developerPayload", payload));
        return reply;
    }

    Bundle purchasesOf(String packageName, String type) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map.Entry<String, String> purchase : purchases.get(type).entrySet()) {
            try {
                data.add(new JSONObject().put("orderId", "order-" + purchase.getKey()).put("packageName", packageName)
                        .put("productId", purchase.getValue()).put("purchaseToken", purchase.getKey()).put("purchaseState", 0).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            signatures.add("");
        }
        Bundle reply = ok();
        reply.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        reply.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return reply;
    }

    Bundle details(String type, List<String> ids) {
        ArrayList<String> details = new ArrayList<>();
        for (String id : ids) {
            if (products.get(type).containsKey(id)) {
                details.add(products.get(type).get(id));
            }
        }
        Bundle reply = ok();
        reply.putStringArrayList("DETAILS_LIST", details);
        return reply;
    }

    static Bundle ok() {
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", 0);
        return reply;
    }
}
