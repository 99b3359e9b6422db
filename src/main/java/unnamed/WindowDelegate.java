/*
 * Declares only abstract methods; panel states are passed as plain Object, so each implementation
 * chooses their type.
 */
package unnamed;

import android.view.KeyEvent;

/** The window delegate a content overlay reports to: key events and its panels. */
public interface WindowDelegate {
    boolean handleKeyEvent(KeyEvent event);

    Object getPanelState(int featureId, boolean create);

    void closePanel(Object panel, boolean animate);
}
