package ir.tapsell.sdk.models.platform;

/** Stand-in for the older Tapsell SDK's platform record: the app's platform name. */
public final class Platform {
    public final String name;

    public Platform(String name) {
        this.name = name;
    }
}
