/*
 * Abstract data binding class for activity_main that exposes its views as final fields set once by
 * the constructor. Each tab is a numbered triple: tabN is the container, tabIconN its icon and
 * tabTextN its label, with the same N across the three.
 */
package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The four tabs (container, icon, label), the tab row, the pager and the ad row of
 * activity_main. The root RelativeLayout is kept by the Impl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.ImageView tabIcon1;
    @NonNull
    public final android.widget.ImageView tabIcon2;
    @NonNull
    public final android.widget.ImageView tabIcon3;
    @NonNull
    public final android.widget.ImageView tabIcon4;
    @NonNull
    public final android.widget.LinearLayout tab1;
    @NonNull
    public final android.widget.LinearLayout tab2;
    @NonNull
    public final android.widget.LinearLayout tab3;
    @NonNull
    public final android.widget.LinearLayout tab4;
    @NonNull
    public final android.widget.LinearLayout tabLines;
    @NonNull
    public final android.widget.TextView tabText1;
    @NonNull
    public final android.widget.TextView tabText2;
    @NonNull
    public final android.widget.TextView tabText3;
    @NonNull
    public final android.widget.TextView tabText4;
    /**
     * viewPager is a ViewPager2, so its pages come from a RecyclerView.Adapter such as
     * FragmentStateAdapter rather than the older PagerAdapter.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The Impl must pass views in this exact order: ad row, the four icons, the four containers,
     * the tab row, the four labels, then the pager.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , android.widget.ImageView tabIcon1
        , android.widget.ImageView tabIcon2
        , android.widget.ImageView tabIcon3
        , android.widget.ImageView tabIcon4
        , android.widget.LinearLayout tab1
        , android.widget.LinearLayout tab2
        , android.widget.LinearLayout tab3
        , android.widget.LinearLayout tab4
        , android.widget.LinearLayout tabLines
        , android.widget.TextView tabText1
        , android.widget.TextView tabText2
        , android.widget.TextView tabText3
        , android.widget.TextView tabText4
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // ViewDataBinding receives the component and root before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.tabIcon1 = tabIcon1;
        this.tabIcon2 = tabIcon2;
        this.tabIcon3 = tabIcon3;
        this.tabIcon4 = tabIcon4;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tabLines = tabLines;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
        this.tabText4 = tabText4;
        this.viewPager = viewPager;
    }

}
