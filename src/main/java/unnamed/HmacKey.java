package unnamed;

/** An HMAC key. */
public abstract class HmacKey {
}
