/*
 * Holds final references to seven views of the format details layout. They are addLineLayout,
 * rootLayout, details1Layout, details2Layout, the NestedScrollView scrollView, workFormat0Layout
 * and workFormat1Layout.
 */
package com.lorrafen.format.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFormatDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addLineLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout details1Layout;
    @NonNull
    public final LinearLayout details2Layout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout workFormat0Layout;
    @NonNull
    public final LinearLayout workFormat1Layout;
    public ActivityFormatDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addLineLayout, RelativeLayout rootLayout, LinearLayout details1Layout, LinearLayout details1RootLayout, LinearLayout details2Layout, NestedScrollView scrollView, RelativeLayout tootLinLayout, LinearLayout workFormat0Layout, LinearLayout workFormat1Layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLineLayout = addLineLayout;
        this.rootLayout = rootLayout;
        this.details1Layout = details1Layout;
        this.details2Layout = details2Layout;
        this.scrollView = scrollView;
        this.workFormat0Layout = workFormat0Layout;
        this.workFormat1Layout = workFormat1Layout;
    }
}
