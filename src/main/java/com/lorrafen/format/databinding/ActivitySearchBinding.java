package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_search under the short names SearchActivity reads: a searchRel, b clear,
 * c addLine, d recyView (Word), e recyViewHTXY (contracts), f recyViewPPt, g relNotdata,
 * h scrollView, i searchBtn, j tvAlg3, k tvAlgin1 (the keyword box), l tvHTXY, m tvPPTVisible,
 * n tvText, o tvWordVisible, p tvxt. rootLayout is the root view.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView d;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView e;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView f;
    @NonNull
    public final android.widget.LinearLayout g;
    @NonNull
    public final androidx.core.widget.NestedScrollView h;
    @NonNull
    public final android.widget.ImageView i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.EditText k;
    @NonNull
    public final android.widget.TextView l;
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addLine
        , android.widget.ImageView clear
        , android.widget.RelativeLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyView
        , androidx.recyclerview.widget.RecyclerView recyViewHTXY
        , androidx.recyclerview.widget.RecyclerView recyViewPPt
        , android.widget.LinearLayout relNotdata
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.ImageView searchBtn
        , android.widget.RelativeLayout searchRel
        , android.widget.TextView tvAlg3
        , android.widget.EditText tvAlgin1
        , android.widget.TextView tvHTXY
        , android.widget.TextView tvPPTVisible
        , android.widget.TextView tvText
        , android.widget.TextView tvWordVisible
        , android.widget.TextView tvxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = searchRel;
        this.b = clear;
        this.c = addLine;
        this.d = recyView;
        this.e = recyViewHTXY;
        this.f = recyViewPPt;
        this.g = relNotdata;
        this.h = scrollView;
        this.i = searchBtn;
        this.j = tvAlg3;
        this.k = tvAlgin1;
        this.l = tvHTXY;
        this.m = tvPPTVisible;
        this.n = tvText;
        this.o = tvWordVisible;
        this.p = tvxt;
        this.rootLayout = rootLayout;
    }

}
