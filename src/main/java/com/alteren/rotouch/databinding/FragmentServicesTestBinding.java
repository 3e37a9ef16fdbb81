/*
 * Holds the views of the fragment_services_test layout: add-quick-job and change-status buttons, a
 * status label, a services list, a no-data label, a content container and the included loading
 * layout. inflate builds the tree and passes its root to bind, which resolves all seven references
 * by id once. The result is either a full immutable instance or an exception naming the first
 * missing id. Callers then read views as fields, with no further lookups.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class FragmentServicesTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addQuickJobAction;

  @NonNull
  public final Button changeStatusAction;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A binding for the included loading layout rather than a View, so its children are fields of
   * this object.
   */
  @NonNull
  public final InnerLoadingLayoutBinding loadingLayout;

  @NonNull
  public final TextView noDataFoundLabel;

  @NonNull
  public final ListView servicesListView;

  @NonNull
  public final TextView statusLabel;

  private FragmentServicesTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addQuickJobAction, @NonNull Button changeStatusAction,
      @NonNull ConstraintLayout contentLayout, @NonNull InnerLoadingLayoutBinding loadingLayout,
      @NonNull TextView noDataFoundLabel, @NonNull ListView servicesListView,
      @NonNull TextView statusLabel) {
    this.rootView = rootView;
    this.addQuickJobAction = addQuickJobAction;
    this.changeStatusAction = changeStatusAction;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.noDataFoundLabel = noDataFoundLabel;
    this.servicesListView = servicesListView;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the inflater returns the new root instead of the parent. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_services_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesTestBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. The lookups
    // go in a fixed order, so with both change_status_action and status_label absent, only
    // change_status_action is reported.
    missingId: {
      id = R.id.add_quick_job_action;
      Button addQuickJobAction = ViewBindings.findChildViewById(rootView, id);
      if (addQuickJobAction == null) {
        break missingId;
      }

      id = R.id.change_status_action;
      Button changeStatusAction = ViewBindings.findChildViewById(rootView, id);
      if (changeStatusAction == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Wrapped only after its root is found, so the nested bind is never passed null.
      InnerLoadingLayoutBinding binding_loadingLayout = InnerLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.no_data_found_label;
      TextView noDataFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLabel == null) {
        break missingId;
      }

      id = R.id.services_list_view;
      ListView servicesListView = ViewBindings.findChildViewById(rootView, id);
      if (servicesListView == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root must be a ConstraintLayout for this cast, or a
      // ClassCastException is thrown instead.
      return new FragmentServicesTestBinding((ConstraintLayout) rootView, addQuickJobAction,
          changeStatusAction, contentLayout, binding_loadingLayout, noDataFoundLabel,
          servicesListView, statusLabel);
    }
    // Converts the numeric id left by the failing step into its package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
