package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Stand-in for the Flutter engine's Scribe plugin: stylus handwriting on one view through the input method manager. */
public class StylusHandwriting {
    public final View view;
    public final InputMethodManager inputMethodManager;

    public StylusHandwriting(View view) {
        this.view = view;
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Needs API 33. */
    public void startStylusHandwriting() {
        inputMethodManager.startStylusHandwriting(view);
    }

    /** Needs API 34. */
    public Boolean isStylusHandwritingAvailable() {
        return inputMethodManager.isStylusHandwritingAvailable();
    }

    public Boolean isFeatureAvailable() {
        return Build.VERSION.SDK_INT >= 34 && isStylusHandwritingAvailable();
    }
}
