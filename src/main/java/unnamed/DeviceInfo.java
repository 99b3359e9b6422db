package unnamed;

/** The device description a TimeSyncer sends with its requests. */
public final class DeviceInfo {
}
