/*
 * Declares the data-binding type for row_permission_icon, whose only bound value is an Integer
 * model; it exposes no child view fields. The static inflate and bind overloads pass
 * R.layout.row_permission_icon and a binding component to ViewDataBinding. setModel is abstract,
 * so the concrete subclass turns the model into a drawable on the root view.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.R;

public abstract class RowPermissionIconBinding extends ViewDataBinding {
  /**
   * Boxed, so it is null before setModel is called; getModel returns it unchanged.
   */
  @Bindable
  protected Integer mModel;

  /**
   * Takes no view arguments because the root ImageView is the only bound view and is held by the
   * subclass.
   */
  protected RowPermissionIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable Integer model);

  @Nullable
  public Integer getModel() {
    return mModel;
  }

  @NonNull
  public static RowPermissionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPermissionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component form; the three-argument overload passes the default component here.
    return ViewDataBinding.<RowPermissionIconBinding>inflateInternal(inflater, R.layout.row_permission_icon, root, attachToRoot, component);
  }

  @NonNull
  public static RowPermissionIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPermissionIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPermissionIconBinding>inflateInternal(inflater, R.layout.row_permission_icon, null, false, component);
  }

  @NonNull
  public static RowPermissionIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPermissionIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from row_permission_icon.
    return (RowPermissionIconBinding)bind(component, view, R.layout.row_permission_icon);
  }
}
