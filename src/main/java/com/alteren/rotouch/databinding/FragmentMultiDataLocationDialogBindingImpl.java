/*
 * Concrete binding for the multi data location dialog. The static setup records which slot each
 * view with an ID receives. The public constructor has mapBindings walk the view tree and fill a
 * 25-slot array, and the private constructor passes those slots to the parent as typed fields. The
 * layout declares no variables or observable fields, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a flag.
 */
package com.alteren.rotouch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.R;

public class FragmentMultiDataLocationDialogBindingImpl extends FragmentMultiDataLocationDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The value for each ID is its index in the bindings array, and slot 0 is the root. For
    // example, advanced_checkbox lands in bindings[22], which the private constructor passes as
    // advancedCheckbox.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_container, 1);
    sViewsWithIds.put(R.id.connection_type_radio_group, 2);
    sViewsWithIds.put(R.id.cloud_data_radio_button, 3);
    sViewsWithIds.put(R.id.local_data_radio_button, 4);
    sViewsWithIds.put(R.id.location_name_label, 5);
    sViewsWithIds.put(R.id.location_name_input, 6);
    sViewsWithIds.put(R.id.cim_label, 7);
    sViewsWithIds.put(R.id.cim_input, 8);
    sViewsWithIds.put(R.id.cim_group, 9);
    sViewsWithIds.put(R.id.local_data_location_label, 10);
    sViewsWithIds.put(R.id.local_protocol_spinner, 11);
    sViewsWithIds.put(R.id.local_data_location_input, 12);
    sViewsWithIds.put(R.id.local_data_location_group, 13);
    sViewsWithIds.put(R.id.cloud_data_location_label, 14);
    sViewsWithIds.put(R.id.cloud_protocol_spinner, 15);
    sViewsWithIds.put(R.id.cloud_data_location_input, 16);
    sViewsWithIds.put(R.id.cloud_data_location_group, 17);
    sViewsWithIds.put(R.id.image_location_label, 18);
    sViewsWithIds.put(R.id.image_protocol_spinner, 19);
    sViewsWithIds.put(R.id.image_location_input, 20);
    sViewsWithIds.put(R.id.image_location_group, 21);
    sViewsWithIds.put(R.id.advanced_checkbox, 22);
    sViewsWithIds.put(R.id.ok_action_button, 23);
    sViewsWithIds.put(R.id.cancel_action_button, 24);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMultiDataLocationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 25 covers the root in slot 0 plus the 24 IDs registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentMultiDataLocationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order. For example, the second
    // argument is cancelActionButton taken from bindings[24]. The local field count is 0 because
    // nothing is observed.
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[22]
        , (android.widget.Button) bindings[24]
        , (androidx.constraintlayout.widget.Group) bindings[9]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[16]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
        , (android.widget.Spinner) bindings[15]
        , (android.widget.RadioGroup) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[21]
        , (com.google.android.material.textfield.TextInputEditText) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.widget.Spinner) bindings[19]
        , (androidx.constraintlayout.widget.Group) bindings[13]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
        , (android.widget.Spinner) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (android.widget.Button) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag on the root view, and setRootTag then records this binding on the root
    // so later lookups find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used. Any nonzero value makes hasPendingBindings report true until
        // executeBindings clears it.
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
      // No variables are stored, and the method returns true for every variableId.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
