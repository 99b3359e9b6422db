/*
 * Callback interface that receives a named event together with an action string and a Bundle of
 * extra data.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String name, String action, Bundle meta);
}
