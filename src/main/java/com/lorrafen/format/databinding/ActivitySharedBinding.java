/*
 * Abstract holder for a sharing screen. Its constructor takes five views in a fixed order and
 * keeps the add-line layout, the root layout and the image view as fields; the OK button and
 * sharedAlg layout are not stored.
 */
package com.lorrafen.format.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySharedBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout addLineLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.ImageView qrCodeImage;

    /**
     * Subclasses must match this order, because the two LinearLayout parameters differ only by
     * position.
     */
    public ActivitySharedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addLineLayout
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView okButton
        , android.widget.LinearLayout sharedAlgLayout
        , android.widget.ImageView qrCodeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLineLayout = addLineLayout;
        this.rootLayout = rootLayout;
        this.qrCodeImage = qrCodeImage;
    }

}
