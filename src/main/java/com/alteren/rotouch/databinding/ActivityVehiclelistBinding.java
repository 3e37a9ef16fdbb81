/*
 * Binds the activity_vehiclelist layout: a LinearLayout root containing a ListView, a message
 * TextView and a Button, all required. Both inflate overloads delegate to bind after inflating.
 * bind checks the views in field order and throws at the first missing one, so a successful
 * binding always has all three fields set.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class ActivityVehiclelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView VehicleListList;

  @NonNull
  public final TextView VehicleListMessage;

  @NonNull
  public final Button VehicleListNewBtn;

  private ActivityVehiclelistBinding(@NonNull LinearLayout rootView,
      @NonNull ListView VehicleListList, @NonNull TextView VehicleListMessage,
      @NonNull Button VehicleListNewBtn) {
    this.rootView = rootView;
    this.VehicleListList = VehicleListList;
    this.VehicleListMessage = VehicleListMessage;
    this.VehicleListNewBtn = VehicleListNewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehiclelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehiclelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout params without adding the view; addView
    // runs only for attachToParent true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehiclelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehiclelistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first; if both it and a later view are missing, only the list's id is
      // reported.
      id = R.id.VehicleListList;
      ListView VehicleListList = ViewBindings.findChildViewById(rootView, id);
      if (VehicleListList == null) {
        break missingId;
      }

      id = R.id.VehicleListMessage;
      TextView VehicleListMessage = ViewBindings.findChildViewById(rootView, id);
      if (VehicleListMessage == null) {
        break missingId;
      }

      id = R.id.VehicleListNewBtn;
      Button VehicleListNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (VehicleListNewBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // rather than the missing-view exception.
      return new ActivityVehiclelistBinding((LinearLayout) rootView, VehicleListList,
          VehicleListMessage, VehicleListNewBtn);
    }
    // Runs only after a break, with id holding the first absent view's id, which becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
