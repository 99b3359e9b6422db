package com.google.firebase.messaging;

/** Stand-in for Firebase Cloud Messaging, whose library is not served and whose back end is Google's. */
public final class FirebaseMessaging {
    static final FirebaseMessaging instance = new FirebaseMessaging();
    public boolean autoInitEnabled = true;

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }
}
