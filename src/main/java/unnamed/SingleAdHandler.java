/*
 * Adapts a callback for one ad to a handler that takes a list, by wrapping the ad in an immutable
 * singleton list; kind is not stored.
 */
package unnamed;

import java.util.Collections;

/** Takes the one ad a single-ad load returned and hands it on as a list of one. */
public final class SingleAdHandler implements AdCallback {
    public final LoadSuccessHandler onLoaded;

    public SingleAdHandler(LoadSuccessHandler onLoaded, int kind) {
        this.onLoaded = onLoaded;
    }

    @Override
    public Object invoke(Object ad) {
        return onLoaded.invoke(Collections.singletonList(ad));
    }
}
