package unnamed;

/** Where billboard ads come from: the billboard API and the device info sent with each request. */
public final class BillboardRepository {
    public final BillboardApi api;
    public final DeviceInfoProvider deviceInfoProvider;

    public BillboardRepository(BillboardApi api, DeviceInfoProvider deviceInfoProvider) {
        this.api = api;
        this.deviceInfoProvider = deviceInfoProvider;
    }
}
