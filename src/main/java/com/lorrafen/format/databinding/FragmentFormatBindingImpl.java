/*
 * Binds the format fragment layout to typed view fields, with no layout variables. The static map
 * gives each view id a slot, the first constructor fills a 13-slot array from the view tree, and
 * the second constructor passes those slots to the parent in its parameter order. With no
 * expressions to evaluate, a rebind only clears the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.xiaomengqi.mobandaquan.R;

public class FragmentFormatBindingImpl extends FragmentFormatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 must each be used once and stay below the count given to mapBindings,
        // because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clickSear, 11);
        sViewsWithIds.put(R.id.linTab1, 2);
        sViewsWithIds.put(R.id.tvTab1, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.linTab2, 5);
        sViewsWithIds.put(R.id.tvTab2, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.linTab3, 8);
        sViewsWithIds.put(R.id.tvTab3, 9);
        sViewsWithIds.put(R.id.line3, 10);
        sViewsWithIds.put(R.id.recyView, 12);
        sViewsWithIds.put(R.id.tabLines, 1);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers the root plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, not slot order, so the ImageView from
        // slot 11 comes first. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (View) bindings[4]
            , (View) bindings[7]
            , (View) bindings[10]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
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
            // Stays true from construction or invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, while no value is kept.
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
            // Nothing is evaluated, so resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
