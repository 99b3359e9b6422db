/*
 * Each construction reads the stored session number, adds one and stores it back, so numbers rise
 * across runs while the id is random per instance. adIds is a synchronized, insertion-ordered set,
 * and remove takes one id out of it. Only the two-argument constructor sets screenInfo.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The user's session in this process: a new id, and a number counted across the app's runs. */
public final class Session {
    public final String id = UUID.randomUUID().toString();
    public boolean ended;
    private final int sessionNum;
    /** The ids of the ads open in this session; an ad leaves when it is done with. */
    public final java.util.Set<String> adIds = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

    public static void remove(Session session, String adId) {
        session.adIds.remove(adId);
    }

    public Session(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tapsell_session", Context.MODE_PRIVATE);
        // A missing key reads as 0, so the first run counts 1 and the tenth counts 10.
        sessionNum = prefs.getInt("session_num", 0) + 1;
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().putInt("session_num", sessionNum).apply();
    }

    public int getSessionNum() {
        return sessionNum;
    }

    /** The screen details the session was started with. */
    public ScreenInfoProvider screenInfo;

    public Session(Context context, ScreenInfoProvider screenInfo) {
        this(context);
        this.screenInfo = screenInfo;
    }
}
