/*
 * Gives typed access to the eight views of the activity_tech_view_customer layout through the data
 * binding library, as an abstract base whose constructor receives views already found by a
 * subclass such as ActivityTechViewCustomerBindingImpl. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. Those twins hand the layout
 * id to ViewDataBinding, either to inflate a new tree or to bind an existing one. The public final
 * fields are set once in the constructor and then read directly by callers.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alteren.rotouch.R;

public abstract class ActivityTechViewCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView noDataFoundLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final Group progressBarGroup;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView techViewCustomerRecyclerView;

  /**
   * The first three arguments go straight to ViewDataBinding, where _localFieldCount is the number
   * of observable fields the binding tracks; ActivityTechViewCustomerBindingImpl passes 0. The
   * remaining views arrive already cast, so this constructor only stores them.
   */
  protected ActivityTechViewCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, TextView noDataFoundLabel,
      ProgressBar progressBar, View progressBarBackground, Group progressBarGroup,
      SearchView searchView, SwipeRefreshLayout swipeRefresh,
      RecyclerView techViewCustomerRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.noDataFoundLabel = noDataFoundLabel;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.progressBarGroup = progressBarGroup;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.techViewCustomerRecyclerView = techViewCustomerRecyclerView;
  }

  @NonNull
  public static ActivityTechViewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers that never configure one take the same path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTechViewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_tech_view_customer and returns its binding; as
    // with LayoutInflater, attachToRoot has an effect only when root is non-null.
    return ViewDataBinding.<ActivityTechViewCustomerBinding>inflateInternal(inflater, R.layout.activity_tech_view_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTechViewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTechViewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout params apply, so the caller must place the
    // returned root into a hierarchy itself.
    return ViewDataBinding.<ActivityTechViewCustomerBinding>inflateInternal(inflater, R.layout.activity_tech_view_customer, null, false, component);
  }

  public static ActivityTechViewCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTechViewCustomerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated tree instead of inflating one; the inherited bind receives this
    // layout id, and its ViewDataBinding result is narrowed to this type.
    return (ActivityTechViewCustomerBinding)bind(component, view, R.layout.activity_tech_view_customer);
  }
}
