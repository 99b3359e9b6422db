/*
 * Keeps two HashMaps under the same request-id keys: one holds the banner view, the other a state
 * flow of whether it has loaded.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import ir.tapsell.sdk.bannerads.TapsellBannerView;
import kotlinx.coroutines.flow.MutableStateFlow;

/** The legacy banners loaded, and whether each has loaded, by mediation request id. */
public final class BannerAdCache {
    public final Map<String, TapsellBannerView> banners = new HashMap<>();
    public final Map<String, MutableStateFlow<Boolean>> loadStates = new HashMap<>();
}
