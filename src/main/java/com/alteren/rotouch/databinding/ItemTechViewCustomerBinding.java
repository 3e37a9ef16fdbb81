/*
 * Declares the abstract binding for the item_tech_view_customer layout: ten final view fields that
 * the constructor fills from views a subclass passes in, one bindable TIPData model, and static
 * factories. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which calls
 * inflateInternal or ViewDataBinding.bind with R.layout.item_tech_view_customer. setModel is
 * abstract, so getModel reflects a model only after an implementation of setModel has stored it in
 * mModel.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.DataClasses.TIPData;
import com.alteren.rotouch.R;

/**
 * Data-binding base for R.layout.item_tech_view_customer, one job row under a customer header.
 * The root is actionsContainer; the action buttons and labels are set up by CustomerItemAdapter,
 * and only descriptionLabel is driven by the bound TIPData model.
 */
public abstract class ItemTechViewCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionsContainer;

  @NonNull
  public final ImageButton changeTechnicianAction;

  @NonNull
  public final ImageButton checklistAction;

  @NonNull
  public final ImageButton clockAction;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final ImageButton editAction;

  @NonNull
  public final ImageButton finishAction;

  @NonNull
  public final ConstraintLayout priorityDescriptionLabel;

  @NonNull
  public final TextView priorityLabel;

  @NonNull
  public final TextView timeLabel;

  /**
   * Null until setModel runs. getModel returns the last value set.
   */
  @Bindable
  protected TIPData mModel;

  /**
   * Each view argument is stored once in a final field, so these ten views stay tied to this
   * binding for its whole life. _localFieldCount goes to the base class, which uses it to size its
   * tracking of observable fields.
   */
  protected ItemTechViewCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionsContainer, ImageButton changeTechnicianAction,
      ImageButton checklistAction, ImageButton clockAction, TextView descriptionLabel,
      ImageButton editAction, ImageButton finishAction, ConstraintLayout priorityDescriptionLabel,
      TextView priorityLabel, TextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsContainer = actionsContainer;
    this.changeTechnicianAction = changeTechnicianAction;
    this.checklistAction = checklistAction;
    this.clockAction = clockAction;
    this.descriptionLabel = descriptionLabel;
    this.editAction = editAction;
    this.finishAction = finishAction;
    this.priorityDescriptionLabel = priorityDescriptionLabel;
    this.priorityLabel = priorityLabel;
    this.timeLabel = timeLabel;
  }

  public abstract void setModel(@Nullable TIPData model);

  @Nullable
  public TIPData getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated row is added to root. With false, root only supplies
   * layout parameters, which suits a list container that adds each row itself.
   */
  @NonNull
  public static ItemTechViewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTechViewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed here as
    // ItemTechViewCustomerBinding. The component decides which object supplies binding adapters
    // that are instance methods.
    return ViewDataBinding.<ItemTechViewCustomerBinding>inflateInternal(inflater, R.layout.item_tech_view_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTechViewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTechViewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row root's own layout_ attributes cannot be turned into LayoutParams
    // until the row is later attached somewhere.
    return ViewDataBinding.<ItemTechViewCustomerBinding>inflateInternal(inflater, R.layout.item_tech_view_customer, null, false, component);
  }

  @NonNull
  public static ItemTechViewCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, this creates the binding for a view that is already inflated instead of
   * building a new one.
   */
  @NonNull
  @Deprecated
  public static ItemTechViewCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.item_tech_view_customer.
    return (ItemTechViewCustomerBinding)bind(component, view, R.layout.item_tech_view_customer);
  }
}
