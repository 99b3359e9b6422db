/*
 * A base class that gives asset handlers a context and a MIME guess from the file name.
 */
package unnamed;

import android.content.Context;

import java.net.URLConnection;

/** Opens the app's assets and resources for the WebView asset loader. */
public class AssetOpener {
    public final Context context;

    public AssetOpener(Context context) {
        this.context = context;
    }

    /** The MIME type of the file name's extension, else text/plain. */
    public static String guessMimeType(String path) {
        // Uses the JDK's file-name map; an unknown extension falls back to text/plain, so the
        // result is never null.
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "text/plain" : type;
    }
}
