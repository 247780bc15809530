/*
 * Binds the main fragment layout to its views, without any layout variables. mapBindings fills a
 * 44-slot array, with slot 0 for the root LinearLayout and slots 1 to 43 for the ids in the static
 * map. The second constructor then passes those views to the parent in the parent's own parameter
 * order. With no expressions or observed fields, the dirty flag only records whether
 * executeBindings has run since construction or since invalidateAll.
 */
package com.lorrafen.format.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomengqi.mobandaquan.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header text takes slot 1, ahead of every group.
        sViewsWithIds.put(R.id.tvAlgin1, 1);
        // The eight click rows use a stride of three. For item N, linClickN is 3N-1, imgN is 3N
        // and tvN is 3N+1, so item 1 uses 2, 3 and 4 and item 8 uses 23, 24 and 25.
        sViewsWithIds.put(R.id.linClick1, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.linClick2, 5);
        sViewsWithIds.put(R.id.img2, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.linClick3, 8);
        sViewsWithIds.put(R.id.img3, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.linClick4, 11);
        sViewsWithIds.put(R.id.img4, 12);
        sViewsWithIds.put(R.id.tv4, 13);
        sViewsWithIds.put(R.id.linClick5, 14);
        sViewsWithIds.put(R.id.img5, 15);
        sViewsWithIds.put(R.id.tv5, 16);
        sViewsWithIds.put(R.id.linClick6, 17);
        sViewsWithIds.put(R.id.img6, 18);
        sViewsWithIds.put(R.id.tv6, 19);
        sViewsWithIds.put(R.id.linClick7, 20);
        sViewsWithIds.put(R.id.img7, 21);
        sViewsWithIds.put(R.id.tv7, 22);
        sViewsWithIds.put(R.id.linClick8, 23);
        sViewsWithIds.put(R.id.img8, 24);
        sViewsWithIds.put(R.id.tv8, 25);
        // The six PPT groups continue the stride from 26. For group K, clickPptK is 23+3K, imgPptK
        // is 24+3K and pptK is 25+3K, so group 6 ends at 41, 42 and 43.
        sViewsWithIds.put(R.id.clickPpt1, 26);
        sViewsWithIds.put(R.id.imgPpt1, 27);
        sViewsWithIds.put(R.id.ppt1, 28);
        sViewsWithIds.put(R.id.clickPpt2, 29);
        sViewsWithIds.put(R.id.imgPpt2, 30);
        sViewsWithIds.put(R.id.ppt2, 31);
        sViewsWithIds.put(R.id.clickPpt3, 32);
        sViewsWithIds.put(R.id.imgPpt3, 33);
        sViewsWithIds.put(R.id.ppt3, 34);
        sViewsWithIds.put(R.id.clickPpt4, 35);
        sViewsWithIds.put(R.id.imgPpt4, 36);
        sViewsWithIds.put(R.id.ppt4, 37);
        sViewsWithIds.put(R.id.clickPpt5, 38);
        sViewsWithIds.put(R.id.imgPpt5, 39);
        sViewsWithIds.put(R.id.ppt5, 40);
        sViewsWithIds.put(R.id.clickPpt6, 41);
        sViewsWithIds.put(R.id.imgPpt6, 42);
        sViewsWithIds.put(R.id.ppt6, 43);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the highest slot, 43, plus one. A newly mapped id needs a new slot and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor and is grouped by field, not by slot.
        // The PPT rows come first, then all ImageViews, then the click rows, then the TextViews,
        // with slot 1 last. A cast that does not match the view's class throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[35]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[41]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[18]
            , (ImageView) bindings[21]
            , (ImageView) bindings[24]
            , (ImageView) bindings[27]
            , (ImageView) bindings[30]
            , (ImageView) bindings[33]
            , (ImageView) bindings[36]
            , (ImageView) bindings[39]
            , (ImageView) bindings[42]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[28]
            , (TextView) bindings[31]
            , (TextView) bindings[34]
            , (TextView) bindings[37]
            , (TextView) bindings[40]
            , (TextView) bindings[43]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[22]
            , (TextView) bindings[25]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0 set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted as set, and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
