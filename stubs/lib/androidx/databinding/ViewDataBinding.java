/*
 * Stand-in for the unserved androidx.databinding runtime: ViewDataBinding, the base class of the
 * app's generated bindings (com.lorrafen.format.databinding.*BindingImpl). It keeps the members
 * those bindings call: the constructor, mapBindings, IncludedLayouts, setRootTag, requestRebind
 * and the abstract methods each Impl overrides.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** The arguments go unused: nothing observable is bound and nothing asks for the root. */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract void executeBindings();

    /**
     * The bindings declare no observable expressions, so a rebind is run at once instead of
     * waiting for the next frame.
     */
    protected void requestRebind() {
        executeBindings();
    }

    /** Ties this binding to its root view. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Walks the view tree from root: root goes to slot 0 and each view whose id is a key of
     * viewsWithIds goes to that key's slot (the first one found keeps it).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                          int numBindings, IncludedLayouts includes,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        // Unlike the library, which fills slots from the views' layout and binding_ tags and from
        // included layouts, this stub puts root in slot 0 and matches the other views by id only.
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /**
     * Describes bound layouts included by a layout. No layout of this app includes a bound
     * layout, so every binding passes null and this holds nothing.
     */
    public static class IncludedLayouts {
    }
}
