/*
 * Fills the data location dialog binding. The public constructor has mapBindings collect the root
 * and 22 id-mapped views into a 23-slot array, and the private constructor casts each slot to the
 * type the superclass constructor expects. Slot 0 is the root ConstraintLayout, and slots 1 to 22
 * follow the id table in the static block. There are no variables or observed fields, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test the dirty flag,
 * and setVariable accepts any id without storing it.
 */
package com.alteren.rotouch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alteren.rotouch.R;

public class FragmentDataLocationDialogBindingImpl extends FragmentDataLocationDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the indexes cast in the private constructor; for
        // example, advanced_checkbox at 20 is cast to MaterialCheckBox and passed as the first
        // view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.connection_type_radio_group, 2);
        sViewsWithIds.put(R.id.cloud_data_radio_button, 3);
        sViewsWithIds.put(R.id.local_data_radio_button, 4);
        sViewsWithIds.put(R.id.cim_label, 5);
        sViewsWithIds.put(R.id.cim_input, 6);
        sViewsWithIds.put(R.id.cim_group, 7);
        sViewsWithIds.put(R.id.local_data_location_label, 8);
        sViewsWithIds.put(R.id.local_protocol_spinner, 9);
        sViewsWithIds.put(R.id.local_data_location_input, 10);
        sViewsWithIds.put(R.id.local_data_location_group, 11);
        sViewsWithIds.put(R.id.cloud_data_location_label, 12);
        sViewsWithIds.put(R.id.cloud_protocol_spinner, 13);
        sViewsWithIds.put(R.id.cloud_data_location_input, 14);
        sViewsWithIds.put(R.id.cloud_data_location_group, 15);
        sViewsWithIds.put(R.id.image_location_label, 16);
        sViewsWithIds.put(R.id.image_protocol_spinner, 17);
        sViewsWithIds.put(R.id.image_location_input, 18);
        sViewsWithIds.put(R.id.image_location_group, 19);
        sViewsWithIds.put(R.id.advanced_checkbox, 20);
        sViewsWithIds.put(R.id.ok_action_button, 21);
        sViewsWithIds.put(R.id.cancel_action_button, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDataLocationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus the 22 mapped ids, the highest being cancel_action_button
        // at 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDataLocationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts follow the superclass parameter order, not
        // slot order, so slot 22 (the cancel button) comes second and slot 1 (the top container)
        // comes last.
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[20]
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Spinner) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Button) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // mboundView0 is the root at slot 0, a separate view from topContainer at slot 1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so a binding is pending as soon as it is
        // constructed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variables add further flag bits.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated, so clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
