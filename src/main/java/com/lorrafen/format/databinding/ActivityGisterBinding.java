package com.lorrafen.format.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.XEditText;

/**
 * Data binding holder for the register screen. Only six of the passed views are kept as fields.
 */
public abstract class ActivityGisterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final XEditText nameInput;
    @NonNull
    public final XEditText phoneInput;
    @NonNull
    public final XEditText codeInput;
    @NonNull
    public final ImageView avatarImage;
    /**
     * Views arrive in the order the Impl reads them from the bindings array.
     */
    public ActivityGisterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RelativeLayout toorLayout, ImageView click1, LinearLayout contentLayout, XEditText nameInput, XEditText phoneInput, XEditText codeInput, TextView tvForget, ImageView loginImage, LinearLayout ligons1Layout, TextView ligogt2Layout, TextView privacyText, TextView clickLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        // avatarImage holds the view passed as loginImage.
        this.avatarImage = loginImage;
    }
}
