// Stand-in for firebase-messaging's MessagingClientEventExtension (a protobuf message), which is not served here.
package com.google.firebase.messaging.reporting;

/** The client event as the FCM client-event log sends it: its serialized bytes. */
public final class MessagingClientEventExtension {
    private final byte[] bytes;

    public MessagingClientEventExtension(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
