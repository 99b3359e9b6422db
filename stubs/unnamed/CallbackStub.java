// Stands in for the measurement SDK's event-listener binder stub (measurement is not served).
package unnamed;

import android.os.Bundle;

public abstract class CallbackStub {
    public abstract int getIdentityHash();

    public abstract void forwardCallback(String eventName, String screenName, Bundle params, long callId);
}
