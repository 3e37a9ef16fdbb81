/*
 * Holds typed references to the views of the fragment_notes layout: three note editors with their
 * input layouts, three badge buttons, a toggle group, a save button, a content container and the
 * included loading layout. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or they call bind on a root they already have. bind resolves each view
 * by id once, so later access is a plain field read. If a required id is absent, it throws an
 * exception that names the first missing id.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alteren.rotouch.R;
import com.alteren.rotouch.ui.views.MaterialBadgeButton;

/**
 * Every field is assigned once in the private constructor, which only bind calls, so an instance
 * that exists has all thirteen public references non-null.
 */
public final class FragmentNotesBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, the one member the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup buttonToggleGroup;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialBadgeButton customerAction;

  @NonNull
  public final TextInputEditText editTextCustomerNotes;

  @NonNull
  public final TextInputEditText editTextRoNotes;

  @NonNull
  public final TextInputEditText editTextVehicleNotes;

  /**
   * A nested binding rather than a View: the included loading layout is wrapped so that its own
   * children are reached as fields of loadingLayout.
   */
  @NonNull
  public final InnerLoadingLayoutBinding loadingLayout;

  @NonNull
  public final MaterialBadgeButton roAction;

  @NonNull
  public final MaterialButton saveAction;

  @NonNull
  public final TextInputLayout textInputLayoutCustomerNotes;

  @NonNull
  public final TextInputLayout textInputLayoutRoNotes;

  @NonNull
  public final TextInputLayout textInputLayoutVehicleNotes;

  @NonNull
  public final MaterialBadgeButton vehicleAction;

  private FragmentNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonToggleGroup buttonToggleGroup, @NonNull LinearLayout contentLayout,
      @NonNull MaterialBadgeButton customerAction, @NonNull TextInputEditText editTextCustomerNotes,
      @NonNull TextInputEditText editTextRoNotes, @NonNull TextInputEditText editTextVehicleNotes,
      @NonNull InnerLoadingLayoutBinding loadingLayout, @NonNull MaterialBadgeButton roAction,
      @NonNull MaterialButton saveAction, @NonNull TextInputLayout textInputLayoutCustomerNotes,
      @NonNull TextInputLayout textInputLayoutRoNotes,
      @NonNull TextInputLayout textInputLayoutVehicleNotes,
      @NonNull MaterialBadgeButton vehicleAction) {
    this.rootView = rootView;
    this.buttonToggleGroup = buttonToggleGroup;
    this.contentLayout = contentLayout;
    this.customerAction = customerAction;
    this.editTextCustomerNotes = editTextCustomerNotes;
    this.editTextRoNotes = editTextRoNotes;
    this.editTextVehicleNotes = editTextVehicleNotes;
    this.loadingLayout = loadingLayout;
    this.roAction = roAction;
    this.saveAction = saveAction;
    this.textInputLayoutCustomerNotes = textInputLayoutCustomerNotes;
    this.textInputLayoutRoNotes = textInputLayoutRoNotes;
    this.textInputLayoutVehicleNotes = textInputLayoutVehicleNotes;
    this.vehicleAction = vehicleAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the new view when it attaches, and bind needs the layout's own root. A true
    // attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so any break leaves id naming exactly the
    // view that was missing. The order is fixed, so if both ro_action and save_action were absent,
    // only ro_action is reported.
    missingId: {
      id = R.id.button_toggle_group;
      MaterialButtonToggleGroup buttonToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleGroup == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customer_action;
      MaterialBadgeButton customerAction = ViewBindings.findChildViewById(rootView, id);
      if (customerAction == null) {
        break missingId;
      }

      id = R.id.edit_text_customer_notes;
      TextInputEditText editTextCustomerNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomerNotes == null) {
        break missingId;
      }

      id = R.id.edit_text_ro_notes;
      TextInputEditText editTextRoNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextRoNotes == null) {
        break missingId;
      }

      id = R.id.edit_text_vehicle_notes;
      TextInputEditText editTextVehicleNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleNotes == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The include is wrapped only after its root is confirmed present, so the nested bind is
      // never handed null.
      InnerLoadingLayoutBinding binding_loadingLayout = InnerLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.ro_action;
      MaterialBadgeButton roAction = ViewBindings.findChildViewById(rootView, id);
      if (roAction == null) {
        break missingId;
      }

      id = R.id.save_action;
      MaterialButton saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      id = R.id.text_input_layout_customer_notes;
      TextInputLayout textInputLayoutCustomerNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCustomerNotes == null) {
        break missingId;
      }

      id = R.id.text_input_layout_ro_notes;
      TextInputLayout textInputLayoutRoNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRoNotes == null) {
        break missingId;
      }

      id = R.id.text_input_layout_vehicle_notes;
      TextInputLayout textInputLayoutVehicleNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutVehicleNotes == null) {
        break missingId;
      }

      id = R.id.vehicle_action;
      MaterialBadgeButton vehicleAction = ViewBindings.findChildViewById(rootView, id);
      if (vehicleAction == null) {
        break missingId;
      }

      // Reaching here means every lookup succeeded. The cast needs the layout root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-id
      // error.
      return new FragmentNotesBinding((ConstraintLayout) rootView, buttonToggleGroup, contentLayout,
          customerAction, editTextCustomerNotes, editTextRoNotes, editTextVehicleNotes,
          binding_loadingLayout, roAction, saveAction, textInputLayoutCustomerNotes,
          textInputLayoutRoNotes, textInputLayoutVehicleNotes, vehicleAction);
    }
    // getResourceName gives the package:type/entry form, so a missing save_action yields a message
    // ending in id/save_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
