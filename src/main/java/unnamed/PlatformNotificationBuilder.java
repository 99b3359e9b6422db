package unnamed;

import android.app.Notification;

/** The platform Notification.Builder filled from a NotificationBuilder's fields. */
public final class PlatformNotificationBuilder {
    public final Object builder;
    public final Object nativeBuilder;
    public int groupAlertBehavior;

    public PlatformNotificationBuilder(NotificationBuilder b) {
        this.builder = b;
        Notification n = b.notification;
        Notification.Builder nb = new Notification.Builder(b.context, b.channelId)
                .setWhen(n.when).setShowWhen(b.showWhen)
                .setContentTitle(b.contentTitle).setContentText(b.contentText).setContentInfo(b.contentInfo)
                .setContentIntent(b.contentIntent).setDeleteIntent(b.deleteIntent).setNumber(b.number)
                .setLargeIcon(b.largeIcon == null ? null : b.largeIcon.toIcon(b.context))
                .setProgress(b.progressMax, b.progress, b.progressIndeterminate)
                .setOngoing(b.ongoing || (n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel(b.autoCancel || (n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce(b.onlyAlertOnce || (n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setGroup(b.groupKey).setGroupSummary(b.groupSummary).setSortKey(b.sortKey)
                .setLocalOnly(b.localOnly).setCategory(b.category)
                .setColor(b.color).setColorized(b.colorized).setVisibility(b.visibility)
                .setDefaults(b.notificationDefaults).setSound(n.sound, n.audioAttributes)
                .setBadgeIconType(b.badgeIconType);
        if (b.extras != null) {
            nb.addExtras(b.extras);
        }
        for (Object person : b.people) {
            nb.addPerson((String) person);
        }
        this.nativeBuilder = nb;
    }
}
