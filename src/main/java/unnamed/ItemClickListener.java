/*
 * Routes an adapter-item click by kind: kind 0 treats target as a SpinnerPopup and copies the
 * choice into its spinner, any other kind forwards the position to a SuggestionClickTarget; a
 * target that does not match its kind fails the cast.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {

            case 0:
                SpinnerPopup dialog = (SpinnerPopup) this.target;
                AdapterView listView = dialog.spinner;

                listView.setSelection(position);
                // performItemClick fires only when the spinner has its own item listener; the
                // popup is dismissed either way.
                if (listView.getOnItemClickListener() != null) {
                    long itemId = dialog.adapter.getItemId(position);
                    listView.performItemClick(view, position, itemId);
                }
                dialog.dismiss();
                break;

            default:
                ((SuggestionClickTarget) this.target).onSuggestionClick(position);
        }
    }
}
