/*
 * The constructor reads the channel from the manifest meta-data and the app's last update time. A
 * failure is logged and leaves the remaining fields null, and advertisingInfo is never set here.
 * The fields are volatile, so values written on one thread are seen by readers on other threads.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * What is known of the device and the app beyond the platform's own values: the advertising info
 * (none until an advertising-id service gives it), the distribution channel named in the
 * manifest's meta-data (tapsell.channel, tapsell.channelId) and when this version was installed.
 */
public class DeviceDetails {
    public final Context context;
    public final InstallerResolver resolver;
    public volatile AdvertisingInfo advertisingInfo;
    public volatile ChannelInfo channelInfo;
    public volatile Instant versionInfo;

    public DeviceDetails(Context context, InstallerResolver resolver) {
        this.context = context;
        this.resolver = resolver;
        try {
            Bundle metaData = resolver.metaData();
            if (metaData != null && metaData.containsKey("tapsell.channel")) {
                // Without the channel key nothing is set. The id is boxed, or null when its key is
                // absent.
                channelInfo = new ChannelInfo(metaData.getString("tapsell.channel"),
                        metaData.containsKey("tapsell.channelId") ? metaData.getInt("tapsell.channelId") : null);
            }
            // lastUpdateTime is in milliseconds since the epoch. A failure here comes after the
            // channel is stored, so channelInfo can be set while versionInfo stays null.
            versionInfo = new Instant(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
        } catch (Exception e) {
            Logger.INSTANCE.warn("Device", "Package info could not be read", new kotlin.Pair("Error", e.toString()));
        }
    }
}
