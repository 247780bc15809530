package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The constructor takes twelve views in a fixed order and sets the eleven fields from them.
 * headerImage comes from the headerView parameter.
 */
public abstract class FragmentFormatBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView headerImage;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout middleLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Subclasses must pass views in exactly this order. The three divider parameters are plain
     * View, so any view type fits those positions without a cast error.
     */
    public FragmentFormatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView headerView
        , android.widget.LinearLayout topLayout
        , android.widget.LinearLayout middleLayout
        , android.widget.LinearLayout bottomLayout
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout footerLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView footerText
    ) {
        // The final view fields can only be assigned after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
