package unnamed;

/**
 * What is known of the device beyond the platform's own values: the advertising info, the
 * distribution channel and the Play services version time. Each stays null until resolved.
 */
public class DeviceDetails {
    public volatile AdvertisingInfo advertisingInfo;
    public volatile ChannelInfo channelInfo;
    public volatile Instant versionInfo;
}
