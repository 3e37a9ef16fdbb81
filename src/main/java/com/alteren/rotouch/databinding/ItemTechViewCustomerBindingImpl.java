/*
 * Binds one row layout to a TIPData model by copying its Description into the description label.
 * The public constructor lets mapBindings collect the views into a ten-slot array, passes them to
 * the base class in its parameter order, then calls invalidateAll so a first bind is scheduled.
 * setModel and invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and rewrites the label text whenever either
 * bit is set.
 */
package com.alteren.rotouch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alteren.rotouch.R;

public class ItemTechViewCustomerBindingImpl extends ItemTechViewCustomerBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array for slots 2 to 9; slots 0 and 1 are read by
        // the constructor too and are the two views whose tags it clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.priority_description_label, 2);
        sViewsWithIds.put(R.id.priority_label, 3);
        sViewsWithIds.put(R.id.time_label, 4);
        sViewsWithIds.put(R.id.checklist_action, 5);
        sViewsWithIds.put(R.id.clock_action, 6);
        sViewsWithIds.put(R.id.finish_action, 7);
        sViewsWithIds.put(R.id.edit_action, 8);
        sViewsWithIds.put(R.id.change_technician_action, 9);
    }

    public ItemTechViewCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array and must exceed the highest slot used (9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTechViewCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; the 0 is the count of
        // observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the two mapped views once their references are held.
        this.actionsContainer.setTag(null);
        this.descriptionLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the label is filled even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from the model bit 0x1;
                // executeBindings tests the mask 0x3, so either one rewrites the label.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit remains, that is until executeBindings has
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 3 leaves variableSet false, so the caller learns this binding does not
        // own that variable.
        boolean variableSet = true;
        // 3 is the binding id of the "model" variable
        if (3 == variableId) {
            setModel((com.alteren.rotouch.DataClasses.TIPData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.alteren.rotouch.DataClasses.TIPData Model) {
        // The field is written before the dirty bit, so a pass triggered by the bit reads the new
        // model; property 3 is announced, then a rebind is requested.
        this.mModel = Model;
        synchronized(this) {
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
        // Copying and clearing the flags under the lock means a setModel arriving after this point
        // sets its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.alteren.rotouch.DataClasses.TIPData Model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.Description
        java.lang.String modelDescription = null;



        // A null model leaves modelDescription null, so the label text is cleared rather than
        // kept.
        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {


            modelDescription = Model.Description;
        }
        // Example: after setModel alone the flags are 0x1, and 0x1 & 0x3 is 1, so the text is set;
        // with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabel, modelDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
