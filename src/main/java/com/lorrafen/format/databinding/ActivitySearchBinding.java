/*
 * Abstract data binding class for activity_search that exposes its views as final fields. The
 * constructor takes the views in an order of its own that differs from the field order; assignment
 * is by name, so only the parameter order binds the Impl.
 */
package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_search, each named after its id: recyView holds the Word results,
 * recyViewPPt the PPT results and recyViewHTXY the contracts; tvAlgin1 is the keyword box.
 * rootLayout is the root view.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout searchRel;
    @NonNull
    public final android.widget.ImageView clear;
    @NonNull
    public final android.widget.LinearLayout addLine;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyViewHTXY;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyViewPPt;
    @NonNull
    public final android.widget.LinearLayout relNotdata;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.ImageView searchBtn;
    @NonNull
    public final android.widget.TextView tvAlg3;
    /**
     * tvAlgin1 is an EditText here, while the same id in fragment_main is a TextView, so the same
     * id means a different view type in each layout.
     */
    @NonNull
    public final android.widget.EditText tvAlgin1;
    @NonNull
    public final android.widget.TextView tvHTXY;
    @NonNull
    public final android.widget.TextView tvPPTVisible;
    @NonNull
    public final android.widget.TextView tvText;
    @NonNull
    public final android.widget.TextView tvWordVisible;
    @NonNull
    public final android.widget.TextView tvxt;
    /**
     * rootLayout is declared last but is the third view argument of the constructor.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Example of the mismatch: searchRel is the first field but the tenth view parameter, after
     * addLine, clear, rootLayout, the three lists, relNotdata, scrollView and searchBtn.
     */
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
        // Views are assigned only after ViewDataBinding has the component and root.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchRel = searchRel;
        this.clear = clear;
        this.addLine = addLine;
        this.recyView = recyView;
        this.recyViewHTXY = recyViewHTXY;
        this.recyViewPPt = recyViewPPt;
        this.relNotdata = relNotdata;
        this.scrollView = scrollView;
        this.searchBtn = searchBtn;
        this.tvAlg3 = tvAlg3;
        this.tvAlgin1 = tvAlgin1;
        this.tvHTXY = tvHTXY;
        this.tvPPTVisible = tvPPTVisible;
        this.tvText = tvText;
        this.tvWordVisible = tvWordVisible;
        this.tvxt = tvxt;
        this.rootLayout = rootLayout;
    }

}
