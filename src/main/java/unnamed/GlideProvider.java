/*
 * Supplies an ImageLoader that fetches a URL as a bitmap through Glide.
 */
package unnamed;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function0;

/** Makes the Glide-backed image loader. */
public final class GlideProvider implements Function0<ImageLoader> {
    public static final GlideProvider INSTANCE = new GlideProvider();

    @Override
    public ImageLoader invoke() {
        // Fails with NoClassDefFoundError when Glide is not on the class path.
        Glide.class.getName();
        // get blocks until the bitmap is ready, and Glide refuses such a blocking get on the main
        // thread, so the loader must run on a background thread.
        return (context, url) -> Glide.with(context).asBitmap().load(url).submit().get();
    }
}
