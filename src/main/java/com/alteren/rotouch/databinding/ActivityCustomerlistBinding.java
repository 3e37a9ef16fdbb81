/*
 * Binds the views of the activity_customerlist layout: the LinearLayout root and its one ListView.
 * Either inflate overload ends in bind, which finds the list by id and throws with the missing
 * view's resource name when it is absent. A returned binding therefore never holds a null list.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class ActivityCustomerlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView CustomerListList;

  private ActivityCustomerlistBinding(@NonNull LinearLayout rootView,
      @NonNull ListView CustomerListList) {
    this.rootView = rootView;
    this.CustomerListList = CustomerListList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_customerlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.CustomerListList;
      // Searches the root's view tree for the id; null means the layout lacks that view.
      ListView CustomerListList = ViewBindings.findChildViewById(rootView, id);
      if (CustomerListList == null) {
        break missingId;
      }

      return new ActivityCustomerlistBinding((LinearLayout) rootView, CustomerListList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the resource rather than the raw integer id, so the failing view can be
    // read in the log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
