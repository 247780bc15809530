/*
 * Resolves the format details layout's root and eight id'd views into a nine-slot array. It casts
 * each slot to the view type ActivityFormatDetailsBinding expects. No variables are bound.
 * mDirtyFlags is the only state: invalidateAll sets it and schedules a rebind, executeBindings
 * resets it, and hasPendingBindings reports whether it is nonzero.
 */
package com.lorrafen.format.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomengqi.mobandaquan.R;

public class ActivityFormatDetailsBindingImpl extends ActivityFormatDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Root is slot 0; ids fill slots 1 to 8, e.g. R.id.scrollView at slot 4 becomes the
        // NestedScrollView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tootLin, 1);
        sViewsWithIds.put(R.id.workFormat0, 2);
        sViewsWithIds.put(R.id.workFormat1, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.details1Root, 5);
        sViewsWithIds.put(R.id.details1, 6);
        sViewsWithIds.put(R.id.details2, 7);
        sViewsWithIds.put(R.id.addLine, 8);
    }

    public ActivityFormatDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityFormatDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: addLine 8, root 0, details1 6,
        // details1Root 5, details2 7, scrollView 4, tootLin 1, workFormat0 2, workFormat1 3.
        // Swapping two entries either throws ClassCastException or silently assigns the wrong view
        // when the types match.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the root layout's tag after mapping; setRootTag then lets the binding be found
        // from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the binding's monitor, shared with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing to store, so every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions, binding amounts to resetting the flag to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
