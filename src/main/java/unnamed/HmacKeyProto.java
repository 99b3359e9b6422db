package unnamed;

/** The HMAC key's stored form. */
public final class HmacKeyProto {
}
