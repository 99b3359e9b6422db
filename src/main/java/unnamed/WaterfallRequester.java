/*
 * Holds the services a waterfall request needs and the app's extra request parameters, kept in
 * insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * What a waterfall request is built from: the server's API, the device services, the install
 * store, and the app's extra params for every request (globalParams, empty until the app sets some).
 */
public final class WaterfallRequester implements WaterfallMapper {
    public final ApiService apiService;
    public final DeviceInfoProvider deviceInfo;
    public final InstallStore.Resolver installSource;
    public final Map<String, String> globalParams = new LinkedHashMap<>();
    /**
     * Returns globalParams itself, so parameters added later are seen through it.
     */
    public final Lazy<Map<String, String>> extraParamsMap = LazyKt.lazy(() -> globalParams);

    public WaterfallRequester(ApiService apiService, DeviceInfoProvider deviceInfo, InstallStore.Resolver installSource) {
        this.apiService = apiService;
        this.deviceInfo = deviceInfo;
        this.installSource = installSource;
    }
}
