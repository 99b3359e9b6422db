/*
 * Delivers a message that arrived while the app was in the background to Dart, and keeps the
 * service running until Dart answers. onStartCommand starts a worker thread. The worker posts a
 * DispatchRunnable to the main looper and blocks on a latch with a count of one. a packs the
 * intent's extras into a map of strings and invokes the Dart method on the static channel. It
 * counts the latch down on any reply, or at once if no channel is attached. Once the wait ends,
 * the worker stops the service for this start id.
 */
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import unnamed.DispatchRunnable;
import unnamed.MethodChannelWrapper;
import unnamed.MethodResult;

/**
 * Hands a message that came in the background to its Dart handler: the messaging library starts
 * this service with the message intent (the manifest's MESSAGING_EVENT filter).
 */
public final class FlutterFirebaseMessagingBackgroundService extends Service {
    /** The background channel while the messaging plugin is attached. */
    public static MethodChannelWrapper channel;

    /** On a worker thread: the message goes to Dart on the main thread, and the service stops once Dart has answered. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The blocking wait runs on this worker, not in onStartCommand. onStartCommand runs on the
        // main thread, which is where the message is posted.
        new Thread(() -> {
            CountDownLatch latch = new CountDownLatch(1);
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(intent, 4, latch));
            try {
                latch.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag. The service is still stopped below.
                Thread.currentThread().interrupt();
            }
            // stopSelf(startId) stops the service only if this was its latest start, so a newer
            // message still in flight keeps it alive.
            stopSelf(startId);
        }).start();
        // Not sticky, so the system does not restart a killed service without a message to
        // deliver.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Sends the intent's message (its extras) to Dart; latch counts down once Dart has answered, or at once with no channel. */
    public static void a(Intent intent, CountDownLatch latch) {
        // Read once, so the null check and the invoke see the same channel even if the plugin
        // detaches in between.
        MethodChannelWrapper background = channel;
        // With no channel, nothing can answer, so the latch is released at once and the worker
        // stops the service.
        if (background == null) {
            latch.countDown();
            return;
        }
        Map<String, Object> message = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Every extra becomes a string. For example, an int 5 becomes "5" and a null value
                // becomes "null"; nested values become their toString.
                message.put(key, String.valueOf(extras.get(key)));
            }
        }
        Map<String, Object> args = new HashMap<>();
        args.put("message", message);
        // All three outcomes release the latch, so any answer from Dart ends the wait, even an
        // error or a missing handler.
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
