/*
 * Callback for a long press that receives the view and its position and returns a boolean.
 */
package app.ui.listener;

import android.view.View;

public interface PositionClickListener {
    boolean onItemLongClick(View view, int pos);
}
