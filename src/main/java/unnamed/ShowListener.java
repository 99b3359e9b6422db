/*
 * One-method callback taking the Activity and the Runnable that ends its turn.
 */
package unnamed;

import android.app.Activity;

/** Told when its zone's turn to show has come; it calls onDone once its show is over. */
public interface ShowListener {
    void onShowTurn(Activity activity, Runnable onDone);
}
