/*
 * Gives typed, non-null references to each of the 26 child views of the
 * activity_editepicorevehicle layout, plus its root, so callers need no lookups of their own. Both
 * inflate overloads end in bind. bind finds each child under the root in a fixed order and stops
 * at the first one that is absent. Only when all are present does it pass them, with the root, to
 * the private constructor. The fields are final and set once there, so a binding never changes
 * which views it points at. bind needs a root whose class is LinearLayout and that holds a view
 * for every listed id; otherwise it throws instead of returning a partial binding.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alteren.rotouch.R;

public final class ActivityEditepicorevehicleBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind gets it by casting the view it was given, so a
   * root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Engine, make, model and year each get the same three views: a Spinner, an EditText and a
   * TextView. bind requires all twelve.
   */
  @NonNull
  public final Spinner editVehicleEngine;

  @NonNull
  public final EditText editVehicleEngineEdit;

  @NonNull
  public final TextView editVehicleEngineLabel;

  /**
   * The license and VIN text fields are TextInputEditText. They are looked up separately from the
   * TextInputLayout fields that share their name stem, and both kinds are required.
   */
  @NonNull
  public final TextInputEditText editVehicleLicense;

  @NonNull
  public final Spinner editVehicleLicenseState;

  @NonNull
  public final Spinner editVehicleMake;

  @NonNull
  public final EditText editVehicleMakeEdit;

  @NonNull
  public final TextView editVehicleMakeLabel;

  @NonNull
  public final EditText editVehicleMileage;

  @NonNull
  public final Spinner editVehicleModel;

  @NonNull
  public final EditText editVehicleModelEdit;

  @NonNull
  public final TextView editVehicleModelLabel;

  @NonNull
  public final TextInputEditText editVehicleVIN;

  @NonNull
  public final Spinner editVehicleYear;

  @NonNull
  public final EditText editVehicleYearEdit;

  @NonNull
  public final TextView editVehicleYearLabel;

  /**
   * Guidelines are looked up and required like any other child, so removing one from the layout
   * makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputLayout licenseInputLayout;

  @NonNull
  public final ImageButton licenseSearchImageButton;

  @NonNull
  public final TextInputLayout mileageTextInputLayout;

  @NonNull
  public final TextView scanLicenseButton;

  @NonNull
  public final TextView scanVinButton;

  @NonNull
  public final TextInputLayout vinInputLayout;

  @NonNull
  public final ImageButton vinSearchImageButton;

  private ActivityEditepicorevehicleBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner editVehicleEngine, @NonNull EditText editVehicleEngineEdit,
      @NonNull TextView editVehicleEngineLabel, @NonNull TextInputEditText editVehicleLicense,
      @NonNull Spinner editVehicleLicenseState, @NonNull Spinner editVehicleMake,
      @NonNull EditText editVehicleMakeEdit, @NonNull TextView editVehicleMakeLabel,
      @NonNull EditText editVehicleMileage, @NonNull Spinner editVehicleModel,
      @NonNull EditText editVehicleModelEdit, @NonNull TextView editVehicleModelLabel,
      @NonNull TextInputEditText editVehicleVIN, @NonNull Spinner editVehicleYear,
      @NonNull EditText editVehicleYearEdit, @NonNull TextView editVehicleYearLabel,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull TextInputLayout licenseInputLayout,
      @NonNull ImageButton licenseSearchImageButton,
      @NonNull TextInputLayout mileageTextInputLayout, @NonNull TextView scanLicenseButton,
      @NonNull TextView scanVinButton, @NonNull TextInputLayout vinInputLayout,
      @NonNull ImageButton vinSearchImageButton) {
    this.rootView = rootView;
    this.editVehicleEngine = editVehicleEngine;
    this.editVehicleEngineEdit = editVehicleEngineEdit;
    this.editVehicleEngineLabel = editVehicleEngineLabel;
    this.editVehicleLicense = editVehicleLicense;
    this.editVehicleLicenseState = editVehicleLicenseState;
    this.editVehicleMake = editVehicleMake;
    this.editVehicleMakeEdit = editVehicleMakeEdit;
    this.editVehicleMakeLabel = editVehicleMakeLabel;
    this.editVehicleMileage = editVehicleMileage;
    this.editVehicleModel = editVehicleModel;
    this.editVehicleModelEdit = editVehicleModelEdit;
    this.editVehicleModelLabel = editVehicleModelLabel;
    this.editVehicleVIN = editVehicleVIN;
    this.editVehicleYear = editVehicleYear;
    this.editVehicleYearEdit = editVehicleYearEdit;
    this.editVehicleYearLabel = editVehicleYearLabel;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.licenseInputLayout = licenseInputLayout;
    this.licenseSearchImageButton = licenseSearchImageButton;
    this.mileageTextInputLayout = mileageTextInputLayout;
    this.scanLicenseButton = scanLicenseButton;
    this.scanVinButton = scanVinButton;
    this.vinInputLayout = vinInputLayout;
    this.vinSearchImageButton = vinSearchImageButton;
  }

  /**
   * Returns the same root for the binding's whole lifetime, typed as LinearLayout rather than the
   * View that the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from the layout file are
   * not resolved against any parent, and the caller must add the root to a view tree itself.
   */
  @NonNull
  public static ActivityEditepicorevehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditepicorevehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. With true, the inflater would return
    // parent rather than the new root, and bind would search and cast the wrong view. parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_editepicorevehicle, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing, the exception comes after
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's own root, not a parent holding it, because it is both searched
   * and cast to LinearLayout.
   */
  @NonNull
  public static ActivityEditepicorevehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still naming the view that was not found.
    missingId: {
      // Example: if the engine Spinner, EditText and label are found but editVehicleLicense is
      // not, id holds R.id.editVehicleLicense at the break. The error then names that entry, and
      // the remaining ids are never looked up.
      id = R.id.editVehicleEngine;
      // The lookup's return type is taken from the variable, so if the view with this id has a
      // different class, the assignment throws ClassCastException instead of yielding null.
      Spinner editVehicleEngine = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleEngine == null) {
        break missingId;
      }

      id = R.id.editVehicleEngineEdit;
      EditText editVehicleEngineEdit = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleEngineEdit == null) {
        break missingId;
      }

      id = R.id.editVehicleEngineLabel;
      TextView editVehicleEngineLabel = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleEngineLabel == null) {
        break missingId;
      }

      id = R.id.editVehicleLicense;
      TextInputEditText editVehicleLicense = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleLicense == null) {
        break missingId;
      }

      id = R.id.editVehicleLicenseState;
      Spinner editVehicleLicenseState = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleLicenseState == null) {
        break missingId;
      }

      id = R.id.editVehicleMake;
      Spinner editVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleMake == null) {
        break missingId;
      }

      id = R.id.editVehicleMakeEdit;
      EditText editVehicleMakeEdit = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleMakeEdit == null) {
        break missingId;
      }

      id = R.id.editVehicleMakeLabel;
      TextView editVehicleMakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleMakeLabel == null) {
        break missingId;
      }

      id = R.id.editVehicleMileage;
      EditText editVehicleMileage = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleMileage == null) {
        break missingId;
      }

      id = R.id.editVehicleModel;
      Spinner editVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleModel == null) {
        break missingId;
      }

      id = R.id.editVehicleModelEdit;
      EditText editVehicleModelEdit = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleModelEdit == null) {
        break missingId;
      }

      id = R.id.editVehicleModelLabel;
      TextView editVehicleModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleModelLabel == null) {
        break missingId;
      }

      id = R.id.editVehicleVIN;
      TextInputEditText editVehicleVIN = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleVIN == null) {
        break missingId;
      }

      id = R.id.editVehicleYear;
      Spinner editVehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleYear == null) {
        break missingId;
      }

      id = R.id.editVehicleYearEdit;
      EditText editVehicleYearEdit = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleYearEdit == null) {
        break missingId;
      }

      id = R.id.editVehicleYearLabel;
      TextView editVehicleYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleYearLabel == null) {
        break missingId;
      }

      // From here on, the ids use underscores (guideline_end) while the fields use camel case
      // (guidelineEnd), so a field name cannot be searched for directly in the layout.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.license_input_layout;
      TextInputLayout licenseInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseInputLayout == null) {
        break missingId;
      }

      id = R.id.license_search_image_button;
      ImageButton licenseSearchImageButton = ViewBindings.findChildViewById(rootView, id);
      if (licenseSearchImageButton == null) {
        break missingId;
      }

      id = R.id.mileage_text_input_layout;
      TextInputLayout mileageTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mileageTextInputLayout == null) {
        break missingId;
      }

      id = R.id.scan_license_button;
      TextView scanLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (scanLicenseButton == null) {
        break missingId;
      }

      id = R.id.scan_vin_button;
      TextView scanVinButton = ViewBindings.findChildViewById(rootView, id);
      if (scanVinButton == null) {
        break missingId;
      }

      id = R.id.vin_input_layout;
      TextInputLayout vinInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinInputLayout == null) {
        break missingId;
      }

      id = R.id.vin_search_image_button;
      ImageButton vinSearchImageButton = ViewBindings.findChildViewById(rootView, id);
      if (vinSearchImageButton == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The argument order must match the
      // constructor's parameters, since many share a type and a swap would still compile.
      return new ActivityEditepicorevehicleBinding((LinearLayout) rootView, editVehicleEngine,
          editVehicleEngineEdit, editVehicleEngineLabel, editVehicleLicense,
          editVehicleLicenseState, editVehicleMake, editVehicleMakeEdit, editVehicleMakeLabel,
          editVehicleMileage, editVehicleModel, editVehicleModelEdit, editVehicleModelLabel,
          editVehicleVIN, editVehicleYear, editVehicleYearEdit, editVehicleYearLabel, guidelineEnd,
          guidelineStart, guidelineTop, licenseInputLayout, licenseSearchImageButton,
          mileageTextInputLayout, scanLicenseButton, scanVinButton, vinInputLayout,
          vinSearchImageButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never hold a binding
    // with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
