// Stands in for the measurement SDK's event parameters (measurement is not served).
package unnamed;

import android.os.Bundle;

public final class Params {
    public final Bundle bundle;

    public Params(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }
}
