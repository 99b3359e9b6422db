package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Shared conversions; for billing, a purchase or a product as the map Dart receives. */
public final class Validator {
    public static Map serializePurchase(PurchaseInfo purchase) {
        return MapsKt.mapOf(new Pair("orderId", purchase.orderId), new Pair("purchaseToken", purchase.purchaseToken),
                new Pair("payload", purchase.payload), new Pair("packageName", purchase.packageName),
                new Pair("purchaseState", purchase.purchaseState), new Pair("purchaseTime", purchase.purchaseTime),
                new Pair("productId", purchase.productId), new Pair("originalJson", purchase.originalJson),
                new Pair("dataSignature", purchase.dataSignature));
    }

    public static Map serializeProduct(ProductInfo product) {
        return MapsKt.mapOf(new Pair("sku", product.sku), new Pair("title", product.title),
                new Pair("price", product.price), new Pair("description", product.description));
    }
}
