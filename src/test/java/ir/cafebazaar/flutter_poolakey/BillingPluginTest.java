package ir.cafebazaar.flutter_poolakey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ElvoTec.factor.ScriptPlayer;
import com.farsitel.bazaar.Bazaar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingPluginTest {
    static final String CHANNEL = "call ir.cafebazaar.flutter_poolakey ";
    final List<String> out = new ArrayList<>();
    final ScriptPlayer player = ScriptPlayer.start(out::add, null);

    List<String> play(String... lines) throws Exception {
        out.clear();
        for (String line : lines) {
            player.play(line.startsWith("store") ? line : CHANNEL + line);
        }
        return replies();
    }

    /** The replies since the last look. */
    List<String> replies() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> replies = new ArrayList<>(out);
        out.clear();
        replies.removeIf(line -> line.startsWith("> "));
        replies.replaceAll(line -> line.replace("reply ir.cafebazaar.flutter_poolakey ", ""));
        return replies;
    }

    static final String[] JOBS = {"connect", "queryPurchasedProducts", "querySubscribedProducts",
            "store product {\"type\": \"inapp\", \"productId\": \"coins\", \"title\": \"Coins\", \"price\": \"10\", \"description\": \"A bag\"}",
            "getInAppSkuDetails {\"skuIds\": [\"coins\", \"gems\"]}", "getSubscriptionSkuDetails {\"skuIds\": [\"coins\"]}", "checkTrialSubscription",
            "store purchase {\"type\": \"inapp\", \"productId\": \"coins\", \"purchaseToken\": \"t1\"}",
            "consume {\"purchaseToken\": \"t1\"}", "consume {\"purchaseToken\": \"t1\"}", "disconnect", "queryPurchasedProducts"};

    static final List<String> REPLIES = List.of("connect: null", "queryPurchasedProducts: []", "querySubscribedProducts: []",
            "getInAppSkuDetails: [{\"description\":\"A bag\",\"price\":\"10\",\"sku\":\"coins\",\"title\":\"Coins\"}]",
            "getSubscriptionSkuDetails: []", "checkTrialSubscription: {\"isAvailable\":false,\"trialPeriodDays\":0}",
            "consume: null", "consume: error CONSUME_FAILED %s", "disconnect: null",
            "queryPurchasedProducts: error NOT_CONNECTED Connect first");

    @Test
    public void jobsRunOnTheBoundService() throws Exception {
        List<String> replies = new ArrayList<>(REPLIES);
        replies.set(7, String.format(replies.get(7), "BillingError(5)"));
        assertEquals(replies, play(JOBS));
    }

    @Test
    public void jobsRunByBroadcastWhenTheServiceDoesNotBind() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(Bazaar.BIND_ACTION);
        List<String> replies = new ArrayList<>(REPLIES);
        replies.set(7, String.format(replies.get(7), "EmptyResult(0)"));
        assertEquals(replies, play(JOBS));
    }

    /** Starts the purchase activity the plugin asked for, after a connect that checks signatures. */
    Activity purchase(String call) throws Exception {
        assertEquals(List.of("connect: null"), play("connect {\"rsaPublicKey\": \"bm90IGEga2V5\"}", call));
        Intent started = shadowOf(player.activity).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
    }

    /** The purchase's outcome, once Bazaar's buy screen returns code and data. */
    List<String> pay(Activity payment, int code, Intent data) throws Exception {
        ShadowActivity.IntentForResult buy = shadowOf(payment).getNextStartedActivityForResult();
        assertEquals(Bazaar.BUY_ACTION, buy.intent.getAction());
        shadowOf(payment).receiveResult(buy.intent, code, data);
        assertEquals(true, payment.isFinishing());
        return replies();
    }

    @Test
    public void purchaseEndsCancelledFailedOrNotBegun() throws Exception {
        player.play("store product {\"type\": \"inapp\", \"productId\": \"coins\", \"title\": \"Coins\", \"price\": \"10\", \"description\": \"A bag\"}");
        assertEquals(List.of("purchase: error PURCHASE_CANCELLED The purchase was cancelled"),
                pay(purchase("purchase {\"productId\": \"coins\", \"payload\": \"p\"}"), Activity.RESULT_CANCELED, null));
        // Paid, the data says, but the signature cannot be checked against the app's key (not a key).
        List<String> replies = pay(purchase("purchase {\"productId\": \"coins\"}"), Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\": \"coins\"}").putExtra("INAPP_DATA_SIGNATURE", "c2ln"));
        assertEquals(1, replies.size());
        assertTrue(replies.get(0).startsWith("purchase: error PURCHASE_FAILED java.security.spec.InvalidKeySpecException"));
        // Bazaar has no such subscription.
        Activity payment = purchase("subscribe {\"productId\": \"gems\"}");
        assertEquals(List.of("subscribe: error FAILED_TO_BEGIN_FLOW BillingError(5)"), replies());
        assertEquals(true, payment.isFinishing());
    }

    @Test
    public void purchaseByBroadcast() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(Bazaar.BIND_ACTION);
        player.play("store product {\"type\": \"subs\", \"productId\": \"pro\", \"title\": \"Pro\", \"price\": \"50\", \"description\": \"Monthly\"}");
        assertEquals(List.of("subscribe: error PURCHASE_CANCELLED The purchase was cancelled"),
                pay(purchase("subscribe {\"productId\": \"pro\"}"), Activity.RESULT_CANCELED, null));
        Activity payment = purchase("purchase {\"productId\": \"pro\"}");
        assertEquals(List.of("purchase: error FAILED_TO_BEGIN_FLOW ResponseCode(3)"), replies());
        assertEquals(true, payment.isFinishing());
    }

    @Test
    public void connectFailsWithoutBazaar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(Bazaar.BIND_ACTION);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(Bazaar.PACKAGE);
        assertEquals(List.of("connect: error CONNECTION_FAILED android.content.pm.PackageManager$NameNotFoundException: com.farsitel.bazaar",
                "checkTrialSubscription: error NOT_CONNECTED Connect first"), play("connect", "checkTrialSubscription"));
    }
}
