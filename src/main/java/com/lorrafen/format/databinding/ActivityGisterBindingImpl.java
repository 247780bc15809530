/*
 * Builds the view binding for a screen with thirteen id'd views plus a root. A static id-to-slot
 * table guides mapBindings, and the constructor casts each slot and hands it to the superclass in
 * that class's parameter order. The root layout is kept in this class. Binding state is one
 * dirtyFlags word guarded by this object's lock: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.lorrafen.format.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomengqi.mobandaquan.R;

public class ActivityGisterBindingImpl extends ActivityGisterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // There are no included layouts, so mapBindings gets null for that table.
        includedLayouts = null;
        // Each view id maps to its slot in the bindings array; slot 0 is left for the root, so the
        // ids use slots 1 through 13.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tops, 1);
        viewIdMap.put(R.id.name, 2);
        viewIdMap.put(R.id.pass, 3);
        viewIdMap.put(R.id.pass2, 4);
        viewIdMap.put(R.id.regis, 5);
        viewIdMap.put(R.id.click, 6);
        viewIdMap.put(R.id.linHttp333, 7);
        viewIdMap.put(R.id.switchCb, 8);
        viewIdMap.put(R.id.tvChecks, 9);
        viewIdMap.put(R.id.tvAgr, 10);
        viewIdMap.put(R.id.tvPri, 11);
        viewIdMap.put(R.id.close, 12);
        viewIdMap.put(R.id.adLin, 13);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout2;

    public ActivityGisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // The 14 is the array length: the root in slot 0 plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    public ActivityGisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 13
        // (adLin) goes first and slot 1 (tops) goes tenth. A slot whose view type does not match
        // its cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[7]
                , (com.xw.repo.XEditText) bindings[2]
                , (com.xw.repo.XEditText) bindings[3]
                , (com.xw.repo.XEditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
        );
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // root view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // This runs after the dirtyFlags initializer, so it replaces the all-ones value with 1 and
        // the first pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending.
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
        // Stores nothing and reports success for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to the superclass, so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is changed here.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
