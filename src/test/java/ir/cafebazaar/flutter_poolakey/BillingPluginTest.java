/*
 * Drives the billing plugin through scripted channel calls and compares the plain replies it sends
 * back. It runs once with the store's billing service bound, and once with binding refused so that
 * jobs travel by broadcast. Lines starting with "store" seed the player's store with products or
 * purchases; every other line is prefixed with the plugin's channel call. play resets the output
 * and feeds each line. replies then drains the main looper so posted answers arrive, drops echoed
 * "> " lines and strips the reply prefix, leaving lines such as "connect: null".
 */
package ir.cafebazaar.flutter_poolakey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ElvoTec.factor.ScriptPlayer;
import com.farsitel.bazaar.Bazaar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingPluginTest {
    /**
     * The trailing space matters: the method name and its JSON arguments are appended straight
     * after it to form one call line.
     */
    static final String CHANNEL = "call ir.cafebazaar.flutter_poolakey ";
    final List<String> out = new ArrayList<>();
    /**
     * Every reply and echo the player writes goes into out. JUnit builds a new test instance per
     * method, so each test starts with its own player and list.
     */
    final ScriptPlayer player = ScriptPlayer.start(out::add, null);

    List<String> play(String... lines) throws Exception {
        out.clear();
        for (String line : lines) {
            // Store lines go to the player unchanged, so they configure the store instead of
            // calling the plugin.
            player.play(line.startsWith("store") ? line : CHANNEL + line);
        }
        return replies();
    }

    /** The replies since the last look. */
    List<String> replies() {
        // Answers are posted to the main looper. Without idling it first, asynchronous replies
        // would be missing from the list.
        shadowOf(Looper.getMainLooper()).idle();
        // The output is copied before clearing, so the next look starts empty. Echoed input lines,
        // which start with "> ", are then removed.
        List<String> replies = new ArrayList<>(out);
        out.clear();
        replies.removeIf(line -> line.startsWith("> "));
        replies.replaceAll(line -> line.replace("reply ir.cafebazaar.flutter_poolakey ", ""));
        return replies;
    }

    /**
     * There are twelve lines, but the two store seeds send no reply, so REPLIES has ten entries.
     * Token t1 is consumed twice: the first consume succeeds and the second fails. The query after
     * disconnect is refused.
     */
    static final String[] JOBS = {"connect", "queryPurchasedProducts", "querySubscribedProducts",
            "store product {\"type\": \"inapp\", \"productId\": \"coins\", \"title\": \"Coins\", \"price\": \"10\", \"description\": \"A bag\"}",
            "getInAppSkuDetails {\"skuIds\": [\"coins\", \"gems\"]}", "getSubscriptionSkuDetails {\"skuIds\": [\"coins\"]}", "checkTrialSubscription",
            "store purchase {\"type\": \"inapp\", \"productId\": \"coins\", \"purchaseToken\": \"t1\"}",
            "consume {\"purchaseToken\": \"t1\"}", "consume {\"purchaseToken\": \"t1\"}", "disconnect", "queryPurchasedProducts"};

    /**
     * The sku details list only coins because gems was never stored. The subscription query finds
     * nothing because coins is an inapp product. Entry 7 keeps a %s for the second consume's
     * error, whose text depends on the transport.
     */
    static final List<String> REPLIES = List.of("connect: null", "queryPurchasedProducts: []", "querySubscribedProducts: []",
            "getInAppSkuDetails: [{\"description\":\"A bag\",\"price\":\"10\",\"sku\":\"coins\",\"title\":\"Coins\"}]",
            "getSubscriptionSkuDetails: []", "checkTrialSubscription: {\"isAvailable\":false,\"trialPeriodDays\":0}",
            "consume: null", "consume: error CONSUME_FAILED %s", "disconnect: null",
            "queryPurchasedProducts: error NOT_CONNECTED Connect first");

    @Test
    public void jobsRunOnTheBoundService() throws Exception {
        List<String> replies = new ArrayList<>(REPLIES);
        // On the bound service, the repeated consume of t1 fails with BillingError(5).
        replies.set(7, String.format(replies.get(7), "BillingError(5)"));
        assertEquals(replies, play(JOBS));
    }

    @Test
    public void jobsRunByBroadcastWhenTheServiceDoesNotBind() throws Exception {
        // Marking the store's bind action unbindable forces the broadcast path. There the same
        // failure reads EmptyResult(0), and every other reply is unchanged.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(Bazaar.BIND_ACTION);
        List<String> replies = new ArrayList<>(REPLIES);
        replies.set(7, String.format(replies.get(7), "EmptyResult(0)"));
        assertEquals(replies, play(JOBS));
    }

    static final String COINS = "store product {\"type\": \"inapp\", \"productId\": \"coins\", \"title\": \"Coins\", \"price\": \"10\", \"description\": \"A bag\"}";

    @Test
    public void purchaseIsCancelledOnTheBuyScreenOrNotBegun() throws Exception {
        // Without payNext the buy screen ends cancelled. Subscribing to gems fails before any flow
        // starts, with BillingError(5).
        assertEquals(List.of("connect: null", "purchase: error PURCHASE_CANCELLED The purchase was cancelled",
                        "subscribe: error FAILED_TO_BEGIN_FLOW BillingError(5)"),
                play(COINS, "connect", "purchase {\"productId\": \"coins\", \"payload\": \"p\"}", "subscribe {\"productId\": \"gems\"}"));
    }

    @Test
    public void paidPurchaseIsAcceptedWithoutAKeyAndRefusedUnsignedWithTheAppsKey() throws Exception {
        // payNext makes the next purchase come back paid. Connected without a key, it is accepted
        // with an empty dataSignature and the store's JSON embedded as a string.
        player.bazaar.payNext();
        assertEquals(List.of("connect: null", "purchase: {\"dataSignature\":\"\",\"orderId\":\"order-paid-1\",\"originalJson\":"
                        + "\"{\\\"orderId\\\":\\\"order-paid-1\\\",\\\"packageName\\\":\\\"com.ElvoTec.factor\\\",\\\"productId\\\":\\\"coins\\\","
                        + "\\\"purchaseToken\\\":\\\"paid-1\\\",\\\"purchaseState\\\":0,\\\"developerPayload\\\":\\\"p\\\"}\",\"packageName\":\"com.ElvoTec.factor\","
                        + "\"payload\":\"p\",\"productId\":\"coins\",\"purchaseState\":0,\"purchaseTime\":0,\"purchaseToken\":\"paid-1\"}"),
                play(COINS, "connect", "purchase {\"productId\": \"coins\", \"payload\": \"p\"}"));
        // The app's key (Dart's part; only its public half is at hand): the store stand-in signs nothing.
        String key = Base64.getEncoder().encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded());
        // Connecting with a freshly generated RSA public key makes the same kind of unsigned paid
        // purchase fail, with VerificationFailure(1).
        player.bazaar.payNext();
        assertEquals(List.of("connect: null", "purchase: error PURCHASE_FAILED VerificationFailure(1)"),
                play("connect {\"rsaPublicKey\": \"" + key + "\"}", "purchase {\"productId\": \"coins\"}"));
    }

    @Test
    public void purchaseByBroadcast() throws Exception {
        // Over broadcast, for the subs product pro, subscribe is cancelled and purchase fails to
        // begin with ResponseCode(3).
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(Bazaar.BIND_ACTION);
        assertEquals(List.of("connect: null", "subscribe: error PURCHASE_CANCELLED The purchase was cancelled",
                        "purchase: error FAILED_TO_BEGIN_FLOW ResponseCode(3)"),
                play("store product {\"type\": \"subs\", \"productId\": \"pro\", \"title\": \"Pro\", \"price\": \"50\", \"description\": \"Monthly\"}",
                        "connect", "subscribe {\"productId\": \"pro\"}", "purchase {\"productId\": \"pro\"}"));
    }

    @Test
    public void connectFailsWithoutBazaar() throws Exception {
        // With binding refused and the store package removed, connect fails with the package
        // manager's NameNotFoundException. Later calls are refused as not connected.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(Bazaar.BIND_ACTION);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(Bazaar.PACKAGE);
        assertEquals(List.of("connect: error CONNECTION_FAILED android.content.pm.PackageManager$NameNotFoundException: com.farsitel.bazaar",
                "checkTrialSubscription: error NOT_CONNECTED Connect first"), play("connect", "checkTrialSubscription"));
    }
}
