/*
 * Fills the conference list item's view fields from a 10-slot array built by mapBindings and
 * tracks a single dirty bit. There are no includes, observed fields or variables. invalidateAll
 * therefore only sets that bit and schedules a rebind, and executeBindings only clears it.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

/**
 * Maps view slots 0 to 9. Slot 0 is the root mainContainer and slots 1 to 9 the nine views with
 * ids.
 */
public class ItemConferenceBindingImpl extends ItemConferenceBinding {

    /**
     * null because this layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.lock maps to slot 6, which is cast to ImageView for the base
        // constructor.
        sViewsWithIds.put(R.id.date_container, 1);
        sViewsWithIds.put(R.id.date_month, 2);
        sViewsWithIds.put(R.id.date_day, 3);
        sViewsWithIds.put(R.id.date_day_txt, 4);
        sViewsWithIds.put(R.id.conference_type, 5);
        sViewsWithIds.put(R.id.lock, 6);
        sViewsWithIds.put(R.id.conference_topic, 7);
        sViewsWithIds.put(R.id.city_days, 8);
        sViewsWithIds.put(R.id.banner, 9);
    }

    /**
     * All bits start set, so the item reports pending bindings until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemConferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemConferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The root in slot 0 is passed on as mainContainer, so it lives
        // in the base class instead of a private field here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The tag has served its purpose in mapping and is cleared.
        this.mainContainer.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind request finds a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and any non-zero value counts as pending.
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
        boolean variableSet = true;
            // true for any id and value, and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is observed, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
