/*
 * Lets implementers handle menu events in MenuModel terms: the two default MenuBuilder methods
 * cast the builder and forward, so every menu reaching this callback must be a MenuModel or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** The action bar's menu callback; the menu builder's calls reach it with the menu as a MenuModel. */
public interface MenuCallback extends MenuBuilder.Callback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return onMenuItemSelected((MenuModel) menu, item);
    }

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        onMenuModeChange((MenuModel) menu);
    }
}
