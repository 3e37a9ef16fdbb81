/*
 * Maps the customerlistitem layout, a ConstraintLayout with four TextViews, onto final fields.
 * Both inflate overloads funnel into bind, which resolves the four children one after another. It
 * constructs the binding only when all four are present; otherwise it throws a
 * NullPointerException carrying the first missing id's resource name. Once built, the fields never
 * change, so a binding always refers to the tree that getRoot() returns.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class CustomerlistitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CustomerListAddress;

  @NonNull
  public final TextView CustomerListCSZ;

  @NonNull
  public final TextView CustomerListName;

  @NonNull
  public final TextView CustomerListPhone;

  /**
   * The argument order must match the call in bind. All four are TextViews, so swapping two would
   * still compile but bind the wrong views.
   */
  private CustomerlistitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CustomerListAddress, @NonNull TextView CustomerListCSZ,
      @NonNull TextView CustomerListName, @NonNull TextView CustomerListPhone) {
    this.rootView = rootView;
    this.CustomerListAddress = CustomerListAddress;
    this.CustomerListCSZ = CustomerListCSZ;
    this.CustomerListName = CustomerListName;
    this.CustomerListPhone = CustomerListPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the new view; attachment, if any, happens once in the branch
    // that follows.
    View root = inflater.inflate(R.layout.customerlistitem, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerlistitemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; id then names the missing view.
    int id;
    missingId: {
      // Lookups go address, CSZ, name, phone. With name and phone both missing, the error names
      // CustomerListName, since it is tried first.
      id = R.id.CustomerListAddress;
      TextView CustomerListAddress = ViewBindings.findChildViewById(rootView, id);
      if (CustomerListAddress == null) {
        break missingId;
      }

      id = R.id.CustomerListCSZ;
      TextView CustomerListCSZ = ViewBindings.findChildViewById(rootView, id);
      if (CustomerListCSZ == null) {
        break missingId;
      }

      id = R.id.CustomerListName;
      TextView CustomerListName = ViewBindings.findChildViewById(rootView, id);
      if (CustomerListName == null) {
        break missingId;
      }

      id = R.id.CustomerListPhone;
      TextView CustomerListPhone = ViewBindings.findChildViewById(rootView, id);
      if (CustomerListPhone == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type.
      return new CustomerlistitemBinding((ConstraintLayout) rootView, CustomerListAddress,
          CustomerListCSZ, CustomerListName, CustomerListPhone);
    }
    // Gives the package-qualified name, for example com.alteren.rotouch:id/CustomerListName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
