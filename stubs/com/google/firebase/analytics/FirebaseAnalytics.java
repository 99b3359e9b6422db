package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics, whose library is not served and whose back end is Google's: it
 * keeps what the app reports (events, user, properties, consent) instead of sending it.
 */
public final class FirebaseAnalytics {
    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    public enum ConsentStatus { GRANTED, DENIED }

    static FirebaseAnalytics instance;
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();
    public final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);
    public String userId;
    public boolean collectionEnabled = true;
    public long sessionTimeoutMillis = 1_800_000;
    public Bundle defaultParameters;
    long resets;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Kept as a bundle of the parameters and the defaults, with the name under "name". */
    public synchronized void logEvent(String name, Bundle parameters) {
        if (collectionEnabled) {
            Bundle event = new Bundle();
            if (defaultParameters != null) {
                event.putAll(defaultParameters);
            }
            if (parameters != null) {
                event.putAll(parameters);
            }
            // The name is not checked here. Firebase drops an event whose name breaks its rules,
            // such as one over 40 characters or one with a reserved prefix like firebase_.
            event.putString("name", name);
            events.add(event);
        }
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setSessionTimeoutDuration(long milliseconds) {
        sessionTimeoutMillis = milliseconds;
    }

    public synchronized void setConsent(Map<ConsentType, ConsentStatus> settings) {
        consent.putAll(settings);
    }

    public synchronized void setDefaultEventParameters(Bundle parameters) {
        defaultParameters = parameters;
    }

    /** Forgets the user and the events; the app gets a new instance id and session. */
    public synchronized void resetAnalyticsData() {
        events.clear();
        userProperties.clear();
        userId = null;
        resets++;
    }

    public synchronized Task<String> getAppInstanceId() {
        // The id is counted from the resets: before any reset it is 31 zeros and then 1, and after
        // one reset it ends in 2. Firebase generates its id rather than counting it.
        return Tasks.forResult(collectionEnabled ? String.format("%032x", resets + 1) : null);
    }

    public synchronized Task<Long> getSessionId() {
        return Tasks.forResult(collectionEnabled ? resets + 1 : null);
    }
}
