/*
 * Contract for a dialog view that can be shown, hidden, reset and checked for emptiness, with
 * listeners for its three buttons.
 */
package app.ui.listener;

import android.view.View;

public interface DialogView {
    void show();
    void hide();
    void reset();
    boolean isEmpty();
    View getView();

    void regPositiveListener(View.OnClickListener l);
    void regNegativeListener(View.OnClickListener l);
    void regNeutralListener(View.OnClickListener l);
}
