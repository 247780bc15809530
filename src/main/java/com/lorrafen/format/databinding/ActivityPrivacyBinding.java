/*
 * Abstract holder for a privacy screen. Its constructor takes three views in order and keeps the
 * add-line and root layouts; the web view argument is not stored.
 */
package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout addLineLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * The parameter order fixes which view each subclass must pass in each position.
     */
    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout addLineLayout
            , android.widget.RelativeLayout rootLayout
            , com.lorrafen.format.view.MyWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLineLayout = addLineLayout;
        this.rootLayout = rootLayout;
    }

}
