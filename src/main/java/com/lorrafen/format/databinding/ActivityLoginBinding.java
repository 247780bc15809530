/*
 * Abstract view holder for a login screen. Its constructor takes six views in a fixed order and
 * keeps three of them as fields; the text, close image and register layout arguments are not
 * stored.
 */
package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final com.xw.repo.XEditText nameInput;
    @NonNull
    public final com.xw.repo.XEditText passInput;

    /**
     * Subclasses must pass views in exactly this order, since the types alone do not tell the two
     * XEditText inputs apart.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , android.widget.TextView loginText
        , android.widget.ImageView closeImage
        , com.xw.repo.XEditText nameInput
        , com.xw.repo.XEditText passInput
        , android.widget.RelativeLayout registerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.nameInput = nameInput;
        this.passInput = passInput;
    }

}
