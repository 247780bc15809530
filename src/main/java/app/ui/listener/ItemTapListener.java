/*
 * Callback that receives the tapped item's view and its list position.
 */
package app.ui.listener;

import android.view.View;

/**
 * Item tap callback for ItemListView.regOnItemClickListener(ItemTapListener).
 */
public interface ItemTapListener {
    void onItemTap(View view, int position);
}
