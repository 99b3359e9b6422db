/*
 * Holds a context and offers tryCreate, which runs one library's factory and turns that library's
 * absence into null.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Picks the image loader: each candidate library is tried in turn, and a missing one is skipped. */
public final class ImageLoaderBuilder {
    public Context context;

    public ImageLoaderBuilder() {
    }

    public ImageLoaderBuilder(Context context, int kind) {
        this.context = context;
    }

    /** The loader the factory makes, or null when the library is absent or fails to start. */
    public static ImageLoader tryCreate(String name, Function0 factory) {
        try {
            return (ImageLoader) factory.invoke();
        } catch (LinkageError | RuntimeException e) {
            Logger.DEFAULT.log("Utils", name + " image loader is not available");
            return null;
        }
    }
}
