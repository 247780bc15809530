/*
 * Holds final references to six views of a layout with a name input, two password inputs and an
 * agreement toggle. The inputs are the XEditText fields nameInput, passInput and passAgainInput.
 * The agreement toggle is agreeLayout with agreeBoxImage, and there is also an adLayout container.
 */
package com.lorrafen.format.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.XEditText;

public abstract class ActivityGisterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final LinearLayout agreeLayout;
    @NonNull
    public final XEditText nameInput;
    @NonNull
    public final XEditText passInput;
    @NonNull
    public final XEditText passAgainInput;
    @NonNull
    public final ImageView agreeBoxImage;
    public ActivityGisterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adLayout, RelativeLayout loginLayout, ImageView closeImage, LinearLayout agreeLayout, XEditText nameInput, XEditText passInput, XEditText passAgainInput, TextView registerText, ImageView agreeBoxImage, LinearLayout topLayout, TextView agreementText, TextView agreeHintText, TextView privacyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.agreeLayout = agreeLayout;
        this.nameInput = nameInput;
        this.passInput = passInput;
        this.passAgainInput = passAgainInput;
        this.agreeBoxImage = agreeBoxImage;
    }
}
