package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;

/** Hands a message that came in the background to its Dart handler. */
public final class FlutterFirebaseMessagingBackgroundService {
    /** The background channel while the messaging plugin is attached. */
    public static MethodChannelWrapper channel;

    /** Sends the intent's message (its extras) to Dart; latch counts down once Dart has answered, or at once with no channel. */
    public static void a(Intent intent, CountDownLatch latch) {
        MethodChannelWrapper background = channel;
        if (background == null) {
            latch.countDown();
            return;
        }
        Map<String, Object> message = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                message.put(key, String.valueOf(extras.get(key)));
            }
        }
        Map<String, Object> args = new HashMap<>();
        args.put("message", message);
        background.invokeMethod("MessagingBackground#onMessage", args, new MethodResult() {
            @Override
            public void success(Object result) {
                latch.countDown();
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                latch.countDown();
            }

            @Override
            public void notImplemented() {
                latch.countDown();
            }
        });
    }
}
