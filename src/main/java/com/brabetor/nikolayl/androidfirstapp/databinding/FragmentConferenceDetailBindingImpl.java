/*
 * Concrete binding for the conference detail fragment, whose only direct work is setting the bold
 * font on five title labels. The constructor maps the layout into 30 slots. The root FrameLayout
 * and a RelativeLayout (slots 0 and 1) and the five title labels (slots 2 to 6) are found by tag,
 * and slots 8 to 29 by view id. Slot 7 holds the app_bar_title_back layout included inside slot 1.
 * That toolbar binding is registered as a contained binding, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all cascade into it, and a change it reports sets a local
 * dirty bit.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public class FragmentConferenceDetailBindingImpl extends FragmentConferenceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty slots in total. The include entry places app_bar_title_back inside the view in
        // slot 1 and stores its binding in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_title_back"},
            new int[] {7},
            new int[] {com.brabetor.nikolayl.androidfirstapp.R.layout.app_bar_title_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot index that the private constructor casts. For example,
        // R.id.banner goes to 29, which is cast to ImageView and passed as banner.
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.main_container, 10);
        sViewsWithIds.put(R.id.conference_topic, 11);
        sViewsWithIds.put(R.id.button_map, 12);
        sViewsWithIds.put(R.id.map_icon, 13);
        sViewsWithIds.put(R.id.location_city, 14);
        sViewsWithIds.put(R.id.button_phone, 15);
        sViewsWithIds.put(R.id.phone_icon, 16);
        sViewsWithIds.put(R.id.phone_number, 17);
        sViewsWithIds.put(R.id.button_calendar, 18);
        sViewsWithIds.put(R.id.calendar, 19);
        sViewsWithIds.put(R.id.button_share, 20);
        sViewsWithIds.put(R.id.share, 21);
        sViewsWithIds.put(R.id.organization_value, 22);
        sViewsWithIds.put(R.id.link1, 23);
        sViewsWithIds.put(R.id.link2, 24);
        sViewsWithIds.put(R.id.address, 25);
        sViewsWithIds.put(R.id.users_number, 26);
        sViewsWithIds.put(R.id.countries, 27);
        sViewsWithIds.put(R.id.rate, 28);
        sViewsWithIds.put(R.id.banner, 29);
    }
    /**
     * All bits are set at construction, and the constructor's invalidateAll narrows this to 0x2.
     * Bit 0x2 means a full rebind; bit 0x1 means the toolbar reported a change.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The RelativeLayout in slot 1 that hosts the included toolbar. Like the FrameLayout root, it
     * has no public field in the parent.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentConferenceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentConferenceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the toolbar binding observable field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            );
        this.addressTitle.setTag(null);
        this.countriesTitle.setTag(null);
        // The parent does not expose the root and slot-1 containers, so they are cast and kept
        // here. Their tags, like the title labels', are cleared after mapping.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.organizationTitle.setTag(null);
        this.rateTitle.setTag(null);
        // Makes the toolbar a child binding, so its changes reach onFieldChange and its rebinds
        // run through this binding.
        setContainedBinding(this.toolbar);
        this.usersNumberTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. The toolbar is invalidated separately because it
                // keeps its own flags.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the toolbar binding; any other id is ignored and reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for any change of the included binding
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records the toolbar change. executeBindings clears it, but only
                        // the 0x2 branch does work here; the toolbar itself is rebound by
                        // executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit triggers the fonts. A toolbar-only change (flags 0x1) skips
        // this block and just rebinds the toolbar.
        if ((dirtyFlags & 0x2L) != 0) {
            com.brabetor.nikolayl.androidfirstapp.activities.BaseActivity.setFont(this.addressTitle, "bold");
            com.brabetor.nikolayl.androidfirstapp.activities.BaseActivity.setFont(this.countriesTitle, "bold");
            com.brabetor.nikolayl.androidfirstapp.activities.BaseActivity.setFont(this.organizationTitle, "bold");
            com.brabetor.nikolayl.androidfirstapp.activities.BaseActivity.setFont(this.rateTitle, "bold");
            com.brabetor.nikolayl.androidfirstapp.activities.BaseActivity.setFont(this.usersNumberTitle, "bold");
        }
        // Runs whatever the flags are; the toolbar binding decides from its own dirty state
        // whether anything changes.
        executeBindingsOn(toolbar);
    }
}
