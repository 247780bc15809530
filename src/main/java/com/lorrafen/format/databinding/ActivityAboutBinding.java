/*
 * Holds final references to six views, addLineLayout, appNameText, rootLayout, qqText, versionText
 * and zxingImage, which a subclass resolves and passes in so screen code can use them directly.
 */
package com.lorrafen.format.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addLineLayout;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final ImageView zxingImage;
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addLineLayout, TextView appNameText, RelativeLayout rootLayout, TextView qqText, TextView versionText, ImageView zxingImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLineLayout = addLineLayout;
        this.appNameText = appNameText;
        this.rootLayout = rootLayout;
        this.qqText = qqText;
        this.versionText = versionText;
        this.zxingImage = zxingImage;
    }
}
