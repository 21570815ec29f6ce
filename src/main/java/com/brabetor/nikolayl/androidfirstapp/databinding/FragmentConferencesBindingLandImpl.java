/*
 * Connects the landscape conferences layout to typed view fields and drives the nested app bar
 * binding from this object's dirty flags. mapBindings first walks the view tree into a 26-entry
 * array. The private constructor then casts each slot and hands it to the shared base class.
 * invalidateAll and app bar change reports set flag bits. executeBindings clears those bits and
 * then rebinds the app bar, which is the only binding work because no variables are bound.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

/**
 * Binds layout-land/fragment_conferences. Maps view slots 0 to 25. Slot 0 is the root FrameLayout,
 * slot 1 the RelativeLayout holding the include, slot 2 the app bar binding, and slots 3 to 25
 * the views with ids.
 */
public class FragmentConferencesBindingLandImpl extends FragmentConferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One array entry per slot, 26 in all, so the app bar binding and the views share a single
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1's view contains the app_bar include. Its binding goes to slot 2, inflated from
        // R.layout.app_bar.
        sIncludes.setIncludes(1, 
            new String[] {"app_bar"},
            new int[] {2},
            new int[] {R.layout.app_bar});
        // Maps each view id to its array slot. For example, R.id.recycler_view maps to slot 7,
        // which the private constructor casts to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_previous, 3);
        sViewsWithIds.put(R.id.year_title, 4);
        sViewsWithIds.put(R.id.button_next, 5);
        sViewsWithIds.put(R.id.calendar, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.filter_back_dispose_tap, 8);
        sViewsWithIds.put(R.id.filter_container, 9);
        sViewsWithIds.put(R.id.filter_type_container, 10);
        sViewsWithIds.put(R.id.filter_type, 11);
        sViewsWithIds.put(R.id.filter_city_container, 12);
        sViewsWithIds.put(R.id.filter_city, 13);
        sViewsWithIds.put(R.id.filter_medical_type_container, 14);
        sViewsWithIds.put(R.id.filter_medical_type, 15);
        sViewsWithIds.put(R.id.filter_registry_container, 16);
        sViewsWithIds.put(R.id.filter_registry, 17);
        sViewsWithIds.put(R.id.apply_filter, 18);
        sViewsWithIds.put(R.id.apply_filter_text, 19);
        sViewsWithIds.put(R.id.clear_filter, 20);
        sViewsWithIds.put(R.id.clear_filter_text, 21);
        sViewsWithIds.put(R.id.message_container, 22);
        sViewsWithIds.put(R.id.message, 23);
        sViewsWithIds.put(R.id.webview, 24);
        sViewsWithIds.put(R.id.close, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Every bit is set at creation, so hasPendingBindings reports true until executeBindings first
     * runs. Bit 0 stands for the app bar and bit 1 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentConferencesBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to exist before the final fields are assigned, hence the chained
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentConferencesBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar at index 0. The cast list follows the base
        // constructor's parameter order, so a slot change needs both the id map and this list
        // updated.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.github.sundeepk.compactcalendarview.CompactCalendarView) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.brabetor.nikolayl.androidfirstapp.databinding.AppBarBinding) bindings[2]
            , (android.webkit.WebView) bindings[24]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag was only needed to locate this view during mapping, so it is reset.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this object the app bar binding's container, so rebinding the app bar is driven
        // from here.
        setContainedBinding(this.toolbar);
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        // Called only after all fields are assigned, so the scheduled rebind works on a finished
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1 alone. hasPendingBindings treats any non-zero
                // value as pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the app bar too makes a full rebind cover its views.
        toolbar.invalidateAll();
        // Asks for a rebind later instead of binding on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with every writer of the flags; the app bar check
            // happens after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id and value, null included, yields true, and nothing is kept.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the app bar's observed data follows the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the app bar binding. Every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.brabetor.nikolayl.androidfirstapp.databinding.AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.brabetor.nikolayl.androidfirstapp.databinding.AppBarBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0; for example, the 0x2 left by invalidateAll becomes 0x3. The true
        // result reports the change as relevant. Other field ids return false and leave the flags
        // as they are.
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
            // Clearing first means a change reported while the app bar rebinds sets a bit again
            // and is not lost.
            mDirtyFlags = 0;
        }
        // The app bar's pending bindings run inside this pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
