/*
 * Abstract holder for a fragment with three LinearLayout rows; it takes them in a fixed order and
 * stores each in its own field.
 */
package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAppBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout workFormatLayout;
    @NonNull
    public final android.widget.LinearLayout workFormat0Layout;
    @NonNull
    public final android.widget.LinearLayout workFormat2Layout;

    /**
     * All three parameters share one type, so a subclass that swaps two arguments compiles and
     * runs but binds the wrong rows.
     */
    public FragmentAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout workFormatLayout
        , android.widget.LinearLayout workFormat0Layout
        , android.widget.LinearLayout workFormat2Layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.workFormatLayout = workFormatLayout;
        this.workFormat0Layout = workFormat0Layout;
        this.workFormat2Layout = workFormat2Layout;
    }

}
