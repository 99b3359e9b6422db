package ir.tapsell.sdk.advertiser;

import android.app.Activity;

/** Stand-in for the older Tapsell SDK's full-screen ad screen (its playing is in TapsellShowListenerManager). */
public class TapsellAdActivity extends Activity {
}
