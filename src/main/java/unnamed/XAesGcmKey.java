package unnamed;

/** An X-AES-GCM key. */
public abstract class XAesGcmKey {
}
