/*
 * Holds only the Context that was passed in, fixed when the object is built.
 */
package unnamed;

import android.content.Context;

/** A shown legacy native banner, by the context its clicks are reported from. */
public final class Banner {
    public final Context context;

    public Banner(Context context) {
        this.context = context;
    }
}
