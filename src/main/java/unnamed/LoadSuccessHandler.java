/*
 * Serves as the list callback of a billboard load. It walks the returned ads in order against two
 * shared objects: the dispatcher's queue of waiting request ids and the shared remaining counter.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * Takes the ads a load returned: each goes into the loader's registry, and the next queued request
 * id is answered with the ad's id. The remaining count drops by the ads received.
 */
public final class LoadSuccessHandler implements AdListCallback {
    public final CountHolder remaining;
    public final MultiTypeDispatcher pending;
    public final BillboardLoader loader;
    public final AdRequest adType;

    public LoadSuccessHandler(CountHolder remaining, MultiTypeDispatcher pending, BillboardLoader loader, AdRequest adType, int kind) {
        this.remaining = remaining;
        this.pending = pending;
        this.loader = loader;
        this.adType = adType;
    }

    @Override
    public Object invoke(Object ads) {
        // The argument must be a List of BillboardAd; any other element type fails the cast.
        for (Object item : (List) ads) {
            BillboardAd ad = (BillboardAd) item;
            // Keyed by the ad's info id, so an ad whose id is already present replaces the earlier
            // one.
            loader.registry.ads.put(ad.info.id, ad);
            remaining.count--;
            // When the queue is empty, poll gives null and the ad stays registered but answers no
            // request. Example: three ads with two ids queued answers the first two ids, and the
            // count still drops by three.
            String requestId = (String) ((LinkedList) pending.target).poll();
            if (requestId != null) {
                ((DispatchHolder) pending.state).putStringValue(requestId, ad.info.id);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
