/*
 * Binds the views of the activity_editcustomer customer form. The form has text fields for first
 * and last name, business, address, city, phone and email, a Spinner for state, a zip field with
 * its TextInputLayout and image button, and three Guidelines. Either inflate overload hands the
 * root to bind, which looks up each of the fourteen views by id in a fixed order. bind builds the
 * binding only when every view is found. The fields are public and final and are set once in the
 * private constructor, so bind is the only way to create a binding.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alteren.rotouch.R;

public final class ActivityEditcustomerBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCustomerAddress;

  @NonNull
  public final EditText editCustomerBusiness;

  @NonNull
  public final EditText editCustomerCity;

  @NonNull
  public final EditText editCustomerEmail;

  @NonNull
  public final EditText editCustomerFirstName;

  @NonNull
  public final EditText editCustomerLastName;

  @NonNull
  public final EditText editCustomerPhone;

  /**
   * State is chosen from a Spinner rather than typed like the other address fields.
   */
  @NonNull
  public final Spinner editCustomerState;

  /**
   * Unlike the other text fields, the zip field is typed as the Material TextInputEditText.
   */
  @NonNull
  public final TextInputEditText editCustomerZip;

  /**
   * Guidelines are bound like any other view, so removing one from the layout makes bind throw
   * even though it holds no content.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputLayout zipInputLayout;

  @NonNull
  public final ImageButton zipSearchImageButton;

  /**
   * Private: instances come only from bind, after each argument has been checked for null.
   */
  private ActivityEditcustomerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCustomerAddress, @NonNull EditText editCustomerBusiness,
      @NonNull EditText editCustomerCity, @NonNull EditText editCustomerEmail,
      @NonNull EditText editCustomerFirstName, @NonNull EditText editCustomerLastName,
      @NonNull EditText editCustomerPhone, @NonNull Spinner editCustomerState,
      @NonNull TextInputEditText editCustomerZip, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextInputLayout zipInputLayout, @NonNull ImageButton zipSearchImageButton) {
    this.rootView = rootView;
    this.editCustomerAddress = editCustomerAddress;
    this.editCustomerBusiness = editCustomerBusiness;
    this.editCustomerCity = editCustomerCity;
    this.editCustomerEmail = editCustomerEmail;
    this.editCustomerFirstName = editCustomerFirstName;
    this.editCustomerLastName = editCustomerLastName;
    this.editCustomerPhone = editCustomerPhone;
    this.editCustomerState = editCustomerState;
    this.editCustomerZip = editCustomerZip;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.zipInputLayout = zipInputLayout;
    this.zipSearchImageButton = zipSearchImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditcustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditcustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; the root is attached below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_editcustomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditcustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so a break reports the view that failed. If two views
    // are missing, only the earlier one in this order is named.
    missingId: {
      id = R.id.editCustomerAddress;
      EditText editCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerAddress == null) {
        break missingId;
      }

      id = R.id.editCustomerBusiness;
      EditText editCustomerBusiness = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerBusiness == null) {
        break missingId;
      }

      id = R.id.editCustomerCity;
      EditText editCustomerCity = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerCity == null) {
        break missingId;
      }

      id = R.id.editCustomerEmail;
      EditText editCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerEmail == null) {
        break missingId;
      }

      id = R.id.editCustomerFirstName;
      EditText editCustomerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerFirstName == null) {
        break missingId;
      }

      id = R.id.editCustomerLastName;
      EditText editCustomerLastName = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerLastName == null) {
        break missingId;
      }

      id = R.id.editCustomerPhone;
      EditText editCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerPhone == null) {
        break missingId;
      }

      id = R.id.editCustomerState;
      Spinner editCustomerState = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerState == null) {
        break missingId;
      }

      id = R.id.editCustomerZip;
      // Found by the same generic lookup, so the view in the layout must really be a
      // TextInputEditText; a plain EditText there fails with ClassCastException.
      TextInputEditText editCustomerZip = ViewBindings.findChildViewById(rootView, id);
      if (editCustomerZip == null) {
        break missingId;
      }

      // These resource ids use underscores while the fields use camel case; the id, not the field
      // name, must match the layout.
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

      id = R.id.zip_input_layout;
      TextInputLayout zipInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipInputLayout == null) {
        break missingId;
      }

      id = R.id.zip_search_image_button;
      ImageButton zipSearchImageButton = ViewBindings.findChildViewById(rootView, id);
      if (zipSearchImageButton == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new ActivityEditcustomerBinding((LinearLayout) rootView, editCustomerAddress,
          editCustomerBusiness, editCustomerCity, editCustomerEmail, editCustomerFirstName,
          editCustomerLastName, editCustomerPhone, editCustomerState, editCustomerZip, guidelineEnd,
          guidelineStart, guidelineTop, zipInputLayout, zipSearchImageButton);
    }
    // Reached only through a break, with id holding the first missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
