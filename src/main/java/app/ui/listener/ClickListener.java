/*
 * Click callback that receives the tapped view and returns a boolean.
 */
package app.ui.listener;

import android.view.View;

public interface ClickListener {
    boolean onClick(View view);
}
