/*
 * Supplies the concrete registration-screen binding. A static table maps each view ID of the
 * layout to a slot, the library walks the inflated tree once to fill a 36-slot array, and the
 * constructor hands those slots to the abstract parent in its parameter order. The layout has no
 * variables of its own, so the only tracked state is a dirty-flag word plus the included title bar
 * binding in slot 2. Invalidation marks a full rebind and schedules it, and executeBindings clears
 * the flags and forwards to the toolbar. hasPendingBindings and setLifecycleOwner also forward to
 * the toolbar, so the included layout stays in step with this one.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding {

    /**
     * Slot 1, the RelativeLayout, contains one app_bar_title_back include whose binding lands in
     * slot 2. The 36 is the total slot count and must equal the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the R.id of each view that has a field to its slot, 3 through 35. Slots 0 and 1 are the
     * root and the include's container, and slot 2 comes from the include table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_title_back"},
            new int[] {2},
            new int[] {com.brabetor.nikolayl.androidfirstapp.R.layout.app_bar_title_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.scroll_view, 3);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.registration_form, 4);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.info_text, 5);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.spinner_city, 6);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.info_text2, 7);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.spinner_specialty, 8);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.phone_title, 9);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.phone_container, 10);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.plus_, 11);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.editPhone, 12);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.info_text4, 13);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.personalData, 14);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_register, 15);
        // Example: additional_signin goes to slot 16, which the constructor passes as the first
        // view argument, so it ends up in the additionalSignin field.
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.additional_signin, 16);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.info_text5, 17);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_sign_in, 18);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.login_form, 19);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.info_text6, 20);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.plus__, 21);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.editPhoneLogin, 22);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.info_text7, 23);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_sign_in_login, 24);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.info_text9, 25);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_switch_to_registration, 26);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.code_form, 27);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.info_text8, 28);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.editCode, 29);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_send_code, 30);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.registration_complete, 31);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.info_text11, 32);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_purchase, 33);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_no_purchase, 34);
        sViewsWithIds.put(com.brabetor.nikolayl.androidfirstapp.R.id.button_continue, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Container of the include. It is kept here so its tag can be cleared, and it has no public
     * field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    // bit 0x1: toolbar changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings scans root once and fills a 36-entry array using sIncludes and sViewsWithIds;
     * the private constructor then receives that array.
     */
    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed local field, the toolbar, which is field 0 in
        // onFieldChange. Each cast takes the slot for its parameter; for example bindings[35] is
        // button_continue, passed as buttonContinue. Changing the table without changing the casts
        // would put the wrong view in a field or throw ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Switch) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (com.brabetor.nikolayl.androidfirstapp.customControls.SearchSpinner) bindings[6]
            , (com.brabetor.nikolayl.androidfirstapp.customControls.SearchSpinner) bindings[8]
            , (com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding) bindings[2]
            );
        // Slot 0 is the root FrameLayout. The tag used to locate it during mapping is cleared once
        // the view is captured.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the toolbar as a contained binding, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.toolbar);
        // Associates this binding with root so the library can find it again from the view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Schedules the first pass. Without it the toolbar would not run its bindings until
        // something else invalidated this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit instead of ORing it in. This happens
                // under the instance lock that onChangeToolbar and executeBindings also use.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately before the
        // rebind is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1L, with every bit set, so this returns true until the first
            // executeBindings. After that, only a toolbar change (0x1) or invalidateAll (0x2) sets
            // a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's flags are 0, pending work inside the included layout keeps the
        // answer true.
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
        // The base call only sets the owner for this binding, so it is forwarded to give the
        // included layout the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the toolbar, matching the count of 1 passed to
        // the parent constructor. Any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.brabetor.nikolayl.androidfirstapp.databinding.AppBarTitleBackBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets the toolbar bit 0x1. Returning true tells the base class the change
        // matters so that it schedules a rebind; other field ids are ignored.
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
            // The flags are cleared before any work, so a change that arrives during the pass sets
            // a bit again and leads to another pass instead of being lost. This layout sets
            // nothing on its own views, so the only step left is running the toolbar's pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
