package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The user's session in this process: a new id, and a number counted across the app's runs. */
public final class Session {
    public final String id = UUID.randomUUID().toString();
    public boolean ended;
    private final int sessionNum;

    public Session(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tapsell_session", Context.MODE_PRIVATE);
        sessionNum = prefs.getInt("session_num", 0) + 1;
        prefs.edit().putInt("session_num", sessionNum).apply();
    }

    public int getSessionNum() {
        return sessionNum;
    }

    /** The screen details the session was started with. */
    public ServiceFactory screenInfo;

    public Session(Context context, ServiceFactory screenInfo) {
        this(context);
        this.screenInfo = screenInfo;
    }
}
