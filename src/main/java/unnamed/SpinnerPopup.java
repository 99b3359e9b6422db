/*
 * ListPopupWindow bound to its spinner, keeping the spinner and adapter as public fields.
 */
package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

/** The drop-down popup of a spinner, showing the spinner's adapter. */
public class SpinnerPopup extends ListPopupWindow {
    public final AdapterView spinner;
    public final ListAdapter adapter;

    public SpinnerPopup(Context context, AdapterView spinner, ListAdapter adapter) {
        super(context);
        this.spinner = spinner;
        this.adapter = adapter;
        // Set here, so the popup lists the adapter's rows from its first show.
        setAdapter(adapter);
    }
}
