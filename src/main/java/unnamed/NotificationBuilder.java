/*
 * Collects notification settings and builds a platform `Notification` through
 * `PlatformNotificationBuilder`. The style is applied before the native build, and its extras are
 * added afterwards. On SDK levels below 26, the group alert behavior is emulated by stripping
 * sound and vibration. Icon scaling, flags and sound setup write to the builder's fields or
 * straight into the wrapped notification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.R;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class NotificationBuilder {
    public final ArrayList actions;
    public final ArrayList extraActions;
    public int importance;
    public final Context context;
    public final boolean showIcon;
    public final ArrayList pendingActions;
    public final Notification notification;
    public String channelId;

    /**
     * Sets the defaults: the timestamp is now, the stream type is -1, auto-cancel is on, and
     * color, visibility, notification defaults and badge type start at 0.
     */
    public NotificationBuilder(Context context, String str) {
        ArrayList arrayList = new ArrayList();
        this.actions = arrayList;
        this.people = new ArrayList();
        this.extraActions = new ArrayList();
        this.autoCancel = true;
        this.colorized = false;
        this.color = 0;
        this.visibility = 0;
        this.notificationDefaults = 0;
        this.badgeIconType = 0;
        Notification notification = new Notification();
        this.notification = notification;
        this.context = context;
        this.channelId = str;
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        this.importance = 0;
        this.pendingActions = new ArrayList();
        this.showIcon = true;
    }

    /**
     * Caps text at 5,120 characters. For example, a 6,000-character string returns its first 5,120
     * characters, while null or shorter input is returned unchanged.
     */
    public static CharSequence limitCharSequenceLength(CharSequence charSequence) {
        if (charSequence == null || charSequence.length() <= 5120) {
            return charSequence;
        }
        return charSequence.subSequence(0, 5120);
    }

    public final Notification build() {
        PlatformNotificationBuilder compatBuilder = new PlatformNotificationBuilder(this);
        NotificationBuilder notificationBuilder = (NotificationBuilder) compatBuilder.builder;
        NotificationStyle style = notificationBuilder.style;
        if (style != null) {
            style.apply(compatBuilder);
        }
        Notification.Builder nativeBuilder = (Notification.Builder) compatBuilder.nativeBuilder;
        Notification notification;
        // From SDK 26 on, the native build is used as is. Older levels apply the alert adjustment
        // below.
        if (Build.VERSION.SDK_INT >= 26) {
            notification = nativeBuilder.build();
        } else {
            Notification build = nativeBuilder.build();
            int i = compatBuilder.groupAlertBehavior;
            // This only applies to grouped notifications. Behavior 2 silences those with flag bit
            // 512 set, and behavior 1 silences those without it.
            if (i != 0) {
                if (build.getGroup() != null && (build.flags & 512) != 0 && i == 2) {
                    build.sound = null;
                    build.vibrate = null;
                    // Clearing with -2 and -3 removes default bits 0 and 1, while sound and
                    // vibrate are nulled directly.
                    build.defaults &= -2;
                    build.defaults &= -3;
                }
                if (build.getGroup() != null && (build.flags & 512) == 0 && i == 1) {
                    build.sound = null;
                    build.vibrate = null;
                    build.defaults &= -2;
                    build.defaults &= -3;
                }
            }
            notification = build;
        }
        if (style != null) {
            notificationBuilder.style.getClass();
        }
        // Style extras are only added when the built notification has an extras bundle.
        if (style != null) {
            Bundle bundle = notification.extras;
            if (bundle != null) {
                style.addExtras(bundle);
            }
        }
        return notification;
    }

    /**
     * For example, `setFlag(16, true)` ORs bit 16 in, and `setFlag(16, false)` masks only that bit
     * out.
     */
    public final void setFlag(int i, boolean z) {
        Notification notification = this.notification;
        if (z) {
            notification.flags = i | notification.flags;
        } else {
            notification.flags = (~i) & notification.flags;
        }
    }

    public final void setLargeIcon(Bitmap bitmap) {
        IconCompat iconCompat;
        if (bitmap == null) {
            iconCompat = null;
        } else {
            // Below SDK 27, the bitmap is shrunk to fit the resource max width and height. For
            // example, with a 100×100 maximum, a 400×200 bitmap uses a scale of min(0.25, 0.5) =
            // 0.25 and becomes 100×50.
            if (Build.VERSION.SDK_INT < 27) {
                Resources resources = this.context.getResources();
                int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                    // `Math.max(1, …)` prevents division by zero for zero-sized bitmaps.
                    double min = Math.min((double) dimensionPixelSize / Math.max(1, bitmap.getWidth()), (double) dimensionPixelSize2 / Math.max(1, bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * min), (int) Math.ceil(bitmap.getHeight() * min), true);
                }
            }
            iconCompat = IconCompat.createWithBitmap(bitmap);
        }
        this.largeIcon = iconCompat;
    }

    /**
     * Links the style back to this builder. The inner call returns at once because `style` already
     * matches.
     */
    public final void setStyle(NotificationStyle notificationStyle) {
        if (this.style != notificationStyle) {
            this.style = notificationStyle;
            if (notificationStyle == null || notificationStyle.builder == this) {
                return;
            }
            notificationStyle.builder = this;
            setStyle(notificationStyle);
        }
    }

    /**
     * Resets the stream type to -1 and sets fixed audio attributes with content type 4 and usage
     * 5.
     */
    public final void setSound(Uri uri) {
        this.notification.sound = uri;
        this.notification.audioStreamType = -1;
        this.notification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
    }

    public long whenMillis;
    public boolean showWhen;

    public CharSequence contentTitle;

    public CharSequence contentText;

    public PendingIntent contentIntent;

    public int number;

    public PendingIntent deleteIntent;

    public IconCompat largeIcon;

    public CharSequence contentInfo;

    public int progressMax;

    public int progress;

    public boolean progressIndeterminate;

    public String groupKey;

    public String sortKey;
    public Bundle extras;
    public boolean groupSummary;
    public boolean ongoing;
    public NotificationStyle style;

    public boolean localOnly;
    public String category;
    public boolean autoCancel;
    public boolean colorized;
    public boolean onlyAlertOnce;
    public int color;
    public int visibility;
    public int notificationDefaults;
    public int badgeIconType;

    public final ArrayList people;
}
