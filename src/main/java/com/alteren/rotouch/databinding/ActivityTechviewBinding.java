/*
 * Binds the activity_techview layout, a LinearLayout root that holds one required ListView. Both
 * inflate overloads inflate without attaching and then pass through bind. bind looks up the list
 * and either builds the binding or throws with the resource name of the missing id.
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

public final class ActivityTechviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView TechViewList;

  private ActivityTechviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView TechViewList) {
    this.rootView = rootView;
    this.TechViewList = TechViewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent supplies only layout params; attaching is
    // done by addView when requested, and that dereferences parent.
    View root = inflater.inflate(R.layout.activity_techview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that was not
    // found.
    missingId: {
      id = R.id.TechViewList;
      ListView TechViewList = ViewBindings.findChildViewById(rootView, id);
      if (TechViewList == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityTechviewBinding((LinearLayout) rootView, TechViewList);
    }
    // Reached only after a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
