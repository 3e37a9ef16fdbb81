/*
 * Holds the views of the fragment_quick_vin layout: an expandable list, a label for the no-data
 * case, a content container and the included loading layout. inflate builds the tree and passes
 * its root to bind, which looks up each view by id once and builds an immutable instance. If any
 * id is absent, bind throws, naming that id.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class FragmentQuickVinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ExpandableListView listView;

  /**
   * Nested binding for the included loading layout, so its children are reached through this field
   * rather than by a further lookup.
   */
  @NonNull
  public final InnerLoadingLayoutBinding loadingLayout;

  @NonNull
  public final TextView noDataFoundLabel;

  private FragmentQuickVinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ExpandableListView listView,
      @NonNull InnerLoadingLayoutBinding loadingLayout, @NonNull TextView noDataFoundLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.noDataFoundLabel = noDataFoundLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickVinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would return the parent, not the new
    // root, when attaching. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_quick_vin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickVinBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it set to the view not found. With
    // both list_view and no_data_found_label absent, list_view is reported because it is checked
    // first.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      InnerLoadingLayoutBinding binding_loadingLayout = InnerLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.no_data_found_label;
      TextView noDataFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLabel == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is itself a ConstraintLayout.
      return new FragmentQuickVinBinding((ConstraintLayout) rootView, contentLayout, listView,
          binding_loadingLayout, noDataFoundLabel);
    }
    // The numeric id is turned into a readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
