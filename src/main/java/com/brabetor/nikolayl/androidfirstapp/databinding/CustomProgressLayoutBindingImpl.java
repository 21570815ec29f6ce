/*
 * Fills the progress layout's view fields from the inflated tree and runs an empty binding cycle,
 * because the layout declares no variables or expressions. mapBindings walks the root and stores
 * views at the slots given in sViewsWithIds, with the root at slot 0. The private constructor then
 * casts those slots into the typed fields. mDirtyFlags, guarded by synchronizing on this, tracks
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;
import com.brabetor.nikolayl.androidfirstapp.customControls.CustomLoaging;

public class CustomProgressLayoutBindingImpl extends CustomProgressLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: background to 1, progress_indicator_popup
        // to 2, progress_logo to 3. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.progress_indicator_popup, 2);
        sViewsWithIds.put(R.id.progress_logo, 3);
    }

    public CustomProgressLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: three id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; slot 0, the root,
        // becomes progressLayout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (CustomLoaging) bindings[2]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        // Clears the layout tag from the root now that mapBindings has read it; setRootTag then
        // records this binding on the root view.
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables; any nonzero value means a
                // rebind is pending.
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
        // No variable ids are stored; variableId and variable are never read.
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
            // With nothing to bind, executing only clears the flag, and hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
