/*
 * Fetches the URL synchronously with the given OkHttp client and decodes the body with
 * BitmapFactory. Because execute blocks, it belongs off the main thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Loads images with a plain HTTP GET and decodes the body. */
public final class BasicImageLoader implements ImageLoader {
    private final OkHttpClient client;

    public BasicImageLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Bitmap load(Context context, String url) throws IOException {
        // try-with-resources closes the response, and with it the body stream, on every path,
        // including the thrown errors.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Image request failed with " + response.code() + ": " + url);
            }
            // decodeStream returns null on data it cannot decode instead of throwing, so that case
            // is turned into an IOException here.
            Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            if (bitmap == null) {
                throw new IOException("Not an image: " + url);
            }
            return bitmap;
        }
    }
}
