/*
 * Binds a tabbed main layout of fifteen id'd views plus a root. A static id-to-slot table guides
 * mapBindings to fill a sixteen-slot array, whose entries are cast and passed to the superclass
 * grouped by view type. The root layout is kept in this class. A single dirtyFlags word under this
 * object's lock tracks pending work: invalidateAll sets it to 1 and schedules a rebind,
 * hasPendingBindings tests it for non-zero, and executeBindings resets it to 0.
 */
package com.lorrafen.format.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xiaomengqi.mobandaquan.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Ids use slots 1 through 15, and each tab contributes a row, an image and a text in that
        // order; for example, linTab2, imgTab2 and tvTab2 take slots 5, 6 and 7.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabLines, 1);
        viewIdMap.put(R.id.linTab1, 2);
        viewIdMap.put(R.id.imgTab1, 3);
        viewIdMap.put(R.id.tvTab1, 4);
        viewIdMap.put(R.id.linTab2, 5);
        viewIdMap.put(R.id.imgTab2, 6);
        viewIdMap.put(R.id.tvTab2, 7);
        viewIdMap.put(R.id.linTab3, 8);
        viewIdMap.put(R.id.imgTab3, 9);
        viewIdMap.put(R.id.tvTab3, 10);
        viewIdMap.put(R.id.linTab4, 11);
        viewIdMap.put(R.id.imgTab4, 12);
        viewIdMap.put(R.id.tvTab4, 13);
        viewIdMap.put(R.id.viewPager2, 14);
        viewIdMap.put(R.id.addLine, 15);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // The array has 16 slots: the root plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not slot: addLine (15), then the images 3, 6, 9, 12, the
        // tab rows 2, 5, 8, 11, tabLines (1), the texts 4, 7, 10, 13 and the ViewPager2 (14).
        // Moving a view to another slot means changing its cast here.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (androidx.viewpager2.widget.ViewPager2) bindings[14]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer value with 1, so a first pass is pending.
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
        // No observed fields are registered, since 0 is passed as the local field count.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound; only the flag is cleared.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
