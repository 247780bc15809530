/*
 * Keeps final references to five views of the feedback layout: addLineLayout, clickText,
 * rootLayout, an XEditText held as phoneInput and a plain EditText held as feedbackEditText.
 */
package com.lorrafen.format.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.XEditText;

public abstract class ActivityFeekbackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addLineLayout;
    @NonNull
    public final TextView clickText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final XEditText phoneInput;
    @NonNull
    public final EditText feedbackEditText;
    public ActivityFeekbackBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addLineLayout, TextView clickText, RelativeLayout rootLayout, LinearLayout phoneLayout, XEditText phoneInput, EditText feedbackEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLineLayout = addLineLayout;
        this.clickText = clickText;
        this.rootLayout = rootLayout;
        this.phoneInput = phoneInput;
        this.feedbackEditText = feedbackEditText;
    }
}
