/*
 * Maps an installer package name to a store constant; Resolver applies that mapping to whatever
 * package its InstallerResolver reports.
 */
package unnamed;

/** The store the app was installed from, as the waterfall requests name it. */
public enum InstallStore {
    GOOGLE_PLAY, CAFE_BAZAAR, MYKET, OTHER, UNKNOWN;

    public static InstallStore of(String installerPackage) {
        // Null or empty means no installer is known, giving UNKNOWN; any other unlisted package
        // gives OTHER.
        if (installerPackage == null || installerPackage.isEmpty()) {
            return UNKNOWN;
        }
        // Matching is exact and case-sensitive, since a switch on a String compares with equals.
        switch (installerPackage) {
            case "com.android.vending":
                return GOOGLE_PLAY;
            case "com.farsitel.bazaar":
                return CAFE_BAZAAR;
            case "ir.mservices.market":
                return MYKET;
            default:
                return OTHER;
        }
    }

    /** Finds the app's installer each time it is asked. */
    public static final class Resolver {
        public final InstallerResolver resolver;

        public Resolver(InstallerResolver resolver) {
            this.resolver = resolver;
        }

        public InstallStore resolve() {
            return of(InstallerResolver.getInstallerPackage(resolver));
        }
    }
}
