/*
 * Builds the concrete binding for fragment_protocols by collecting the inflated views into a
 * 10-slot array in one pass and handing them to the parent constructor. Slot 0 is the root
 * FrameLayout, slot 1 the RelativeLayout containing the include, slot 2 the app_bar binding, and
 * slots 3 to 9 the views with ids. A two-bit dirty mask, touched only under this object's lock,
 * decides whether a rebind is pending. Binding consists of clearing that mask and executing the
 * toolbar's pending bindings.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public class FragmentProtocolsBindingImpl extends FragmentProtocolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 10 here is the slot total and has to match the 10 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 1 contains a single include of app_bar, whose binding occupies slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"app_bar"},
            new int[] {2},
            new int[] {R.layout.app_bar});
        // Each id maps to the array slot where mapBindings stores that view; the casts in the
        // private constructor depend on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 3);
        sViewsWithIds.put(R.id.search_edit, 4);
        sViewsWithIds.put(R.id.search_cancel, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.protocol_header1, 7);
        sViewsWithIds.put(R.id.protocol_header2, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The two containers are kept only so the constructor can clear their marker tags.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * 0x1 records a change reported by the toolbar and 0x2 a full invalidation; the initial -1 has
     * all bits set until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentProtocolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is filled from the inflated tree before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProtocolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields; slot 0 is taken by the toolbar registered below. Each
        // cast must agree with the slot set in the static block.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.brabetor.nikolayl.androidfirstapp.databinding.AppBarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag mapBindings used to find this view, so it is no longer read as a marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the toolbar local field 0, so its change events reach onFieldChange with that id.
        setContainedBinding(this.toolbar);
        // Tags the root so DataBindingUtil.getBinding finds this binding for it.
        setRootTag(root);
        // Marks a full invalidation and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included app_bar too, so both rebind together.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Just after construction the mask is 0x2, so this answers true before checking the
            // toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this mask clear, pending work inside the include keeps this binding pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so its lifecycle-aware values track the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the only observed field; other ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.brabetor.nikolayl.androidfirstapp.databinding.AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.brabetor.nikolayl.androidfirstapp.databinding.AppBarBinding Toolbar, int fieldId) {
        // Field id 0 means the whole toolbar changed; other field ids are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR preserves earlier bits, so 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the work means a change flagged while the toolbar rebinds leaves a
            // new bit rather than being erased.
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings now, together with this one.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
