/*
 * Passes the context and false as FullScreenAdProvider's constructor arguments, and adds nothing
 * else.
 */
package unnamed;

import android.content.Context;

/** The legacy network's interstitial adapter: a full-screen one that never rewards. */
public final class LegacyInterstitialAdapter extends FullScreenAdProvider {
    public LegacyInterstitialAdapter(Context context) {
        super(context, false);
    }
}
