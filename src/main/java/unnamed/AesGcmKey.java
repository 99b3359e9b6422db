package unnamed;

/** An AES-GCM key. */
public abstract class AesGcmKey {
}
