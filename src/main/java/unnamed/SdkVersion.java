/*
 * Fixed version record: compareTo, equals and hashCode all use the single constant versionCode,
 * while toString returns a constant version string.
 */
package unnamed;

public final class SdkVersion implements Comparable {
    public final int versionCode;
    public static final SdkVersion INSTANCE = new SdkVersion();

    public SdkVersion() {
        this.versionCode = 132096;
    }

    @Override
    public final int compareTo(Object other) {
        SdkVersion otherVersion = (SdkVersion) other;
        // Returns the raw difference of the codes; since the only constructor sets the same code,
        // every comparison yields 0.
        return this.versionCode - otherVersion.versionCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SdkVersion)) {
            // Anything that is not an SdkVersion, null included, becomes null, so the check below
            // returns false.
            other = null;
        }
        SdkVersion otherVersion = (SdkVersion) other;
        if (otherVersion == null) {
            return false;
        }
        return this.versionCode == otherVersion.versionCode;
    }

    @Override
    public final int hashCode() {
        return this.versionCode;
    }

    @Override
    public final String toString() {
        return "2.4.0";
    }
}
