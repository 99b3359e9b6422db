/*
 * Carries an activity result's code and Intent, final and unchecked, so data may be null.
 */
package unnamed;

import android.content.Intent;

/** The purchase activity's result: its code and data. */
public final class ActivityResultMessage {
    public final int resultCode;
    public final Intent data;

    public ActivityResultMessage(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
