/*
 * Holds the Retrofit API and the device-info source for billboard requests, both fixed at
 * construction, and inherits the shared AdParser field from ParserHolder.
 */
package unnamed;

/**
 * Where billboard ads come from: the billboard API and the device info sent with each request; its
 * parser reads the answers (BillboardCallback 7 and 8).
 */
public final class BillboardRepository extends ParserHolder {
    public final BillboardApi api;
    public final DeviceInfoProvider deviceInfoProvider;

    public BillboardRepository(BillboardApi api, DeviceInfoProvider deviceInfoProvider) {
        this.api = api;
        this.deviceInfoProvider = deviceInfoProvider;
    }
}
