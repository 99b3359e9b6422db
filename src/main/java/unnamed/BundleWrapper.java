/*
 * Holds the Bundle by reference and exposes it unchanged.
 */
package unnamed;

import android.os.Bundle;

/** A reply's extras, handed to the thread that reads them. */
public final class BundleWrapper {
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
