/*
 * Immutable wrapper of a single Context, fixed at construction and exposed as a public final
 * field.
 */
package unnamed;

import android.content.Context;

/** A read of the device's settings, made with this context's content resolver. */
public final class SettingsRequest {
    public final Context context;

    public SettingsRequest(Context context) {
        this.context = context;
    }
}
