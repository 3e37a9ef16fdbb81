/*
 * Binds the views of the acrtivity_requests layout: a LinearLayout root that holds one ListView.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks the list up by
 * id and fails at once with the missing resource name instead of returning a partial binding.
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

public final class AcrtivityRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView RequestsList;

  private AcrtivityRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView RequestsList) {
    this.rootView = rootView;
    this.RequestsList = RequestsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcrtivityRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcrtivityRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand afterwards, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.acrtivity_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcrtivityRequestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.RequestsList;
      ListView RequestsList = ViewBindings.findChildViewById(rootView, id);
      if (RequestsList == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new AcrtivityRequestsBinding((LinearLayout) rootView, RequestsList);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
