/*
 * Gives typed access to the quick VIN plus layout, whose LinearLayout root must contain one
 * ExpandableListView. Both inflate overloads funnel into bind. bind resolves the list by ID and
 * throws a NullPointerException naming the ID when it is absent.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

 public final class FragmentquickvinplusBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ExpandableListView QuickVINPlusList;

  private FragmentquickvinplusBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView QuickVINPlusList) {
    this.rootView = rootView;
    this.QuickVINPlusList = QuickVINPlusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentquickvinplusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentquickvinplusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the explicit addView
    // below, and only on request; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragmentquickvinplus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentquickvinplusBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports R.id.QuickVINPlusList.
    missingId: {
      id = R.id.QuickVINPlusList;
      ExpandableListView QuickVINPlusList = ViewBindings.findChildViewById(rootView, id);
      if (QuickVINPlusList == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentquickvinplusBinding((LinearLayout) rootView, QuickVINPlusList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
