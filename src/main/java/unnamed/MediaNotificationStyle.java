/*
 * Applies a platform Notification.MediaStyle to the holder's underlying builder, which must be a
 * Notification.Builder.
 */
package unnamed;

import android.app.Notification;

public final class MediaNotificationStyle extends NotificationStyleBase {
    @Override
    public final void applyStyle(NotificationBuilderHolder builder) {
    ((Notification.Builder)builder.platformBuilder).setStyle(new Notification.MediaStyle());
    }
}
