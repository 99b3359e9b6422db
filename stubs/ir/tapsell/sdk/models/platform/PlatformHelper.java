package ir.tapsell.sdk.models.platform;

/** Stand-in for the older Tapsell SDK's holder of the app's platform. */
public final class PlatformHelper {
    private static final PlatformHelper INSTANCE = new PlatformHelper();
    private Platform platform = new Platform("Android");

    public static PlatformHelper getInstance() {
        return INSTANCE;
    }

    public void setPlatform(String name) {
        platform = new Platform(name);
    }

    public Platform getPlatform() {
        return platform;
    }
}
