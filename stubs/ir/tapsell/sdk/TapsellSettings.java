package ir.tapsell.sdk;

/** Stand-in for the older Tapsell SDK's settings: whether the SDK was turned off (not by default). */
public final class TapsellSettings {
    private static final TapsellSettings INSTANCE = new TapsellSettings();
    public boolean disabled;

    public static TapsellSettings from(Object context) {
        return INSTANCE;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
