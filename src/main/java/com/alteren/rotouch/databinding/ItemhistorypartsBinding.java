/*
 * Gives typed access to the children of one inflated itemhistoryparts row: a header LinearLayout
 * and six text views under a LinearLayout root. inflate builds the tree and bind resolves each
 * child by id; the private constructor runs only after all seven lookups succeed, so no field is
 * ever null and none is reassigned.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class ItemhistorypartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to a view inside rootView that bind found; the binding creates none
   * of them.
   */
  @NonNull
  public final TextView PartsItemDate;

  @NonNull
  public final TextView PartsItemDesc;

  @NonNull
  public final LinearLayout PartsItemHeader;

  @NonNull
  public final TextView PartsItemMileage;

  @NonNull
  public final TextView PartsItemNo;

  @NonNull
  public final TextView PartsItemQty;

  @NonNull
  public final TextView PartsItemRONumber;

  private ItemhistorypartsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView PartsItemDate, @NonNull TextView PartsItemDesc,
      @NonNull LinearLayout PartsItemHeader, @NonNull TextView PartsItemMileage,
      @NonNull TextView PartsItemNo, @NonNull TextView PartsItemQty,
      @NonNull TextView PartsItemRONumber) {
    this.rootView = rootView;
    this.PartsItemDate = PartsItemDate;
    this.PartsItemDesc = PartsItemDesc;
    this.PartsItemHeader = PartsItemHeader;
    this.PartsItemMileage = PartsItemMileage;
    this.PartsItemNo = PartsItemNo;
    this.PartsItemQty = PartsItemQty;
    this.PartsItemRONumber = PartsItemRONumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemhistorypartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent; the caller must add getRoot to a layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemhistorypartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so bind always sees the inflated root itself
    // rather than the parent that the inflater returns after attaching.
    View root = inflater.inflate(R.layout.itemhistoryparts, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemhistorypartsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first absent view ends the search, so only one
      // missing id is reported per call.
      id = R.id.PartsItemDate;
      TextView PartsItemDate = ViewBindings.findChildViewById(rootView, id);
      if (PartsItemDate == null) {
        break missingId;
      }

      id = R.id.PartsItemDesc;
      TextView PartsItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (PartsItemDesc == null) {
        break missingId;
      }

      id = R.id.PartsItemHeader;
      LinearLayout PartsItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (PartsItemHeader == null) {
        break missingId;
      }

      id = R.id.PartsItemMileage;
      TextView PartsItemMileage = ViewBindings.findChildViewById(rootView, id);
      if (PartsItemMileage == null) {
        break missingId;
      }

      id = R.id.PartsItemNo;
      TextView PartsItemNo = ViewBindings.findChildViewById(rootView, id);
      if (PartsItemNo == null) {
        break missingId;
      }

      id = R.id.PartsItemQty;
      TextView PartsItemQty = ViewBindings.findChildViewById(rootView, id);
      if (PartsItemQty == null) {
        break missingId;
      }

      id = R.id.PartsItemRONumber;
      TextView PartsItemRONumber = ViewBindings.findChildViewById(rootView, id);
      if (PartsItemRONumber == null) {
        break missingId;
      }

      // Reached only with all seven children found; rootView must itself be a LinearLayout for the
      // cast to pass.
      return new ItemhistorypartsBinding((LinearLayout) rootView, PartsItemDate, PartsItemDesc,
          PartsItemHeader, PartsItemMileage, PartsItemNo, PartsItemQty, PartsItemRONumber);
    }
    // Example: a layout lacking both PartsItemNo and PartsItemQty reports only PartsItemNo, since
    // it is checked first, giving a message that ends with :id/PartsItemNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
