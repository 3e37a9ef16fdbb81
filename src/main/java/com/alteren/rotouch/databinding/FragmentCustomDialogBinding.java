/*
 * Declares typed fields for the custom dialog layout's two buttons, message text, icon background,
 * list and inner ConstraintLayout, for use with the data-binding library. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout's id, and bind ends in the library's
 * bind with the same id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The field values are set once by the protected constructor, which a concrete subclass calls with
 * views it has already resolved.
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

public abstract class FragmentCustomDialogBinding extends ViewDataBinding {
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
   * Only stores the passed views; the component and local field count go to ViewDataBinding
   * unchanged.
   */
  protected FragmentCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1Action, Button button2Action, ConstraintLayout constraintLayout,
      View iconBackground, TextView message, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1Action = button1Action;
    this.button2Action = button2Action;
    this.constraintLayout = constraintLayout;
    this.iconBackground = iconBackground;
    this.message = message;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component form; with a null root and attachToRoot false, it yields a
    // detached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no root and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_dialog, null, false, component);
  }

  @NonNull
  public static FragmentCustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast succeeds only when the view
    // belongs to this dialog layout.
    return (FragmentCustomDialogBinding)bind(component, view, R.layout.fragment_custom_dialog);
  }
}
