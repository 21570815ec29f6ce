/*
 * Builds the concrete binding for fragment_purchase by gathering the inflated views into a 12-slot
 * array in one pass and passing them to the parent constructor. Slot 0 is the root FrameLayout,
 * slot 1 the RelativeLayout holding the include, slot 2 the app_bar_title_back binding, and slots
 * 3 to 11 the views with ids. A two-bit dirty mask, always accessed under this object's lock, says
 * whether a rebind is due. The binding step only clears that mask and runs the toolbar's pending
 * bindings.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public class FragmentPurchaseBindingImpl extends FragmentPurchaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the slot total and must equal the 12 passed to mapBindings, or slots and indices
        // fall out of step.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 holds one include of app_bar_title_back, bound into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_title_back"},
            new int[] {2},
            new int[] {R.layout.app_bar_title_back});
        // Maps each id to the slot where mapBindings stores that view; the private constructor's
        // casts rely on these indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.info_text, 4);
        sViewsWithIds.put(R.id.no_current_subscription, 5);
        sViewsWithIds.put(R.id.info_text2, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.restore_subscriptions, 8);
        sViewsWithIds.put(R.id.info_text3, 9);
        sViewsWithIds.put(R.id.terms, 10);
        sViewsWithIds.put(R.id.privacy_policy, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Both containers are kept only so the constructor can clear their marker tags.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * 0x1 flags a change reported by the toolbar and 0x2 a full invalidation; -1 keeps every bit
     * set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the inflated tree before the private constructor casts
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed field count, slot 0 being the toolbar registered below. Each cast must
        // match the slot assigned in the static block.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, so it is not taken as a marker
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar as local field 0, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.toolbar);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views rebind along with these.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the mask is 0x2, so this returns true without consulting
            // the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this mask clear, pending work in the include still makes this binding pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so its lifecycle-aware values follow it.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 is observed; any other localFieldId returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding Toolbar, int fieldId) {
        // Field id 0 means the toolbar changed as a whole; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR leaves earlier bits set, turning a mask of 0x2 into 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared first, so a change flagged during the toolbar's rebind sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, in step with this binding.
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
