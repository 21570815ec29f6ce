/*
 * Binds a dialog made of a root RelativeLayout, a title and a message TextView, and two
 * LinearLayout button containers. The constructor collects the views into a five-slot array
 * through mapBindings and hands them to the parent class by slot. It then marks everything dirty,
 * so the first executeBindings applies fonts to the title and message through
 * BaseActivity.setFont. There are no variables or observed fields, so after that first pass the
 * views are rebound only when invalidateAll is called again.
 */
package com.brabetor.nikolayl.androidfirstapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brabetor.nikolayl.androidfirstapp.R;

public class DialogMessageTitleWithButtonsBindingImpl extends DialogMessageTitleWithButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two button containers are found by view id, and slots 3 and 4 must match the
        // indices the constructor casts to LinearLayout. Slots 0 to 2 are located through their
        // layout tags instead.
        sViewsWithIds.put(R.id.buttonsSpecialContainer, 3);
        sViewsWithIds.put(R.id.buttonsContainer, 4);
    }
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogMessageTitleWithButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogMessageTitleWithButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // These three views were found by tag during mapBindings; their tags are cleared once they
        // are stored in fields.
        this.dialogMainLayout.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag executeBindings tests. Setting it queues the font pass,
                // and requestRebind schedules executeBindings.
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
        // No variables are held, so every id reports true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock so that an invalidateAll arriving later is
        // not lost; a flag set after this point causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Fonts are applied only when bit 0x1 was set, which means on the first bind or after
            // invalidateAll.
            com.brabetor.nikolayl.androidfirstapp.activities.BaseActivity.setFont(this.message, "one_400");
            com.brabetor.nikolayl.androidfirstapp.activities.BaseActivity.setFont(this.title, "one_700");
        }
    }
}
