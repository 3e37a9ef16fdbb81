/*
 * Gives typed access to the children of one inflated itemhistorylabor row, a LinearLayout holding
 * a header layout and five text views. Both inflate overloads build the tree and pass it to bind,
 * which looks up each child by id and calls the private constructor only once all six are found,
 * so every field is non-null and fixed for the life of the binding.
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

public final class ItemhistorylaborBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LaborItemDate;

  @NonNull
  public final TextView LaborItemDesc;

  @NonNull
  public final LinearLayout LaborItemHeader;

  @NonNull
  public final TextView LaborItemMileage;

  @NonNull
  public final TextView LaborItemRONumber;

  @NonNull
  public final TextView LaborItemTech;

  private ItemhistorylaborBinding(@NonNull LinearLayout rootView,
      @NonNull TextView LaborItemDate, @NonNull TextView LaborItemDesc,
      @NonNull LinearLayout LaborItemHeader, @NonNull TextView LaborItemMileage,
      @NonNull TextView LaborItemRONumber, @NonNull TextView LaborItemTech) {
    this.rootView = rootView;
    this.LaborItemDate = LaborItemDate;
    this.LaborItemDesc = LaborItemDesc;
    this.LaborItemHeader = LaborItemHeader;
    this.LaborItemMileage = LaborItemMileage;
    this.LaborItemRONumber = LaborItemRONumber;
    this.LaborItemTech = LaborItemTech;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemhistorylaborBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to make layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemhistorylaborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the next step; the parent, when given, only shapes the root's
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.itemhistorylabor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemhistorylaborBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.LaborItemDate;
      TextView LaborItemDate = ViewBindings.findChildViewById(rootView, id);
      if (LaborItemDate == null) {
        break missingId;
      }

      id = R.id.LaborItemDesc;
      TextView LaborItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (LaborItemDesc == null) {
        break missingId;
      }

      id = R.id.LaborItemHeader;
      LinearLayout LaborItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (LaborItemHeader == null) {
        break missingId;
      }

      id = R.id.LaborItemMileage;
      TextView LaborItemMileage = ViewBindings.findChildViewById(rootView, id);
      if (LaborItemMileage == null) {
        break missingId;
      }

      id = R.id.LaborItemRONumber;
      TextView LaborItemRONumber = ViewBindings.findChildViewById(rootView, id);
      if (LaborItemRONumber == null) {
        break missingId;
      }

      id = R.id.LaborItemTech;
      TextView LaborItemTech = ViewBindings.findChildViewById(rootView, id);
      if (LaborItemTech == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemhistorylaborBinding((LinearLayout) rootView, LaborItemDate, LaborItemDesc,
          LaborItemHeader, LaborItemMileage, LaborItemRONumber, LaborItemTech);
    }
    // id still holds the first lookup that failed, checked in the order above; if only
    // LaborItemTech is absent, the message ends with :id/LaborItemTech.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
