/*
 * Holds one reading of the device's time settings. serverTime and clockTime are boxed, so either
 * can be null, while the two auto flags are plain booleans that always hold a value; everything is
 * stored as given.
 */
package ir.tapsell.mediation.time;

/**
 * The device's time as the SDK sees it: the trusted server time and the NTP-synced clock time
 * (each null when unknown), the time zone id, and whether automatic time and time zone are on.
 */
public final class DeviceTimeInfo {
    public final Long serverTime;
    public final Long clockTime;
    public final String timeZone;
    public final boolean autoTime;
    public final boolean autoTimeZone;

    public DeviceTimeInfo(Long serverTime, Long clockTime, String timeZone, boolean autoTime, boolean autoTimeZone) {
        this.serverTime = serverTime;
        this.clockTime = clockTime;
        this.timeZone = timeZone;
        this.autoTime = autoTime;
        this.autoTimeZone = autoTimeZone;
    }
}
