/*
 * Collects the checklist screen's list, two action buttons, a text label, a content area and an
 * included loading area into one object. inflate produces the tree, and bind resolves each view by
 * id in the order of its statements, stopping with an exception that names the first id not found.
 * Only a full set of views reaches the private constructor, so every public field is non-null for
 * the life of the binding.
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

public final class FragmentChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView checklistListView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button displayChecklistAction;

  @NonNull
  public final InnerLoadingLayoutBinding loadingLayout;

  @NonNull
  public final TextView noDataFoundLabel;

  @NonNull
  public final Button updateVehicleImageAction;

  /**
   * The argument order is fixed by bind; two parameters share the type Button, so swapping
   * displayChecklistAction and updateVehicleImageAction would still compile.
   */
  private FragmentChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView checklistListView, @NonNull ConstraintLayout contentLayout,
      @NonNull Button displayChecklistAction, @NonNull InnerLoadingLayoutBinding loadingLayout,
      @NonNull TextView noDataFoundLabel, @NonNull Button updateVehicleImageAction) {
    this.rootView = rootView;
    this.checklistListView = checklistListView;
    this.contentLayout = contentLayout;
    this.displayChecklistAction = displayChecklistAction;
    this.loadingLayout = loadingLayout;
    this.noDataFoundLabel = noDataFoundLabel;
    this.updateVehicleImageAction = updateVehicleImageAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params here, since attach is false; the
    // explicit addView below does the attaching before bind runs.
    View root = inflater.inflate(R.layout.fragment_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
   * type surfaces as ClassCastException, not as the missing-view message.
   */
  @NonNull
  public static FragmentChecklistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.checklist_list_view;
      ListView checklistListView = ViewBindings.findChildViewById(rootView, id);
      if (checklistListView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.display_checklist_action;
      Button displayChecklistAction = ViewBindings.findChildViewById(rootView, id);
      if (displayChecklistAction == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Found as a plain View and then wrapped, so a missing include is reported as
      // loading_layout.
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

      id = R.id.update_vehicle_image_action;
      Button updateVehicleImageAction = ViewBindings.findChildViewById(rootView, id);
      if (updateVehicleImageAction == null) {
        break missingId;
      }

      return new FragmentChecklistBinding((ConstraintLayout) rootView, checklistListView,
          contentLayout, displayChecklistAction, binding_loadingLayout, noDataFoundLabel,
          updateVehicleImageAction);
    }
    // Turns the numeric id left by the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
