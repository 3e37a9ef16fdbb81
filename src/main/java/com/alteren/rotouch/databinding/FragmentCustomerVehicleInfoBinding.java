/*
 * Holds typed references to seventeen views of the customer and vehicle info layout, which has a
 * LinearLayout root. inflate builds the view tree from fragment_customer_vehicle_info, optionally
 * adds it to a parent, and passes it to bind. bind looks up each view by id and calls the private
 * constructor only after every lookup succeeds, so a returned instance never holds a null view. If
 * any lookup fails, bind throws a NullPointerException that names the first missing id by its
 * resource name.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

@SuppressWarnings("unused")
public final class FragmentCustomerVehicleInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the given view to LinearLayout, so a
   * root of any other type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ROCustomerAddress;

  @NonNull
  public final TextView ROCustomerCity;

  @NonNull
  public final TextView ROCustomerEmail;

  @NonNull
  public final TextView ROCustomerName;

  @NonNull
  public final TextView ROCustomerPhone;

  @NonNull
  public final TextView ROVehicleEngine;

  @NonNull
  public final TextView ROVehicleLicense;

  @NonNull
  public final TextView ROVehicleMake;

  @NonNull
  public final TextView ROVehicleMileage;

  @NonNull
  public final TextView ROVehicleModel;

  @NonNull
  public final TextView ROVehicleVIN;

  @NonNull
  public final TextView ROVehicleYear;

  @NonNull
  public final ImageButton btnEditCustomer;

  @NonNull
  public final ImageButton btnEditVehicle;

  @NonNull
  public final Button buttonAddVehicleImage;

  /**
   * This is the AndroidX GridLayout, not android.widget.GridLayout, and it is found under the XML
   * id grid_layout.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView imageViewVehicle;

  /**
   * Private, so only bind creates instances, and only after all seventeen lookups have returned
   * non-null views.
   */
  private FragmentCustomerVehicleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ROCustomerAddress, @NonNull TextView ROCustomerCity,
      @NonNull TextView ROCustomerEmail, @NonNull TextView ROCustomerName,
      @NonNull TextView ROCustomerPhone, @NonNull TextView ROVehicleEngine,
      @NonNull TextView ROVehicleLicense, @NonNull TextView ROVehicleMake,
      @NonNull TextView ROVehicleMileage, @NonNull TextView ROVehicleModel,
      @NonNull TextView ROVehicleVIN, @NonNull TextView ROVehicleYear,
      @NonNull ImageButton btnEditCustomer, @NonNull ImageButton btnEditVehicle,
      @NonNull Button buttonAddVehicleImage, @NonNull GridLayout gridLayout,
      @NonNull ImageView imageViewVehicle) {
    this.rootView = rootView;
    this.ROCustomerAddress = ROCustomerAddress;
    this.ROCustomerCity = ROCustomerCity;
    this.ROCustomerEmail = ROCustomerEmail;
    this.ROCustomerName = ROCustomerName;
    this.ROCustomerPhone = ROCustomerPhone;
    this.ROVehicleEngine = ROVehicleEngine;
    this.ROVehicleLicense = ROVehicleLicense;
    this.ROVehicleMake = ROVehicleMake;
    this.ROVehicleMileage = ROVehicleMileage;
    this.ROVehicleModel = ROVehicleModel;
    this.ROVehicleVIN = ROVehicleVIN;
    this.ROVehicleYear = ROVehicleYear;
    this.btnEditCustomer = btnEditCustomer;
    this.btnEditVehicle = btnEditVehicle;
    this.buttonAddVehicleImage = buttonAddVehicleImage;
    this.gridLayout = gridLayout;
    this.imageViewVehicle = imageViewVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true. The parent is then used only to
    // resolve layout params, and the view is added explicitly below, so inflate always yields the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_customer_vehicle_info, parent, false);
    // If attachToParent is true but parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerVehicleInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error message names the
    // exact view that was missing.
    int id;
    // Labelled block: a failed lookup breaks out to the throw below, while success returns from
    // inside the block, so code after the block runs only on failure.
    missingId: {
      id = R.id.ROCustomerAddress;
      // Ids are checked in this order, so when several are missing, the earliest one is reported;
      // for example, ROCustomerAddress is reported before ROCustomerCity.
      TextView ROCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (ROCustomerAddress == null) {
        break missingId;
      }

      id = R.id.ROCustomerCity;
      TextView ROCustomerCity = ViewBindings.findChildViewById(rootView, id);
      if (ROCustomerCity == null) {
        break missingId;
      }

      id = R.id.ROCustomerEmail;
      TextView ROCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (ROCustomerEmail == null) {
        break missingId;
      }

      id = R.id.ROCustomerName;
      TextView ROCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (ROCustomerName == null) {
        break missingId;
      }

      id = R.id.ROCustomerPhone;
      TextView ROCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ROCustomerPhone == null) {
        break missingId;
      }

      id = R.id.ROVehicleEngine;
      TextView ROVehicleEngine = ViewBindings.findChildViewById(rootView, id);
      if (ROVehicleEngine == null) {
        break missingId;
      }

      id = R.id.ROVehicleLicense;
      TextView ROVehicleLicense = ViewBindings.findChildViewById(rootView, id);
      if (ROVehicleLicense == null) {
        break missingId;
      }

      id = R.id.ROVehicleMake;
      TextView ROVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (ROVehicleMake == null) {
        break missingId;
      }

      id = R.id.ROVehicleMileage;
      TextView ROVehicleMileage = ViewBindings.findChildViewById(rootView, id);
      if (ROVehicleMileage == null) {
        break missingId;
      }

      id = R.id.ROVehicleModel;
      TextView ROVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (ROVehicleModel == null) {
        break missingId;
      }

      id = R.id.ROVehicleVIN;
      TextView ROVehicleVIN = ViewBindings.findChildViewById(rootView, id);
      if (ROVehicleVIN == null) {
        break missingId;
      }

      id = R.id.ROVehicleYear;
      TextView ROVehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (ROVehicleYear == null) {
        break missingId;
      }

      id = R.id.btnEditCustomer;
      ImageButton btnEditCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCustomer == null) {
        break missingId;
      }

      id = R.id.btnEditVehicle;
      ImageButton btnEditVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnEditVehicle == null) {
        break missingId;
      }

      id = R.id.buttonAddVehicleImage;
      Button buttonAddVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddVehicleImage == null) {
        break missingId;
      }

      // The field is named gridLayout, but the lookup uses the layout id grid_layout.
      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.imageViewVehicle;
      ImageView imageViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicle == null) {
        break missingId;
      }

      // All seventeen views are non-null here, and the cast requires the root to be a
      // LinearLayout, matching getRoot's return type.
      return new FragmentCustomerVehicleInfoBinding((LinearLayout) rootView, ROCustomerAddress,
          ROCustomerCity, ROCustomerEmail, ROCustomerName, ROCustomerPhone, ROVehicleEngine,
          ROVehicleLicense, ROVehicleMake, ROVehicleMileage, ROVehicleModel, ROVehicleVIN,
          ROVehicleYear, btnEditCustomer, btnEditVehicle, buttonAddVehicleImage, gridLayout,
          imageViewVehicle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
