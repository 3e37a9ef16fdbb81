/*
 * Gives typed access to the three TextViews of the vehiclelistitem layout: customer, license and
 * vehicle. inflate creates the layout and delegates to bind, which resolves each child by id in a
 * fixed order and builds an immutable holder around the LinearLayout root. getRoot returns that
 * root for the caller to insert into a list or container. A layout lacking any of the three ids
 * cannot be bound.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class VehiclelistitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView VehicleListCustomer;

  @NonNull
  public final TextView VehicleListLicense;

  @NonNull
  public final TextView VehicleListVehicle;

  private VehiclelistitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView VehicleListCustomer, @NonNull TextView VehicleListLicense,
      @NonNull TextView VehicleListVehicle) {
    this.rootView = rootView;
    this.VehicleListCustomer = VehicleListCustomer;
    this.VehicleListLicense = VehicleListLicense;
    this.VehicleListVehicle = VehicleListVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclelistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience form with no parent and no attaching. The row's size then comes only
    // from its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclelistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflation always returns the row itself
    // rather than the parent, and adding it to the parent happens only in the step below.
    View root = inflater.inflate(R.layout.vehiclelistitem, parent, false);
    if (attachToParent) {
      // This throws if a caller asks to attach while passing a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclelistitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.VehicleListCustomer;
      TextView VehicleListCustomer = ViewBindings.findChildViewById(rootView, id);
      if (VehicleListCustomer == null) {
        break missingId;
      }

      id = R.id.VehicleListLicense;
      TextView VehicleListLicense = ViewBindings.findChildViewById(rootView, id);
      if (VehicleListLicense == null) {
        break missingId;
      }

      id = R.id.VehicleListVehicle;
      TextView VehicleListVehicle = ViewBindings.findChildViewById(rootView, id);
      if (VehicleListVehicle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise the cast throws.
      return new VehiclelistitemBinding((LinearLayout) rootView, VehicleListCustomer,
          VehicleListLicense, VehicleListVehicle);
    }
    // The lookups run customer, license, vehicle. If the license and vehicle views are both
    // absent, id was last set to VehicleListLicense, so only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
