/*
 * Holds typed references to the views of the item_wipwithimage layout. inflate creates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * id in a fixed order; the first one not found ends the lookup with a NullPointerException naming
 * that id's resource. Otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alteren.rotouch.R;

/**
 * A view binding class for the item_wipwithimage layout.
 */
public final class ItemWipwithimageBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView WIPCompany2;

  @NonNull
  public final TextView WIPCustomer2;

  @NonNull
  public final TextView WIPLicense2;

  @NonNull
  public final TextView WIPPhone2;

  @NonNull
  public final TextView WIPRO2;

  @NonNull
  public final TextView WIPStatus2;

  @NonNull
  public final TextView WIPVehicle2;

  /**
   * The four guidelines are bound like any other required view, so a layout without them fails in
   * bind.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * A Material Components ShapeableImageView; bind fails if the view with this id has another
   * type.
   */
  @NonNull
  public final ShapeableImageView imageViewWIPImage;

  @NonNull
  public final ConstraintLayout midContainer;

  /**
   * Private, so bind is the only way in, and every field is a looked-up view that is never null.
   */
  private ItemWipwithimageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView WIPCompany2,
      @NonNull TextView WIPCustomer2, @NonNull TextView WIPLicense2, @NonNull TextView WIPPhone2,
      @NonNull TextView WIPRO2, @NonNull TextView WIPStatus2, @NonNull TextView WIPVehicle2,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ShapeableImageView imageViewWIPImage, @NonNull ConstraintLayout midContainer) {
    this.rootView = rootView;
    this.WIPCompany2 = WIPCompany2;
    this.WIPCustomer2 = WIPCustomer2;
    this.WIPLicense2 = WIPLicense2;
    this.WIPPhone2 = WIPPhone2;
    this.WIPRO2 = WIPRO2;
    this.WIPStatus2 = WIPStatus2;
    this.WIPVehicle2 = WIPVehicle2;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageViewWIPImage = imageViewWIPImage;
    this.midContainer = midContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root ConstraintLayout, the same view bind received.
    return rootView;
  }

  @NonNull
  public static ItemWipwithimageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached, and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWipwithimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because inflating with attach true returns
    // the parent rather than this root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_wipwithimage, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWipwithimageBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a failed lookup it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.WIPCompany2;
      // findChildViewById searches below rootView and returns null when nothing has that id.
      TextView WIPCompany2 = ViewBindings.findChildViewById(rootView, id);
      if (WIPCompany2 == null) {
        break missingId;
      }

      id = R.id.WIPCustomer2;
      TextView WIPCustomer2 = ViewBindings.findChildViewById(rootView, id);
      if (WIPCustomer2 == null) {
        break missingId;
      }

      id = R.id.WIPLicense2;
      TextView WIPLicense2 = ViewBindings.findChildViewById(rootView, id);
      if (WIPLicense2 == null) {
        break missingId;
      }

      id = R.id.WIPPhone2;
      TextView WIPPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (WIPPhone2 == null) {
        break missingId;
      }

      id = R.id.WIPRO2;
      TextView WIPRO2 = ViewBindings.findChildViewById(rootView, id);
      if (WIPRO2 == null) {
        break missingId;
      }

      id = R.id.WIPStatus2;
      TextView WIPStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (WIPStatus2 == null) {
        break missingId;
      }

      id = R.id.WIPVehicle2;
      TextView WIPVehicle2 = ViewBindings.findChildViewById(rootView, id);
      if (WIPVehicle2 == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageViewWIPImage;
      ShapeableImageView imageViewWIPImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWIPImage == null) {
        break missingId;
      }

      id = R.id.mid_container;
      ConstraintLayout midContainer = ViewBindings.findChildViewById(rootView, id);
      if (midContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ItemWipwithimageBinding((ConstraintLayout) rootView, WIPCompany2, WIPCustomer2,
          WIPLicense2, WIPPhone2, WIPRO2, WIPStatus2, WIPVehicle2, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, imageViewWIPImage, midContainer);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
