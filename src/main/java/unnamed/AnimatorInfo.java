/*
 * An immutable record of one animator's target, with the window id wrapped in a Token.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

/** A running transition animator: its view, window, end values and transition. */
public final class AnimatorInfo {
    public final View view;
    public final Token windowToken;
    public final ViewValues values;
    public final androidx.transition.b transition;

    public AnimatorInfo(View view, WindowId windowId, ViewValues values, androidx.transition.b transition) {
        this.view = view;
        // The WindowId is wrapped at construction; Token does not override equals, so two tokens
        // for one window compare by identity.
        this.windowToken = new Token(windowId);
        this.values = values;
        this.transition = transition;
    }

    public static final class Token {
        public final WindowId windowId;

        public Token(WindowId windowId) {
            this.windowId = windowId;
        }
    }
}
