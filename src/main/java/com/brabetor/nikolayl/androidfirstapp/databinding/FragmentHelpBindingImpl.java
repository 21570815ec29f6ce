/*
 * Fills the help fragment's view fields from a 6-slot array built by mapBindings. It drives the
 * nested app_bar_help binding from its own dirty flags. Invalidation and app bar change reports
 * set bits. executeBindings clears them and rebinds the app bar, and no variables are bound.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

/**
 * Maps view slots 0 to 5. Slot 0 is the root FrameLayout, slot 1 the RelativeLayout holding the
 * include, slot 2 the app bar binding, and slots 3 to 5 the three views with ids.
 */
public class FragmentHelpBindingImpl extends FragmentHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1's view holds the app_bar_help include, whose binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_help"},
            new int[] {2},
            new int[] {R.layout.app_bar_help});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.webView maps to slot 3, which the private constructor casts to
        // WebView.
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.last_data_update, 4);
        sViewsWithIds.put(R.id.button_no_subscription, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Every bit starts set, so a new binding is pending until executeBindings first runs. Bit 0
     * stands for the app bar and bit 1 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six-slot array must exist before the final fields are assigned, so it is built here
        // and passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the app bar at index 0. Slots are passed in the base
        // constructor's order: 5, 4, 2, 3.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.brabetor.nikolayl.androidfirstapp.databinding.AppBarHelpBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings has finished with this tag, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this object the app bar binding's container, so the app bar is rebound through it.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Comes last, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 1 set, which is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x2L;
        }
        // A full invalidation also has to reach the app bar's views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the app bar counts even when this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // true for any id and any value, and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The app bar follows the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, the app bar, is handled. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.brabetor.nikolayl.androidfirstapp.databinding.AppBarHelpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.brabetor.nikolayl.androidfirstapp.databinding.AppBarHelpBinding Toolbar, int fieldId) {
        // Only field id 0 sets bit 0; for example, 0x2 becomes 0x3. Any other field id returns
        // false without touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested run, so a change made during it is recorded
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
