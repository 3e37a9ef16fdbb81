/*
 * Binds the activity_techviewtechs layout: a LinearLayout root with a single required ListView
 * exposed as TechViewTechList. The inflate overloads produce an unattached tree and delegate to
 * bind. bind either returns the binding or throws NullPointerException naming the missing id.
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

public final class ActivityTechviewtechsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView TechViewTechList;

  private ActivityTechviewtechsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView TechViewTechList) {
    this.rootView = rootView;
    this.TechViewTechList = TechViewTechList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechviewtechsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechviewtechsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same tree as attaching directly, but
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_techviewtechs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechviewtechsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so the failure path after the block can report which view
    // was absent.
    missingId: {
      id = R.id.TechViewTechList;
      ListView TechViewTechList = ViewBindings.findChildViewById(rootView, id);
      if (TechViewTechList == null) {
        break missingId;
      }

      // Only the list is searched for; the root itself is cast, so a non-LinearLayout root throws
      // ClassCastException instead of reaching the missing-id path.
      return new ActivityTechviewtechsBinding((LinearLayout) rootView, TechViewTechList);
    }
    // getResourceName can itself throw if id does not belong to the root's resources; otherwise
    // the message reads as the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
