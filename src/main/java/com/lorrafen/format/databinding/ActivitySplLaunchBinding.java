/*
 * Abstract holder with a single view field, set from the RelativeLayout passed in as its only view
 * argument.
 */
package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout industryActivityLayout;

    public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout industryActivityLayout
    ) {
        // Keeps only the inner layout; the root is held by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.industryActivityLayout = industryActivityLayout;
    }

}
