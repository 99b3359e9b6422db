package ir.tapsell.sdk;

/** Stand-in for the older Tapsell SDK's video sound switch callback. */
public interface SoundToggleListener {
    void onMuted();

    void onUnmuted();
}
