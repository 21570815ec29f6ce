/*
 * Builds the concrete protocol-screen binding. An 8-slot table maps view IDs to slots 3 through 7,
 * the included title bar occupies slot 2 inside container slot 1, and slot 0 is the root
 * FrameLayout. The constructor casts the slots into the parent's fields and then schedules a first
 * pass. With no layout variables, the dirty flags only record a toolbar change or a full rebind.
 * Each pass, invalidation, pending-work check and lifecycle owner change is also forwarded to the
 * included title bar binding.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FregmentProtocolBlocddkBindingImpl extends FregmentProtocolBlocddkBinding {

    /**
     * One include sits in slot 1, and its binding goes to slot 2. The 8 is the total slot count
     * and matches the mapBindings call.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_title_back"},
            new int[] {2},
            new int[] {com.brabetor.nikolayl.androidfirstapp.R.layout.app_bar_title_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.scroll_view, 3);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.info_text, 4);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_registration_free, 5);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_subscribe, 6);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_decline, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    // bit 0x1: toolbar changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    public FregmentProtocolBlocddkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FregmentProtocolBlocddkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 declares the toolbar as the single observed field, id 0. Slots are chosen
        // per parameter: bindings[7] is button_decline and goes first because buttonDecline is the
        // first view parameter.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the toolbar as a contained binding, so rebinds it requests go through this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Ensures the toolbar's bindings run on the next pass even if nothing else changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding has separate flags, so it is invalidated on its own before the
        // rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until the first pass, because the flags start at -1L with every bit
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same owner, which the base call alone does not do.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets the toolbar bit 0x1. Returning true makes the base class schedule a
        // rebind.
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
            // Cleared first, so a change arriving during the pass is kept for the next one. The
            // only remaining work is the toolbar's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
