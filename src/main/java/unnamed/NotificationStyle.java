/*
 * addExtras stores the runtime class name, so a subclass is named by its own fully qualified name,
 * not this class's.
 */
package unnamed;

import android.os.Bundle;

/** A notification style: applied to the platform builder, and named in the built extras. */
public abstract class NotificationStyle {
    public NotificationBuilder builder;

    public abstract void apply(PlatformNotificationBuilder builder);

    public void addExtras(Bundle extras) {
        extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getClass().getName());
    }
}
