/*
 * Declares the data-binding type for the row_checklist_condition layout: three view fields and a
 * bindable CheckListConditions model, with static inflate and bind factories. Every factory routes
 * through ViewDataBinding.inflateInternal or bind with R.layout.row_checklist_condition, and these
 * return an instance of a concrete subclass such as RowChecklistConditionBindingImpl. setModel is
 * left abstract so that subclass decides how a new model becomes view updates.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.DataClasses;
import com.alteren.rotouch.R;

public abstract class RowChecklistConditionBinding extends ViewDataBinding {
  @NonNull
  public final TextView conditionCheckbox;

  @NonNull
  public final TextView imageRequiredLabel;

  @NonNull
  public final View separator;

  /**
   * Holds the current row model; subclasses write it in setModel and getModel reads it back, null
   * until a model is set.
   */
  @Bindable
  protected DataClasses.CheckListConditions mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three view
   * arguments are stored as given.
   */
  protected RowChecklistConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView conditionCheckbox, TextView imageRequiredLabel, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionCheckbox = conditionCheckbox;
    this.imageRequiredLabel = imageRequiredLabel;
    this.separator = separator;
  }

  public abstract void setModel(@Nullable DataClasses.CheckListConditions model);

  @Nullable
  public DataClasses.CheckListConditions getModel() {
    return mModel;
  }

  @NonNull
  public static RowChecklistConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one has
    // been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChecklistConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component form; the non-deprecated three-argument overload calls this with the
    // default component.
    return ViewDataBinding.<RowChecklistConditionBinding>inflateInternal(inflater, R.layout.row_checklist_condition, root, attachToRoot, component);
  }

  @NonNull
  public static RowChecklistConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowChecklistConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowChecklistConditionBinding>inflateInternal(inflater, R.layout.row_checklist_condition, null, false, component);
  }

  @NonNull
  public static RowChecklistConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowChecklistConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from row_checklist_condition.
    return (RowChecklistConditionBinding)bind(component, view, R.layout.row_checklist_condition);
  }
}
