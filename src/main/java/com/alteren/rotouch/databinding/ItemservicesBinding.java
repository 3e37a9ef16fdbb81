/*
 * Gives typed access to the children of one inflated itemservices row: under a LinearLayout root
 * sit four nested LinearLayouts, seven text views and one image view. Both inflate overloads end
 * in bind, which looks up all twelve children by id in a fixed order and builds the binding only
 * when each is present. Because the constructor is private and every field is final, a binding
 * always refers to a complete tree, never a partial one.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class ItemservicesBinding implements ViewBinding {
  /**
   * The root itself is not looked up by id; bind receives it directly and keeps it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container fields like this one are found the same way as the leaf views; finding a container
   * does not stand in for its children, each of which is looked up by its own id.
   */
  @NonNull
  public final LinearLayout ServicesItemHeader;

  @NonNull
  public final LinearLayout ServicesLaborItem;

  @NonNull
  public final TextView ServicesLaborItemDesc;

  @NonNull
  public final TextView ServicesLaborTime;

  @NonNull
  public final TextView ServicesPartDesc;

  @NonNull
  public final LinearLayout ServicesPartItem;

  @NonNull
  public final LinearLayout ServicesPartItemHeader;

  @NonNull
  public final TextView ServicesPartNumber;

  @NonNull
  public final TextView ServicesPartQty;

  @NonNull
  public final ImageView ServicesPartStatus;

  @NonNull
  public final TextView ServicesTechTime;

  @NonNull
  public final TextView ServicesTechnician;

  private ItemservicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ServicesItemHeader, @NonNull LinearLayout ServicesLaborItem,
      @NonNull TextView ServicesLaborItemDesc, @NonNull TextView ServicesLaborTime,
      @NonNull TextView ServicesPartDesc, @NonNull LinearLayout ServicesPartItem,
      @NonNull LinearLayout ServicesPartItemHeader, @NonNull TextView ServicesPartNumber,
      @NonNull TextView ServicesPartQty, @NonNull ImageView ServicesPartStatus,
      @NonNull TextView ServicesTechTime, @NonNull TextView ServicesTechnician) {
    this.rootView = rootView;
    this.ServicesItemHeader = ServicesItemHeader;
    this.ServicesLaborItem = ServicesLaborItem;
    this.ServicesLaborItemDesc = ServicesLaborItemDesc;
    this.ServicesLaborTime = ServicesLaborTime;
    this.ServicesPartDesc = ServicesPartDesc;
    this.ServicesPartItem = ServicesPartItem;
    this.ServicesPartItemHeader = ServicesPartItemHeader;
    this.ServicesPartNumber = ServicesPartNumber;
    this.ServicesPartQty = ServicesPartQty;
    this.ServicesPartStatus = ServicesPartStatus;
    this.ServicesTechTime = ServicesTechTime;
    this.ServicesTechnician = ServicesTechnician;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemservicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so layout_ attributes on the XML root are not applied until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; with true the inflater would return
    // parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.itemservices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemservicesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The lookup order follows the field order and decides which id is named when more than one
      // child is missing.
      id = R.id.ServicesItemHeader;
      LinearLayout ServicesItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (ServicesItemHeader == null) {
        break missingId;
      }

      id = R.id.ServicesLaborItem;
      LinearLayout ServicesLaborItem = ViewBindings.findChildViewById(rootView, id);
      if (ServicesLaborItem == null) {
        break missingId;
      }

      id = R.id.ServicesLaborItemDesc;
      TextView ServicesLaborItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (ServicesLaborItemDesc == null) {
        break missingId;
      }

      id = R.id.ServicesLaborTime;
      TextView ServicesLaborTime = ViewBindings.findChildViewById(rootView, id);
      if (ServicesLaborTime == null) {
        break missingId;
      }

      id = R.id.ServicesPartDesc;
      TextView ServicesPartDesc = ViewBindings.findChildViewById(rootView, id);
      if (ServicesPartDesc == null) {
        break missingId;
      }

      id = R.id.ServicesPartItem;
      LinearLayout ServicesPartItem = ViewBindings.findChildViewById(rootView, id);
      if (ServicesPartItem == null) {
        break missingId;
      }

      id = R.id.ServicesPartItemHeader;
      LinearLayout ServicesPartItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (ServicesPartItemHeader == null) {
        break missingId;
      }

      id = R.id.ServicesPartNumber;
      TextView ServicesPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (ServicesPartNumber == null) {
        break missingId;
      }

      id = R.id.ServicesPartQty;
      TextView ServicesPartQty = ViewBindings.findChildViewById(rootView, id);
      if (ServicesPartQty == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared local type sets the cast; a view of another
      // class under this id fails with ClassCastException.
      id = R.id.ServicesPartStatus;
      ImageView ServicesPartStatus = ViewBindings.findChildViewById(rootView, id);
      if (ServicesPartStatus == null) {
        break missingId;
      }

      id = R.id.ServicesTechTime;
      TextView ServicesTechTime = ViewBindings.findChildViewById(rootView, id);
      if (ServicesTechTime == null) {
        break missingId;
      }

      id = R.id.ServicesTechnician;
      TextView ServicesTechnician = ViewBindings.findChildViewById(rootView, id);
      if (ServicesTechnician == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root must be a LinearLayout or the cast throws.
      return new ItemservicesBinding((LinearLayout) rootView, ServicesItemHeader, ServicesLaborItem,
          ServicesLaborItemDesc, ServicesLaborTime, ServicesPartDesc, ServicesPartItem,
          ServicesPartItemHeader, ServicesPartNumber, ServicesPartQty, ServicesPartStatus,
          ServicesTechTime, ServicesTechnician);
    }
    // Example: a row missing ServicesTechTime but with the ten before it present fails on the
    // eleventh lookup and reports a name ending in :id/ServicesTechTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
