/*
 * Hosts window content: key events go first to the owning WindowDelegate and only then through
 * normal dispatch. A down touch landing more than 5 pixels outside the view's bounds closes the
 * delegate's panel 0 and takes the gesture. Background resources are loaded through
 * AppCompatResources.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class ContentOverlayLayout extends ContentFrameLayout {
    public final WindowDelegate host;

    public ContentOverlayLayout(WindowDelegate delegate, ContextThemeWrapper context) {
        super(context);
        this.host = delegate;
    }

    @Override // android.view.ViewGroup, android.view.KeyEvent.Callback
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // If the delegate reports the key as handled, the children never see it.
        return this.host.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        WindowDelegate delegate;
        // Action 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture is tested. For
        // example, with width 100, x = 106 closes the panel and x = 105 does not.
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A touch outside the bounds (with a 5px slop) closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                delegate = this.host;
                delegate.closePanel(delegate.getPanelState(0, true), true);
                // Returning true intercepts the gesture, so child views do not receive it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int resId) {
        // Resolves the drawable through AppCompatResources.getDrawable instead of the framework lookup.
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }
}
