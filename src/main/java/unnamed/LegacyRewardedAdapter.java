package unnamed;

import android.content.Context;

/** The legacy network's rewarded adapter: a full-screen one whose ads watched to the end reward. */
public final class LegacyRewardedAdapter extends FullScreenAdProvider {
    public LegacyRewardedAdapter(Context context) {
        super(context, true);
    }
}
