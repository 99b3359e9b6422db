/*
 * Wraps the given Toolbar in a DecorToolbar when constructed and keeps it beside the given
 * Window.Callback; neither reference can change afterwards, since both fields are final.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** A toolbar action bar: its toolbar and the window callback its menu reports to. */
public final class WindowCallbackHolder {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public WindowCallbackHolder(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    /** The toolbar the action bar decorates. */
    public static final class DecorToolbar {
        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
