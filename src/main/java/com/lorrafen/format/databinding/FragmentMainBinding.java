/*
 * Abstract data binding class for fragment_main that renames the layout's ids into slot names. The
 * constructor takes the views under their id names in a fixed order (clickPpt, img, imgPpt,
 * linClick, ppt, tv, then tvAlgin1) and stores each under a top, featured, recommended or
 * searchEntry field, so code using the binding never sees the id numbering. Top and featured slots
 * share one id series, with the featured slots starting at 3, while recommended slots keep their
 * own numbering.
 */
package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The home page slots of fragment_main: 2 top and 6 featured slots (linClick1-8, img1-8, tv1-8),
 * 6 recommended slots (clickPpt1-6, imgPpt1-6, ppt1-6) and the search entry (tvAlgin1). The root
 * LinearLayout is kept by the Impl.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout topItem1;
    @NonNull
    public final android.widget.LinearLayout topItem2;
    /**
     * topImageN and topTitleN take img and tv ids 1 and 2, the same numbers as topItemN from
     * linClick.
     */
    @NonNull
    public final android.widget.ImageView topImage1;
    @NonNull
    public final android.widget.ImageView topImage2;
    @NonNull
    public final android.widget.TextView topTitle1;
    @NonNull
    public final android.widget.TextView topTitle2;
    /**
     * Featured slot N takes id number N + 2 in each series: featuredItem1 is linClick3 and
     * featuredItem6 is linClick8.
     */
    @NonNull
    public final android.widget.LinearLayout featuredItem1;
    @NonNull
    public final android.widget.LinearLayout featuredItem2;
    @NonNull
    public final android.widget.LinearLayout featuredItem3;
    @NonNull
    public final android.widget.LinearLayout featuredItem4;
    @NonNull
    public final android.widget.LinearLayout featuredItem5;
    @NonNull
    public final android.widget.LinearLayout featuredItem6;
    /**
     * The same offset holds for images: featuredImage4 comes from img6.
     */
    @NonNull
    public final android.widget.ImageView featuredImage1;
    @NonNull
    public final android.widget.ImageView featuredImage2;
    @NonNull
    public final android.widget.ImageView featuredImage3;
    @NonNull
    public final android.widget.ImageView featuredImage4;
    @NonNull
    public final android.widget.ImageView featuredImage5;
    @NonNull
    public final android.widget.ImageView featuredImage6;
    /**
     * And for titles: featuredTitle1 is tv3 and featuredTitle6 is tv8.
     */
    @NonNull
    public final android.widget.TextView featuredTitle1;
    @NonNull
    public final android.widget.TextView featuredTitle2;
    @NonNull
    public final android.widget.TextView featuredTitle3;
    @NonNull
    public final android.widget.TextView featuredTitle4;
    @NonNull
    public final android.widget.TextView featuredTitle5;
    @NonNull
    public final android.widget.TextView featuredTitle6;
    /**
     * Recommended slots take no offset: recommendedItemN is clickPptN for N from 1 to 6.
     */
    @NonNull
    public final android.widget.LinearLayout recommendedItem1;
    @NonNull
    public final android.widget.LinearLayout recommendedItem2;
    @NonNull
    public final android.widget.LinearLayout recommendedItem3;
    @NonNull
    public final android.widget.LinearLayout recommendedItem4;
    @NonNull
    public final android.widget.LinearLayout recommendedItem5;
    @NonNull
    public final android.widget.LinearLayout recommendedItem6;
    /**
     * recommendedImageN is imgPptN, so these images come from a series separate from img1 to img8.
     */
    @NonNull
    public final android.widget.ImageView recommendedImage1;
    @NonNull
    public final android.widget.ImageView recommendedImage2;
    @NonNull
    public final android.widget.ImageView recommendedImage3;
    @NonNull
    public final android.widget.ImageView recommendedImage4;
    @NonNull
    public final android.widget.ImageView recommendedImage5;
    @NonNull
    public final android.widget.ImageView recommendedImage6;
    /**
     * recommendedTitleN is pptN, likewise a series separate from tv1 to tv8.
     */
    @NonNull
    public final android.widget.TextView recommendedTitle1;
    @NonNull
    public final android.widget.TextView recommendedTitle2;
    @NonNull
    public final android.widget.TextView recommendedTitle3;
    @NonNull
    public final android.widget.TextView recommendedTitle4;
    @NonNull
    public final android.widget.TextView recommendedTitle5;
    @NonNull
    public final android.widget.TextView recommendedTitle6;
    /**
     * searchEntry is the tvAlgin1 view, a TextView here.
     */
    @NonNull
    public final android.widget.TextView searchEntry;

    /**
     * The Impl must follow this parameter order; a shift by one would put, for example, img1 into
     * the slot meant for img2 with no compile error, since neighbouring parameters share a type.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout clickPpt1
        , android.widget.LinearLayout clickPpt2
        , android.widget.LinearLayout clickPpt3
        , android.widget.LinearLayout clickPpt4
        , android.widget.LinearLayout clickPpt5
        , android.widget.LinearLayout clickPpt6
        , android.widget.ImageView img1
        , android.widget.ImageView img2
        , android.widget.ImageView img3
        , android.widget.ImageView img4
        , android.widget.ImageView img5
        , android.widget.ImageView img6
        , android.widget.ImageView img7
        , android.widget.ImageView img8
        , android.widget.ImageView imgPpt1
        , android.widget.ImageView imgPpt2
        , android.widget.ImageView imgPpt3
        , android.widget.ImageView imgPpt4
        , android.widget.ImageView imgPpt5
        , android.widget.ImageView imgPpt6
        , android.widget.LinearLayout linClick1
        , android.widget.LinearLayout linClick2
        , android.widget.LinearLayout linClick3
        , android.widget.LinearLayout linClick4
        , android.widget.LinearLayout linClick5
        , android.widget.LinearLayout linClick6
        , android.widget.LinearLayout linClick7
        , android.widget.LinearLayout linClick8
        , android.widget.TextView ppt1
        , android.widget.TextView ppt2
        , android.widget.TextView ppt3
        , android.widget.TextView ppt4
        , android.widget.TextView ppt5
        , android.widget.TextView ppt6
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
        , android.widget.TextView tv5
        , android.widget.TextView tv6
        , android.widget.TextView tv7
        , android.widget.TextView tv8
        , android.widget.TextView tvAlgin1
    ) {
        // ViewDataBinding takes the component and root before the slot fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        // Ids 1 and 2 of the linClick, img and tv series go to the two top slots.
        this.topItem1 = linClick1;
        this.topItem2 = linClick2;
        this.topImage1 = img1;
        this.topImage2 = img2;
        this.topTitle1 = tv1;
        this.topTitle2 = tv2;
        // From here linClick3 to linClick8 fill featured slots 1 to 6.
        this.featuredItem1 = linClick3;
        this.featuredItem2 = linClick4;
        this.featuredItem3 = linClick5;
        this.featuredItem4 = linClick6;
        this.featuredItem5 = linClick7;
        this.featuredItem6 = linClick8;
        // Images follow the same shift: img3 becomes featuredImage1.
        this.featuredImage1 = img3;
        this.featuredImage2 = img4;
        this.featuredImage3 = img5;
        this.featuredImage4 = img6;
        this.featuredImage5 = img7;
        this.featuredImage6 = img8;
        // Example: featuredTitle4 is tv6, since 4 + 2 = 6.
        this.featuredTitle1 = tv3;
        this.featuredTitle2 = tv4;
        this.featuredTitle3 = tv5;
        this.featuredTitle4 = tv6;
        this.featuredTitle5 = tv7;
        this.featuredTitle6 = tv8;
        // Recommended fields copy clickPpt, imgPpt and ppt one to one.
        this.recommendedItem1 = clickPpt1;
        this.recommendedItem2 = clickPpt2;
        this.recommendedItem3 = clickPpt3;
        this.recommendedItem4 = clickPpt4;
        this.recommendedItem5 = clickPpt5;
        this.recommendedItem6 = clickPpt6;
        this.recommendedImage1 = imgPpt1;
        this.recommendedImage2 = imgPpt2;
        this.recommendedImage3 = imgPpt3;
        this.recommendedImage4 = imgPpt4;
        this.recommendedImage5 = imgPpt5;
        this.recommendedImage6 = imgPpt6;
        this.recommendedTitle1 = ppt1;
        this.recommendedTitle2 = ppt2;
        this.recommendedTitle3 = ppt3;
        this.recommendedTitle4 = ppt4;
        this.recommendedTitle5 = ppt5;
        this.recommendedTitle6 = ppt6;
        // The search entry has no slot number and is stored as it comes.
        this.searchEntry = tvAlgin1;
    }

}
