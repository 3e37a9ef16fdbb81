/*
 * Binds the quick-jobs layout to typed view references. inflate builds
 * R.layout.activity_quickjobs, and bind finds its single required ListView under the LinearLayout
 * root. If that view is absent, bind throws NullPointerException naming the id.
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

public final class ActivityQuickjobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field, its id and the constructor parameter all keep the same capitalised name.
   */
  @NonNull
  public final ListView QuickJobList;

  private ActivityQuickjobsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView QuickJobList) {
    this.rootView = rootView;
    this.QuickJobList = QuickJobList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickjobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickjobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than the parent. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quickjobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickjobsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error can name it.
    int id;
    missingId: {
      id = R.id.QuickJobList;
      ListView QuickJobList = ViewBindings.findChildViewById(rootView, id);
      if (QuickJobList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new ActivityQuickjobsBinding((LinearLayout) rootView, QuickJobList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
