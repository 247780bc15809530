/*
 * Abstract data binding class for activity_details that holds each view as a final non-null field;
 * the matching Impl supplies the views through the constructor, and the class keeps no other
 * state.
 */
package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_details: the ad row, the root, the bottom button row, the list, the page
 * container (rootViews) and the three buttons (vipClick, vipClickLock, vipSignClick).
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout addLineLayout;
    /**
     * Children added to rootLayout from code take RelativeLayout.LayoutParams, unlike the
     * LinearLayout rows.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout pageContainer;
    @NonNull
    public final android.widget.TextView memberButton;
    @NonNull
    public final android.widget.TextView downloadButton;
    @NonNull
    public final android.widget.TextView buyButton;

    /**
     * Views arrive in this parameter order, which the Impl must follow; each is stored under the
     * field of the same name.
     */
    public ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addLineLayout
        , android.widget.RelativeLayout rootLayout
        , android.widget.LinearLayout bottomLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout pageContainer
        , android.widget.TextView memberButton
        , android.widget.TextView downloadButton
        , android.widget.TextView buyButton
    ) {
        // _localFieldCount is passed straight to ViewDataBinding before the views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addLineLayout = addLineLayout;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.pageContainer = pageContainer;
        this.memberButton = memberButton;
        this.downloadButton = downloadButton;
        this.buyButton = buyButton;
    }

}
