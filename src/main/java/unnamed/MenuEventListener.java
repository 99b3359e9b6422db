/*
 * Callback interface for a MenuContainer: an item was selected, or the menu changed.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuEventListener {
    void onMenuItemSelected(MenuContainer menu, MenuItem item);

    void onMenuChanged(MenuContainer menu, MenuEntry listener);
}
