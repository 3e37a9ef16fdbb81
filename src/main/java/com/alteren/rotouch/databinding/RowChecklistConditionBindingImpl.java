/*
 * Implements the checklist-condition row binding by keeping a bitmask of pending changes. On the
 * next rebind it copies the model's Condition into conditionCheckbox and shows imageRequiredLabel
 * only when RequireImage equals "1". setModel and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears the bits under the object's lock before updating views, so
 * changes made between frames collapse into one pass.
 */
package com.alteren.rotouch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.R;

public class RowChecklistConditionBindingImpl extends RowChecklistConditionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only separator is registered by ID, assigned to slot 3 of the
        // four-slot bindings array built by mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; the all-ones start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RowChecklistConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowChecklistConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the tags on the bound views once mapBindings has placed them in the bindings
        // array.
        this.conditionCheckbox.setTag(null);
        this.imageRequiredLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending 0x1, since 0x2 alone already
                // forces every view to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 3, the model, is accepted; any other ID returns false so the caller
        // knows nothing was applied.
        if (3 == variableId) {
            setModel((com.alteren.rotouch.DataClasses.CheckListConditions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.alteren.rotouch.DataClasses.CheckListConditions Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORed in so a pending invalidation bit is kept alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setModel arriving during this pass sets
            // fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCondition = null;
        com.alteren.rotouch.DataClasses.CheckListConditions model = mModel;
        java.lang.String modelRequireImage = null;
        boolean modelRequireImage1 = false;
        int modelRequireImageTrue01 = 0;

        // Either a new model (0x1) or invalidation (0x2) triggers the recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null; the equals call starts from the literal,
                // so a null RequireImage gives false instead of throwing.
                if (model != null) {
                    // read model.Condition
                    modelCondition = model.Condition;
                    // read model.RequireImage
                    modelRequireImage = model.RequireImage;
                }


                // read ("1").equals(model.RequireImage)
                modelRequireImage1 = ("1").equals(modelRequireImage);
            // The 0x8 and 0x4 bits record the chosen branch only in the local copy and are never
            // written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelRequireImage1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ("1").equals(model.RequireImage) ? 0 : 8
                modelRequireImageTrue01 = ((modelRequireImage1) ? (0) : (8));
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE: RequireImage "1" shows the label, and
        // any other value, including null, removes it from the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conditionCheckbox, modelCondition);
            this.imageRequiredLabel.setVisibility(modelRequireImageTrue01);
        }
    }

}
