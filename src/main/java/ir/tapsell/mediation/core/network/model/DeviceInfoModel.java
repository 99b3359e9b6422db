/*
 * Holds one immutable snapshot of device, app and network facts for a request, and gives it value
 * equality. values() lays every field out in a fixed order, and equals and hashCode both work on
 * that one array, so two snapshots with the same contents match and hash alike.
 */
package ir.tapsell.mediation.core.network.model;

import java.util.Arrays;

/**
 * The device as the SDK's requests describe it. Moshi writes it field by field; a value the SDK
 * could not learn, or may not send, is null.
 */
public final class DeviceInfoModel {
    public final String os;
    /**
     * Primitive, like screenWidth and screenHeight, so these three always carry a number and are
     * never null, unlike the boxed and String fields around them.
     */
    public final int osVersion;
    public final String deviceType;
    public final String deviceId;
    public final String channelName;
    public final Integer channelId;
    public final Long firstInstallTime;
    public final String installer;
    public final String packageName;
    public final String brand;
    public final String model;
    public final String language;
    public final String advertisingId;
    public final Boolean limitAdTracking;
    public final String manufacturer;
    public final String board;
    public final String product;
    public final String device;
    public final String display;
    public final Integer screenSize;
    public final int screenWidth;
    public final int screenHeight;
    public final Integer screenDensity;
    public final String carrier;
    public final String networkType;
    public final String timezone;
    public final String bootloader;
    public final String abi;
    public final String userAgent;
    public final String locale;
    public final Long versionTime;

    public DeviceInfoModel(
            String os,
            int osVersion,
            String deviceType,
            String deviceId,
            String channelName,
            Integer channelId,
            Long firstInstallTime,
            String installer,
            String packageName,
            String brand,
            String model,
            String language,
            String advertisingId,
            Boolean limitAdTracking,
            String manufacturer,
            String board,
            String product,
            String device,
            String display,
            Integer screenSize,
            int screenWidth,
            int screenHeight,
            Integer screenDensity,
            String carrier,
            String networkType,
            String timezone,
            String bootloader,
            String abi,
            String userAgent,
            String locale,
            Long versionTime) {
        // Each argument is stored as given with no checks, so any boxed or String field may be
        // null.
        this.os = os;
        this.osVersion = osVersion;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.channelName = channelName;
        this.channelId = channelId;
        this.firstInstallTime = firstInstallTime;
        this.installer = installer;
        this.packageName = packageName;
        this.brand = brand;
        this.model = model;
        this.language = language;
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
        this.manufacturer = manufacturer;
        this.board = board;
        this.product = product;
        this.device = device;
        this.display = display;
        this.screenSize = screenSize;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.screenDensity = screenDensity;
        this.carrier = carrier;
        this.networkType = networkType;
        this.timezone = timezone;
        this.bootloader = bootloader;
        this.abi = abi;
        this.userAgent = userAgent;
        this.locale = locale;
        this.versionTime = versionTime;
    }

    /**
     * Lists every field in declaration order; a field added to the class but left out here is
     * ignored by both equals and hashCode. The ints are boxed to Integer, which Arrays.equals
     * compares by value.
     */
    private Object[] values() {
        return new Object[] {os, osVersion, deviceType, deviceId, channelName, channelId, firstInstallTime, installer, packageName, brand, model, language, advertisingId, limitAdTracking, manufacturer, board, product, device, display, screenSize, screenWidth, screenHeight, screenDensity, carrier, networkType, timezone, bootloader, abi, userAgent, locale, versionTime};
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) is false. Elements are compared one by one
        // and two nulls match: models alike except for an advertisingId of "a" against null are
        // unequal, while two with null there are equal.
        return other instanceof DeviceInfoModel && Arrays.equals(values(), ((DeviceInfoModel) other).values());
    }

    @Override
    public int hashCode() {
        // Built from the same array as equals, so equal models always give the same hash.
        return Arrays.hashCode(values());
    }
}
