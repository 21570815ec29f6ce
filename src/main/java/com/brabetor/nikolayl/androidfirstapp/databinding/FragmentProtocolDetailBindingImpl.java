/*
 * Builds the concrete binding for fragment_protocol_detail by walking the inflated tree once into
 * a 12-slot array and passing the slots to the parent constructor. Slot 0 is the root FrameLayout,
 * slot 1 the RelativeLayout holding the include, slot 2 the included toolbar binding, and slots 3
 * to 11 the views that have ids. A two-bit dirty mask, always read and written under this object's
 * lock, records whether a rebind is due. The only binding work is clearing that mask and running
 * the toolbar's own pending bindings.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public class FragmentProtocolDetailBindingImpl extends FragmentProtocolDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the total slot count and must equal the 12 passed to mapBindings, or the array and
        // the indices below disagree.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 holds one include of app_bar_title_back, whose binding is placed in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_title_back"},
            new int[] {2},
            new int[] {R.layout.app_bar_title_back});
        // Maps each view id to its slot; mapBindings stores the view found with that id at this
        // index, and the private constructor reads it back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 3);
        sViewsWithIds.put(R.id.protocol_city_date, 4);
        sViewsWithIds.put(R.id.protocol_title, 5);
        sViewsWithIds.put(R.id.download_container, 6);
        sViewsWithIds.put(R.id.download_button, 7);
        sViewsWithIds.put(R.id.download_image, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.webView, 10);
        sViewsWithIds.put(R.id.info_download, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Both containers are kept only so their marker tags can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Bit 0x1 marks a change reported by the toolbar, bit 0x2 a full invalidation; -1 sets every
     * bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentProtocolDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the inflated tree before the private constructor casts
        // its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProtocolDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count, with slot 0 used by the toolbar registered below.
        // Each cast must match the slot assigned in the static block.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, so it is not read again as a
        // marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar as local field 0, so its change events arrive at onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.toolbar);
        // Tags the root with this binding, which lets DataBindingUtil.getBinding return it for
        // that view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its views are rebound along with this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the mask is 0x2, so this returns true without asking the
            // toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With the own mask clear, pending work in the include still counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the include's lifecycle-aware values follow the same owner.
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
        // Field id 0 means the toolbar as a whole changed; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits already set: a mask of 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the work, so a change flagged during the toolbar's rebind
            // sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, in step with this one.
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
