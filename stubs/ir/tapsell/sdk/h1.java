package ir.tapsell.sdk;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Stand-in for the older Tapsell SDK's image request: the view a loaded image goes into. */
public final class h1 {
    public final ImageView view;

    public h1(ImageView view) {
        this.view = view;
    }

    public void a(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
