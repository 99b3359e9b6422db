/*
 * Copies a NotificationBuilder's state into a platform Notification.Builder in its constructor and
 * keeps both: builder is the source and nativeBuilder the filled platform builder. Values come
 * partly from the source's fields and partly from the Notification it holds. That Notification's
 * flag bits each become a separate switch; e.g. flags FLAG_ONGOING_EVENT | FLAG_AUTO_CANCEL make
 * the notification ongoing and auto-cancelling, but not alert-once.
 */
package unnamed;

import android.app.Notification;

/** The platform Notification.Builder filled from a NotificationBuilder's fields. */
public final class PlatformNotificationBuilder {
    public final Object builder;
    public final Object nativeBuilder;
    public int groupAlertBehavior;

    public PlatformNotificationBuilder(NotificationBuilder b) {
        this.builder = b;
        // The channel-id constructor and setBadgeIconType used below both need API 26.
        Notification n = b.notification;
        // As NotificationCompatBuilder: the small icon, time, flags and defaults come from the
        // notification; show-when and local-only are the builder's fields that its constructor sets
        // first (true and false), named autoCancel and colorized here.
        Notification.Builder nb = new Notification.Builder(b.context, b.channelId)
                .setWhen(n.when).setSmallIcon(n.icon, n.iconLevel).setShowWhen(b.autoCancel)
                .setContentTitle(b.contentTitle).setContentText(b.contentText).setContentInfo(b.contentInfo)
                .setContentIntent(b.contentIntent).setDeleteIntent(b.deleteIntent).setNumber(b.number)
                .setLargeIcon(b.largeIcon == null ? null : b.largeIcon.toIcon(b.context))
                .setProgress(b.progressMax, b.progress, b.progressIndeterminate)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setGroup(b.groupKey).setGroupSummary(b.groupSummary).setSortKey(b.sortKey)
                .setLocalOnly(b.colorized).setCategory(b.category)
                .setColor(b.color).setVisibility(b.visibility)
                .setDefaults(n.defaults).setSound(n.sound, n.audioAttributes)
                .setBadgeIconType(b.badgeIconType);
        // Extras are merged only when present, so addExtras is never called with null.
        if (b.extras != null) {
            nb.addExtras(b.extras);
        }
        // Each entry of people is cast to String, so a non-String entry throws ClassCastException.
        for (Object person : b.people) {
            nb.addPerson((String) person);
        }
        this.nativeBuilder = nb;
    }
}
