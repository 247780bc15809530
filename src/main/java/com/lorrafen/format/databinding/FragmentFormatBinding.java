package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The constructor takes twelve views in a fixed order and sets the eleven fields from them;
 * the tabLines row is not kept.
 */
public abstract class FragmentFormatBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.LinearLayout tab1;
    @NonNull
    public final android.widget.LinearLayout tab2;
    @NonNull
    public final android.widget.LinearLayout tab3;
    @NonNull
    public final android.view.View tabLine1;
    @NonNull
    public final android.view.View tabLine2;
    @NonNull
    public final android.view.View tabLine3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tabText1;
    @NonNull
    public final android.widget.TextView tabText2;
    @NonNull
    public final android.widget.TextView tabText3;

    /**
     * Subclasses must pass views in exactly this order. The three tab line parameters are plain
     * View, so any view type fits those positions without a cast error.
     */
    public FragmentFormatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView searchButton
        , android.widget.LinearLayout tab1
        , android.widget.LinearLayout tab2
        , android.widget.LinearLayout tab3
        , android.view.View tabLine1
        , android.view.View tabLine2
        , android.view.View tabLine3
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout tabLines
        , android.widget.TextView tabText1
        , android.widget.TextView tabText2
        , android.widget.TextView tabText3
    ) {
        // The final view fields can only be assigned after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tabLine1 = tabLine1;
        this.tabLine2 = tabLine2;
        this.tabLine3 = tabLine3;
        this.recyclerView = recyclerView;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
    }

}
