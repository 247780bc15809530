/*
 * Lets a component accept a PositionClickListener for clicks on its images.
 */
package app.ui.listener;

public interface ImageClickRegister {
    void regOnImageClickListener(PositionClickListener listener);
}
