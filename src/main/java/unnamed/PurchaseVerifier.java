/*
 * Verifies Bazaar's purchase signatures with RSA and turns a purchase's JSON into a PurchaseInfo;
 * the raw JSON and the signature ride along so they can be checked later.
 */
package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/** Checks a purchase's signature against the app's public key, and reads the purchase's data. */
public final class PurchaseVerifier {
    /** Whether signature (Base64) is the SHA1withRSA signature of data under publicKey (Base64 X.509). */
    public static boolean verifySignature(String publicKey, String data, String signature)
            throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, SignatureException {
        Signature verifier = Signature.getInstance("SHA1withRSA");
        // Malformed Base64 throws IllegalArgumentException from Base64.decode, and a key that is
        // not an X.509 RSA key throws InvalidKeySpecException, before any verifying starts.
        verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
        // The signature covers the data's UTF-8 bytes, so data must be the exact text that was
        // signed.
        verifier.update(data.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    }

    /** The purchase that data (Bazaar's JSON) describes; data that is not JSON throws IllegalArgumentException. */
    public static PurchaseInfo parsePurchase(String data, String signature) {
        try {
            JSONObject json = new JSONObject(data);
            // The opt getters do not throw on missing keys: absent strings become empty and absent
            // numbers 0, so only data that is not JSON fails.
            return new PurchaseInfo(json.optString("orderId"), json.optString("purchaseToken"), json.optString("developerPayload"),
                    json.optString("packageName"), json.optInt("purchaseState"), json.optLong("purchaseTime"),
                    json.optString("productId"), data, signature);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
