/*
 * Checks the error and success replies that billing jobs send through a MethodResult. query builds
 * a purchases reply Bundle and runs QueryRequest on it with a BillingResultCallback. Other jobs
 * are driven by handing their handler objects to a BillingResultCallback and invoking those
 * handlers. The MethodResult records each reply as text in one list, so a single assertion checks
 * every job's message and the order they came in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingRepliesTest {
    final List<String> replies = new ArrayList<>();
    /**
     * Each reply becomes one string, so a single list comparison covers replies of all kinds.
     */
    final MethodResult result = new MethodResult() {
        @Override
        public void success(Object value) {
            replies.add("success " + value);
        }

        @Override
        public void error(String code, String message, Object details) {
            replies.add("error " + code + " " + message);
        }

        @Override
        public void notImplemented() {
            replies.add("not implemented");
        }
    };

    /**
     * A reply with the RESPONSE_CODE and one string list under the given key.
     */
    static Bundle reply(int code, String key, String... values) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putStringArrayList(key, new ArrayList<>(List.of(values)));
        return bundle;
    }

    /** Reads a purchases reply (each signed "sig") as QueryRequest does, and answers through the handlers builder installs. */
    void query(int builder, int code, String... purchases) {
        Bundle bundle = reply(code, "INAPP_PURCHASE_DATA_LIST", purchases);
        // One "sig" per purchase, so the signature list is as long as the data list.
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.nCopies(purchases.length, "sig")));
        // The int picks which job's handlers the callback installs: here 11 gives the
        // subscribed-products error and 7 the purchased-products error.
        new QueryRequest("", new BundleWrapper(bundle), new BillingResultCallback(result, builder)).run();
        // Replies are posted to the main looper, so idling it makes them reach the list before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failuresGetEachJobsCode() {
        // A non-zero code with no purchases fails the subscribed query.
        query(11, 3);
        // Code 0 with a purchase that is not JSON fails while the data is parsed; the message
        // carries the JSON exception.
        query(7, 0, "not json");
        ProductQueryHandlers products = new ProductQueryHandlers();
        // Kind 10 installs product-details handlers, and their error carries the BillingError
        // text.
        new BillingResultCallback(result, 10).invoke(products);
        products.onError.invoke(new BillingError(3));
        ConsumeRequest consume = new ConsumeRequest();
        // Kind 12 installs consume handlers: an error reports CONSUME_FAILED, and success replies
        // with null.
        new BillingResultCallback(result, 12).invoke(consume);
        consume.onError.invoke(new EmptyResult());
        consume.onSuccess.invoke();
        assertEquals(List.of("error QUERY_SUBSCRIBED_PRODUCT_FAILED ResponseCode(5)",
                "error QUERY_PURCHASED_PRODUCT_FAILED java.lang.IllegalArgumentException: org.json.JSONException: Value not of type java.lang.String cannot be converted to JSONObject",
                "error QUERY_GET_IN_APP_SKU_DETAILS_FAILED BillingError(3)", "error CONSUME_FAILED EmptyResult(0)", "success null"), replies);
    }
}
