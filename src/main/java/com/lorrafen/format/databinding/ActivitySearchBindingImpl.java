/*
 * Binds a search layout of sixteen id'd views plus a root, among them an EditText, three
 * RecyclerViews and a NestedScrollView. The static table gives each id a slot, mapBindings fills a
 * seventeen-slot array, and the constructor casts every slot into the superclass's parameter
 * order. This class declares no root field of its own and uses the inherited rootLayout. Pending
 * state is a lock-guarded dirtyFlags word: invalidateAll sets it to 1 and schedules a rebind, and
 * executeBindings clears it.
 */
package com.lorrafen.format.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomengqi.mobandaquan.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Ids use slots 1 through 16; the root takes slot 0.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.searchRel, 1);
        viewIdMap.put(R.id.tvAlgin1, 2);
        viewIdMap.put(R.id.clear, 3);
        viewIdMap.put(R.id.searchBtn, 4);
        viewIdMap.put(R.id.tvAlg3, 5);
        viewIdMap.put(R.id.tvxt, 6);
        viewIdMap.put(R.id.scrollView, 7);
        viewIdMap.put(R.id.tvWordVisible, 8);
        viewIdMap.put(R.id.recyView, 9);
        viewIdMap.put(R.id.tvPPTVisible, 10);
        viewIdMap.put(R.id.recyViewPPt, 11);
        viewIdMap.put(R.id.tvHTXY, 12);
        viewIdMap.put(R.id.recyViewHTXY, 13);
        viewIdMap.put(R.id.relNotdata, 14);
        viewIdMap.put(R.id.tvText, 15);
        viewIdMap.put(R.id.addLine, 16);
    }

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // The array has 17 slots: the root plus sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }

    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order: addLine (16) is first and the root (0) third. The three
        // RecyclerViews go in as recyView (9), recyViewHTXY (13) and recyViewPPt (11), and
        // tvAlgin1 (2) is the only EditText. A type that disagrees with its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        // rootLayout is the inherited field, not one declared in this class; slot 0 went to the
        // superclass as the third argument.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is updated.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
