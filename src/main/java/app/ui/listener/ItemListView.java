/*
 * Contract for a refreshable list view that accepts item clicks through either of two listener
 * types.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

public interface ItemListView {
    void regOnItemClickListener(AdapterView.OnItemClickListener l);
    void regOnItemClickListener(ItemTapListener l);
    void refresh();
    View getView();
}
