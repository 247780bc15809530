/*
 * Sizes a custom top bar to clear the system status bar.
 */
package com.lorrafen.format.ui;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {

    /**
     * Sets the top padding of a top bar to the status bar height. It sets rather than adds, so
     * calling it on every resume keeps the same padding.
     */
    public static void applyPadding(View view, Activity activity) {
        int height = 0;
        // getIdentifier returns 0 when the platform has no such dimen, which leaves the padding at
        // 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        // Left, right and bottom padding are kept; only the top is replaced.
        view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
