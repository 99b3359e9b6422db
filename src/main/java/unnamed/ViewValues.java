/*
 * Pairs a view with a string-keyed map of the property values a transition stored for it.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The values a transition captured for a view. */
public final class ViewValues {
    public final View view;
    public final Map<String, Object> values = new HashMap<>();

    public ViewValues(View view) {
        this.view = view;
    }
}
