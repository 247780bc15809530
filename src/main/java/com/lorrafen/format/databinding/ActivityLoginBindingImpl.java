/*
 * Binds a six-view login layout plus its root. The static table gives each id a slot, mapBindings
 * fills a seven-slot array, and the constructor casts the slots into the superclass's parameter
 * order and keeps the root here. dirtyFlags, locked on this object, is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings.
 */
package com.lorrafen.format.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomengqi.mobandaquan.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Ids take slots 1 through 6; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.name, 1);
        viewIdMap.put(R.id.pass, 2);
        viewIdMap.put(R.id.click, 3);
        viewIdMap.put(R.id.regis, 4);
        viewIdMap.put(R.id.close, 5);
        viewIdMap.put(R.id.adLin, 6);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // The array has 7 slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: adLin in slot 6 is passed first, name (1) and
        // pass (2) become the two XEditText arguments, and regis (4) goes last.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.xw.repo.XEditText) bindings[1]
                , (com.xw.repo.XEditText) bindings[2]
                , (android.widget.RelativeLayout) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The dirtyFlags initializer has already run, so this replaces all ones with 1 and
        // requests a rebind.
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
        // Stores nothing and returns true for any id.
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
            // Only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
