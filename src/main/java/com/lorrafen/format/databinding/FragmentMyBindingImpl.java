/*
 * Binds the profile fragment layout to typed views, with no layout variables. A 13-slot array is
 * filled from the view tree through the static id map, with slot 0 as the root LinearLayout. The
 * views are then passed to the parent in its parameter order. Since nothing is bound by
 * expression, the dirty flag only tracks whether a pass has run.
 */
package com.lorrafen.format.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xiaomengqi.mobandaquan.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The entries are listed out of slot order; only the pairs matter, and slots 1 to 12 are
        // each used once.
        sViewsWithIds.put(R.id.clickSHared, 8);
        sViewsWithIds.put(R.id.imgBgvip, 4);
        sViewsWithIds.put(R.id.clickTop, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.cancelUser, 12);
        sViewsWithIds.put(R.id.out, 11);
        sViewsWithIds.put(R.id.linBottom, 10);
        sViewsWithIds.put(R.id.tvAbout, 9);
        sViewsWithIds.put(R.id.tvClickFeek, 5);
        sViewsWithIds.put(R.id.imgStatus, 3);
        sViewsWithIds.put(R.id.tvClickHttp, 7);
        sViewsWithIds.put(R.id.tvClickyszc, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is the TextView in slot 12 and the third is the RelativeLayout in
        // slot 1, which matches the parent's parameters rather than slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays pending until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bindings, the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
