/*
 * Turns the DETAILS_LIST string entries of a reply into ProductInfo objects, one per entry and in
 * the same order.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Reads the product details of Bazaar's sku-details reply. */
public final class BundleUtil {
    /** The products under DETAILS_LIST (one JSON text each), or null when the reply has none. */
    public static ArrayList getStringList(Bundle extras) {
        ArrayList<String> details = extras.getStringArrayList("DETAILS_LIST");
        if (details == null) {
            return null;
        }
        ArrayList products = new ArrayList(details.size());
        for (String detail : details) {
            try {
                JSONObject json = new JSONObject(detail);
                // optString gives an empty string for a missing key, so an entry with only a
                // productId still becomes a product with an empty title, price and description.
                products.add(new ProductInfo(json.optString("productId"), json.optString("title"), json.optString("price"), json.optString("description")));
            } catch (JSONException e) {
                // One unparseable entry aborts the whole list with an unchecked exception; it is
                // not skipped.
                throw new IllegalArgumentException(e);
            }
        }
        return products;
    }
}
