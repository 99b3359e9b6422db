/*
 * A MenuBuilder on the given context that adds no behaviour; MenuCallback casts builders to it.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** The action bar's menu. */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
