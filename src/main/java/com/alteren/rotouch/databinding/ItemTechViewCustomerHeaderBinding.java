/*
 * Declares the data-binding type for the customer header layout: final references to its twelve
 * views plus four bindable variables, whose abstract setters a subclass implements. The
 * constructor only stores the views it is given, in a fixed parameter order that the subclass must
 * match. The static inflate and bind factories all go through ViewDataBinding with the
 * item_tech_view_customer_header layout, using DataBindingUtil's default component when none is
 * passed.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alteren.rotouch.R;
import com.alteren.rotouch.data.model.Customer;

public abstract class ItemTechViewCustomerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final CardView headerContainerCardView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView licenseLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneLabelSecondary;

  @NonNull
  public final TextView roLabel;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView vehicleLabel;

  /**
   * Boxed, so it can be null; the implementation in this document unboxes null as false.
   */
  @Bindable
  protected Boolean mHideCustomerInfo;

  /**
   * Boxed flag; in the implementation in this document, null behaves as false.
   */
  @Bindable
  protected Boolean mShowThumbnails;

  @Bindable
  protected Boolean mUseCentralServices;

  /**
   * The header's text and image are taken from this model's getFirst() record; it stays null until
   * setModel is called.
   */
  @Bindable
  protected Customer mModel;

  /**
   * Each view argument lands in the field of the same name, so a subclass has to pass its mapped
   * views in exactly this order.
   */
  protected ItemTechViewCustomerHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView companyLabel, ConstraintLayout headerContainer,
      CardView headerContainerCardView, RecyclerView itemRecyclerView, TextView licenseLabel,
      TextView nameLabel, TextView phoneLabel, TextView phoneLabelSecondary, TextView roLabel,
      TextView statusLabel, ImageView vehicleImage, TextView vehicleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyLabel = companyLabel;
    this.headerContainer = headerContainer;
    this.headerContainerCardView = headerContainerCardView;
    this.itemRecyclerView = itemRecyclerView;
    this.licenseLabel = licenseLabel;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.phoneLabelSecondary = phoneLabelSecondary;
    this.roLabel = roLabel;
    this.statusLabel = statusLabel;
    this.vehicleImage = vehicleImage;
    this.vehicleLabel = vehicleLabel;
  }

  /**
   * The implementation in this document stores the value, sets dirty bit 0x8 and requests a
   * rebind.
   */
  public abstract void setHideCustomerInfo(@Nullable Boolean hideCustomerInfo);

  @Nullable
  public Boolean getHideCustomerInfo() {
    return mHideCustomerInfo;
  }

  public abstract void setShowThumbnails(@Nullable Boolean showThumbnails);

  @Nullable
  public Boolean getShowThumbnails() {
    return mShowThumbnails;
  }

  public abstract void setUseCentralServices(@Nullable Boolean useCentralServices);

  @Nullable
  public Boolean getUseCentralServices() {
    return mUseCentralServices;
  }

  public abstract void setModel(@Nullable Customer model);

  @Nullable
  public Customer getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTechViewCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTechViewCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent and attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTechViewCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ItemTechViewCustomerHeaderBinding>inflateInternal(inflater, R.layout.item_tech_view_customer_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTechViewCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and no attaching leaves the view detached, so layout parameters
    // from a parent are not applied.
    return ViewDataBinding.<ItemTechViewCustomerHeaderBinding>inflateInternal(inflater, R.layout.item_tech_view_customer_header, null, false, component);
  }

  @NonNull
  public static ItemTechViewCustomerHeaderBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTechViewCustomerHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_tech_view_customer_header.
    return (ItemTechViewCustomerHeaderBinding)bind(component, view, R.layout.item_tech_view_customer_header);
  }
}
