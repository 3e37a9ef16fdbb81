/*
 * Exposes the views of the checklistlayout layout as final fields: a ConstraintLayout root holding
 * a ListView, a Button, two TextViews and a nested ConstraintLayout. Inflating goes through bind,
 * which fetches the five children in declaration order. It either builds the binding or throws a
 * NullPointerException naming the first missing id. Two fields read ids written in snake case,
 * mileage_heading and mileage_layout, under camelCase names.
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

public final class ChecklistlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView CheckListList;

  @NonNull
  public final Button addVehicleImageButton;

  @NonNull
  public final TextView mileageHeading;

  @NonNull
  public final TextView mileageLabel;

  @NonNull
  public final ConstraintLayout mileageLayout;

  /**
   * Takes six views: the first is the root, and the rest become the public fields in the same
   * order.
   */
  private ChecklistlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView CheckListList, @NonNull Button addVehicleImageButton,
      @NonNull TextView mileageHeading, @NonNull TextView mileageLabel,
      @NonNull ConstraintLayout mileageLayout) {
    this.rootView = rootView;
    this.CheckListList = CheckListList;
    this.addVehicleImageButton = addVehicleImageButton;
    this.mileageHeading = mileageHeading;
    this.mileageLabel = mileageLabel;
    this.mileageLayout = mileageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied, the inflater can take layout params from it. Attaching is left to the
    // branch below, so attachToParent alone decides it.
    View root = inflater.inflate(R.layout.checklistlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistlayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; id then names the missing view.
    int id;
    missingId: {
      id = R.id.CheckListList;
      ListView CheckListList = ViewBindings.findChildViewById(rootView, id);
      if (CheckListList == null) {
        break missingId;
      }

      id = R.id.addVehicleImageButton;
      Button addVehicleImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleImageButton == null) {
        break missingId;
      }

      // The id mileage_heading is stored as mileageHeading, so search the layout by the snake-case
      // name.
      id = R.id.mileage_heading;
      TextView mileageHeading = ViewBindings.findChildViewById(rootView, id);
      if (mileageHeading == null) {
        break missingId;
      }

      id = R.id.mileageLabel;
      TextView mileageLabel = ViewBindings.findChildViewById(rootView, id);
      if (mileageLabel == null) {
        break missingId;
      }

      // The same mapping applies here: the id mileage_layout becomes mileageLayout.
      id = R.id.mileage_layout;
      ConstraintLayout mileageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mileageLayout == null) {
        break missingId;
      }

      // This line is reached only after all five children were found, and the cast needs the
      // layout root to be a ConstraintLayout.
      return new ChecklistlayoutBinding((ConstraintLayout) rootView, CheckListList, addVehicleImageButton, mileageHeading, mileageLabel, mileageLayout);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // such as com.alteren.rotouch:id/mileage_heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
