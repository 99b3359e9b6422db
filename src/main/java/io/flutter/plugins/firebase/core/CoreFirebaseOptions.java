/*
 * Carries five options between Dart maps and FirebaseOptions. The constructor reads them from a
 * map, toFirebaseOptions builds the SDK options from them, and toMap goes back using the same five
 * keys.
 */
package io.flutter.plugins.firebase.core;

import com.google.firebase.FirebaseOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/** The options of a Firebase app as Dart sends and receives them. */
public final class CoreFirebaseOptions {
    public final String apiKey;
    public final String appId;
    public final String messagingSenderId;
    public final String projectId;
    public final String storageBucket;

    public CoreFirebaseOptions(Map<?, ?> map) {
        // A missing key leaves its field null; a value that is not a String throws
        // ClassCastException.
        apiKey = (String) map.get("apiKey");
        appId = (String) map.get("appId");
        messagingSenderId = (String) map.get("messagingSenderId");
        projectId = (String) map.get("projectId");
        storageBucket = (String) map.get("storageBucket");
    }

    FirebaseOptions toFirebaseOptions() {
        return new FirebaseOptions.Builder().setApiKey(apiKey).setApplicationId(appId).setGcmSenderId(messagingSenderId)
                .setProjectId(projectId).setStorageBucket(storageBucket).build();
    }

    static Map<String, Object> toMap(FirebaseOptions options) {
        // LinkedHashMap keeps the keys in this order when the map is sent to Dart.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("apiKey", options.getApiKey());
        map.put("appId", options.getApplicationId());
        map.put("messagingSenderId", options.getGcmSenderId());
        map.put("projectId", options.getProjectId());
        map.put("storageBucket", options.getStorageBucket());
        return map;
    }
}
