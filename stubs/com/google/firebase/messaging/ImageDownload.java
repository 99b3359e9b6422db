package com.google.firebase.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Firebase Cloud Messaging's download of a notification's image (the messaging
 * library is not in the build, and its own class is internal to it).
 */
public final class ImageDownload {
    private final URL url;

    public ImageDownload(URL url) {
        this.url = url;
    }

    /** Completes the source with the decoded image, or with the reason it could not be had. */
    public static void c(ImageDownload download, TaskCompletionSource source) {
        // No size cap or timeout here, unlike FCM's own download, which refuses an image over 1
        // MiB.
        try (InputStream in = download.url.openStream()) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) {
                throw new IOException("Failed to decode image: " + download.url);
            }
            source.setResult(image);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
