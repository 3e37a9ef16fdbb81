/*
 * Declares the data-binding contract for one location row: a delete button, a path label, a title
 * label and a bindable LocationData model. The concrete subclass implements setModel. The static
 * inflate and bind methods use ViewDataBinding to inflate or attach R.layout.item_location and
 * cast the result to this type. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.R;
import com.alteren.rotouch.data.model.LocationData;

 public abstract class ItemLocationBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton deleteLocationAction;
    @NonNull
    public final TextView pathLabel;
    @NonNull
    public final TextView titleLabel;
    /**
     * The model last given to setModel; getModel returns it as is, possibly null.
     */
    @Bindable
    protected LocationData mModel;

  /**
   * The subclass passes in the mapped views and its count of observed fields.
   */
  protected ItemLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteLocationAction, TextView pathLabel, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteLocationAction = deleteLocationAction;
    this.pathLabel = pathLabel;
    this.titleLabel = titleLabel;
  }

  /**
   * Accepts null; storing the model and refreshing the views is left to the implementing class.
   */
  public abstract void setModel(@Nullable LocationData model);

  @Nullable
  public LocationData getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_location under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the row's root is returned detached.
    return ViewDataBinding.<ItemLocationBinding>inflateInternal(inflater, R.layout.item_location, null, false, component);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View view) {
    // Binds an already inflated item_location view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_location.
    return (ItemLocationBinding)bind(component, view, R.layout.item_location);
  }
}
