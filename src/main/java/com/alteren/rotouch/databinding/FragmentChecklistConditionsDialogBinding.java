/*
 * Declares the view fields of the checklist-conditions dialog layout for the data-binding library
 * and leaves the binding logic to a concrete subclass. Every entry point funnels into
 * ViewDataBinding. The inflate overloads reach inflateInternal with this layout's id, and bind
 * reaches the library's bind with the same id; each falls back to
 * DataBindingUtil.getDefaultComponent() when no component is given. The result is cast to this
 * type, so the view passed to bind must come from this layout.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alteren.rotouch.R;

public abstract class FragmentChecklistConditionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelAction;

  @NonNull
  public final RecyclerView checklistConditionsRecyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleLabel;

  /**
   * Protected, so only a subclass builds it; the views arrive already resolved and are only
   * stored, while the component and local field count go up to ViewDataBinding.
   */
  protected FragmentChecklistConditionsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelAction, RecyclerView checklistConditionsRecyclerView,
      View separator, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.checklistConditionsRecyclerView = checklistConditionsRecyclerView;
    this.separator = separator;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static FragmentChecklistConditionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so it behaves like the four-argument form called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_checklist_conditions_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChecklistConditionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChecklistConditionsDialogBinding>inflateInternal(inflater, R.layout.fragment_checklist_conditions_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChecklistConditionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_checklist_conditions_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChecklistConditionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChecklistConditionsDialogBinding>inflateInternal(inflater, R.layout.fragment_checklist_conditions_dialog, null, false, component);
  }

  @NonNull
  public static FragmentChecklistConditionsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChecklistConditionsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library with this dialog's layout id; the cast holds only if the view was
    // inflated from that layout.
    return (FragmentChecklistConditionsDialogBinding)bind(component, view, R.layout.fragment_checklist_conditions_dialog);
  }
}
