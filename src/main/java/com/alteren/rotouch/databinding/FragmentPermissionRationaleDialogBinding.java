/*
 * Declares the typed view fields for the permission rationale dialog layout, plus the static entry
 * points that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload in ViewDataBinding.bind, both with
 * R.layout.fragment_permission_rationale_dialog. The concrete subclass for that layout therefore
 * does the view lookups. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alteren.rotouch.R;

public abstract class FragmentPermissionRationaleDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button button1Action;

  @NonNull
  public final Button button2Action;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses resolve the views and pass them in. The component, root and _localFieldCount go
   * straight to ViewDataBinding.
   */
  protected FragmentPermissionRationaleDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button1Action, Button button2Action,
      ConstraintLayout constraintLayout, View iconBackground, TextView message,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1Action = button1Action;
    this.button2Action = button2Action;
    this.constraintLayout = constraintLayout;
    this.iconBackground = iconBackground;
    this.message = message;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPermissionRationaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionRationaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPermissionRationaleDialogBinding>inflateInternal(inflater, R.layout.fragment_permission_rationale_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionRationaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionRationaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentPermissionRationaleDialogBinding>inflateInternal(inflater, R.layout.fragment_permission_rationale_dialog, null, false, component);
  }

  public static FragmentPermissionRationaleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionRationaleDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding that ViewDataBinding.bind produces for this view and layout, cast to
    // this type.
    return (FragmentPermissionRationaleDialogBinding)bind(component, view, R.layout.fragment_permission_rationale_dialog);
  }
}
