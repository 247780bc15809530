/*
 * Holds the views of the fragment_my layout as typed, non-null fields, one per view id, so
 * fragment code can reach them without looking them up. A concrete subclass finds each view in the
 * inflated layout and passes it to the constructor. The fields are final: each is set exactly once
 * there and then stays fixed for the life of the binding.
 */
package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_my, each named after its id. The root LinearLayout is kept by the Impl.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView cancelUser;
    @NonNull
    public final android.widget.TextView clickSHared;
    @NonNull
    public final android.widget.RelativeLayout clickTop;
    @NonNull
    public final android.widget.ImageView imgBgvip;
    @NonNull
    public final android.widget.ImageView imgStatus;
    @NonNull
    public final android.widget.LinearLayout linBottom;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView out;
    @NonNull
    public final android.widget.TextView tvAbout;
    @NonNull
    public final android.widget.TextView tvClickFeek;
    @NonNull
    public final android.widget.TextView tvClickHttp;
    @NonNull
    public final android.widget.TextView tvClickyszc;

    /**
     * Each view argument lands in the field of the same name, so the argument order must match the
     * field list exactly.
     */
    public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelUser
        , android.widget.TextView clickSHared
        , android.widget.RelativeLayout clickTop
        , android.widget.ImageView imgBgvip
        , android.widget.ImageView imgStatus
        , android.widget.LinearLayout linBottom
        , android.widget.TextView name
        , android.widget.TextView out
        , android.widget.TextView tvAbout
        , android.widget.TextView tvClickFeek
        , android.widget.TextView tvClickHttp
        , android.widget.TextView tvClickyszc
    ) {
        // The base class keeps the root view and watches _localFieldCount observable fields; this
        // class adds none of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelUser = cancelUser;
        this.clickSHared = clickSHared;
        this.clickTop = clickTop;
        this.imgBgvip = imgBgvip;
        this.imgStatus = imgStatus;
        this.linBottom = linBottom;
        this.name = name;
        this.out = out;
        this.tvAbout = tvAbout;
        this.tvClickFeek = tvClickFeek;
        this.tvClickHttp = tvClickHttp;
        this.tvClickyszc = tvClickyszc;
    }

}
