/*
 * Concrete binding for the searchable-list dialog. The constructor maps the layout into five
 * slots: slot 0 is the root, and slots 1 to 4 are found by view id. It passes the slots to the
 * parent constructor in that constructor's parameter order and marks the binding dirty. There are
 * no variables, observables or expressions, so executeBindings only clears the dirty flags and
 * never touches a view.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public class DialogSearchableListBindingImpl extends DialogSearchableListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices cast in the private constructor: 1 is the
        // container, 2 the edit text, 3 the cancel text and 4 the list.
        sViewsWithIds.put(R.id.search_container, 1);
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.search_cancel, 3);
        sViewsWithIds.put(R.id.listItems, 4);
    }
    /**
     * All bits are set until the constructor's invalidateAll reduces this to 0x1. Either way,
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogSearchableListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSearchableListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ListView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Only the root is located by tag, and its tag is cleared once it is mapped.
        this.dialogMainLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
