/*
 * Binds the techviewitem layout: a LinearLayout root holding a ConstraintLayout, ten TextViews,
 * five ImageButtons and an ImageView, each exposed as a final field. inflate creates the tree and
 * delegates to bind. bind resolves all seventeen children in a fixed order and stops at the first
 * one absent, throwing a NullPointerException that names it. A returned binding therefore has
 * every field non-null, and callers read or set the views directly through it.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class TechviewitemBinding implements ViewBinding {
  /**
   * The inflated LinearLayout; getRoot returns it so callers can place the whole item.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ImageButton fields are found like the text fields; the binding attaches no click
   * listeners, so callers must.
   */
  @NonNull
  public final ImageButton TechViewChangeTech;

  @NonNull
  public final ImageButton TechViewCheckList;

  @NonNull
  public final ImageButton TechViewClock;

  @NonNull
  public final TextView TechViewDescription;

  @NonNull
  public final ImageButton TechViewEdit;

  @NonNull
  public final TextView TechViewItemCompany;

  /**
   * A ConstraintLayout child found by ID like the others; it lies beneath the root and is not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout TechViewItemHeader;

  @NonNull
  public final TextView TechViewItemLicense;

  @NonNull
  public final TextView TechViewItemName;

  @NonNull
  public final TextView TechViewItemPhone;

  @NonNull
  public final TextView TechViewItemRO;

  @NonNull
  public final TextView TechViewItemStatus;

  @NonNull
  public final TextView TechViewItemVehicle;

  @NonNull
  public final ImageButton TechViewfinished;

  /**
   * The binding sets no image here; its content is left to callers.
   */
  @NonNull
  public final ImageView imageViewTechViewVehicleImage;

  /**
   * Required like every other child, so removing this ID from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textViewPriority;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * must match the call in bind, since many parameters share a type and a swap would not fail to
   * compile.
   */
  private TechviewitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton TechViewChangeTech, @NonNull ImageButton TechViewCheckList,
      @NonNull ImageButton TechViewClock, @NonNull TextView TechViewDescription,
      @NonNull ImageButton TechViewEdit, @NonNull TextView TechViewItemCompany,
      @NonNull ConstraintLayout TechViewItemHeader, @NonNull TextView TechViewItemLicense,
      @NonNull TextView TechViewItemName, @NonNull TextView TechViewItemPhone,
      @NonNull TextView TechViewItemRO, @NonNull TextView TechViewItemStatus,
      @NonNull TextView TechViewItemVehicle, @NonNull ImageButton TechViewfinished,
      @NonNull ImageView imageViewTechViewVehicleImage, @NonNull TextView textView17,
      @NonNull TextView textViewPriority) {
    this.rootView = rootView;
    this.TechViewChangeTech = TechViewChangeTech;
    this.TechViewCheckList = TechViewCheckList;
    this.TechViewClock = TechViewClock;
    this.TechViewDescription = TechViewDescription;
    this.TechViewEdit = TechViewEdit;
    this.TechViewItemCompany = TechViewItemCompany;
    this.TechViewItemHeader = TechViewItemHeader;
    this.TechViewItemLicense = TechViewItemLicense;
    this.TechViewItemName = TechViewItemName;
    this.TechViewItemPhone = TechViewItemPhone;
    this.TechViewItemRO = TechViewItemRO;
    this.TechViewItemStatus = TechViewItemStatus;
    this.TechViewItemVehicle = TechViewItemVehicle;
    this.TechViewfinished = TechViewfinished;
    this.imageViewTechViewVehicleImage = imageViewTechViewVehicleImage;
    this.textView17 = textView17;
    this.textViewPriority = textViewPriority;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechviewitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item without a parent, so it has no container layout params until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechviewitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // still returning the LinearLayout itself for bind.
    View root = inflater.inflate(R.layout.techviewitem, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechviewitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one leaves its ID in id for the error.
    int id;
    // Reaching the end of this block means every lookup succeeded; a break skips the constructor
    // and falls through to the throw.
    missingId: {
      id = R.id.TechViewChangeTech;
      // If several IDs are missing, only the first in this lookup order is reported; for example,
      // losing both TechViewClock and textView17 names TechViewClock.
      ImageButton TechViewChangeTech = ViewBindings.findChildViewById(rootView, id);
      if (TechViewChangeTech == null) {
        break missingId;
      }

      id = R.id.TechViewCheckList;
      ImageButton TechViewCheckList = ViewBindings.findChildViewById(rootView, id);
      if (TechViewCheckList == null) {
        break missingId;
      }

      id = R.id.TechViewClock;
      ImageButton TechViewClock = ViewBindings.findChildViewById(rootView, id);
      if (TechViewClock == null) {
        break missingId;
      }

      id = R.id.TechViewDescription;
      TextView TechViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (TechViewDescription == null) {
        break missingId;
      }

      id = R.id.TechViewEdit;
      ImageButton TechViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (TechViewEdit == null) {
        break missingId;
      }

      id = R.id.TechViewItemCompany;
      TextView TechViewItemCompany = ViewBindings.findChildViewById(rootView, id);
      if (TechViewItemCompany == null) {
        break missingId;
      }

      id = R.id.TechViewItemHeader;
      // Found by ID anywhere under the root, so the view may sit at any depth inside the
      // LinearLayout.
      ConstraintLayout TechViewItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (TechViewItemHeader == null) {
        break missingId;
      }

      id = R.id.TechViewItemLicense;
      TextView TechViewItemLicense = ViewBindings.findChildViewById(rootView, id);
      if (TechViewItemLicense == null) {
        break missingId;
      }

      id = R.id.TechViewItemName;
      TextView TechViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (TechViewItemName == null) {
        break missingId;
      }

      id = R.id.TechViewItemPhone;
      TextView TechViewItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (TechViewItemPhone == null) {
        break missingId;
      }

      id = R.id.TechViewItemRO;
      TextView TechViewItemRO = ViewBindings.findChildViewById(rootView, id);
      if (TechViewItemRO == null) {
        break missingId;
      }

      id = R.id.TechViewItemStatus;
      TextView TechViewItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (TechViewItemStatus == null) {
        break missingId;
      }

      id = R.id.TechViewItemVehicle;
      TextView TechViewItemVehicle = ViewBindings.findChildViewById(rootView, id);
      if (TechViewItemVehicle == null) {
        break missingId;
      }

      id = R.id.TechViewfinished;
      ImageButton TechViewfinished = ViewBindings.findChildViewById(rootView, id);
      if (TechViewfinished == null) {
        break missingId;
      }

      id = R.id.imageViewTechViewVehicleImage;
      ImageView imageViewTechViewVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTechViewVehicleImage == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textViewPriority;
      TextView textViewPriority = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriority == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new TechviewitemBinding((LinearLayout) rootView, TechViewChangeTech, TechViewCheckList,
          TechViewClock, TechViewDescription, TechViewEdit, TechViewItemCompany, TechViewItemHeader,
          TechViewItemLicense, TechViewItemName, TechViewItemPhone, TechViewItemRO,
          TechViewItemStatus, TechViewItemVehicle, TechViewfinished, imageViewTechViewVehicleImage,
          textView17, textViewPriority);
    }
    // getResourceName yields the full package:id/name string, so a missing textViewPriority, for
    // example, is reported by its resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
