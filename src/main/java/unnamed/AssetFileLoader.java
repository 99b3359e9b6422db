/*
 * Turns a two-part path into a resource id, looked up by type folder and name in the app's
 * package, and opens it as a raw stream.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;

/** Opens app resources named "type/name" (a leading slash and a file extension are ignored). */
public final class AssetFileLoader extends AssetOpener {
    public AssetFileLoader(Context context) {
        super(context);
    }

    public InputStream openFile(String path) throws IOException {
        String relative = path.startsWith("/") ? path.substring(1) : path;
        // Limit -1 keeps trailing empty parts; raw/intro.mp3 gives type raw and file intro.mp3,
        // while a/b/c fails the length check.
        String[] parts = relative.split("/", -1);
        if (parts.length != 2) {
            throw new IllegalArgumentException("Incorrect resource path: " + path);
        }
        String name = parts[1];
        // lastIndexOf cuts only the final extension: a.b.png becomes a.b.
        int dot = name.lastIndexOf('.');
        if (dot != -1) {
            name = name.substring(0, dot);
        }
        int id = context.getResources().getIdentifier(name, parts[0], context.getPackageName());
        // getIdentifier returns 0 when nothing matches, which is why 0 means not found.
        if (id == 0) {
            throw new Resources.NotFoundException("Resource not found: " + path);
        }
        return context.getResources().openRawResource(id);
    }
}
