package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_my under the short names MyFragment reads: a cancelUser, b clickSHared,
 * c clickTop, d imgBgvip, e imgStatus, f linBottom, g name, h out, i tvAbout, j tvClickFeek,
 * k tvClickHttp, l tvClickyszc. The root LinearLayout is kept by the Impl.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final android.widget.RelativeLayout c;
    @NonNull
    public final android.widget.ImageView d;
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final android.widget.LinearLayout f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.widget.TextView l;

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
        super(_bindingComponent, _root, _localFieldCount);
        this.a = cancelUser;
        this.b = clickSHared;
        this.c = clickTop;
        this.d = imgBgvip;
        this.e = imgStatus;
        this.f = linBottom;
        this.g = name;
        this.h = out;
        this.i = tvAbout;
        this.j = tvClickFeek;
        this.k = tvClickHttp;
        this.l = tvClickyszc;
    }

}
