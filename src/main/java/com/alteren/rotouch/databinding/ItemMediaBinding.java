/*
 * Inflates or wraps the item_media tile layout and holds the Image it shows. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones. Those build the
 * generated binding through inflateInternal or bind for R.layout.item_media. Subclasses implement
 * setModel to store the model and refresh the views.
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
import com.alteren.rotouch.data.model.Image;

 /**
  * Data-binding base for R.layout.item_media, a media tile showing an Image's thumbnail and
  * description. No view has an id, so the only member is the bound model.
  */
 public abstract class ItemMediaBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setModel and read back by getModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected Image mModel;

  protected ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted and bound as it is, so the views get a null model and description.
   */
  public abstract void setModel(@Nullable Image model);

  @Nullable
  public Image getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tile is inflated detached; the caller adds it to a container later.
    return ViewDataBinding.<ItemMediaBinding>inflateInternal(inflater, R.layout.item_media, null, false, component);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View view) {
    // The view must already come from item_media, because the overload below casts to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.item_media.
    return (ItemMediaBinding)bind(component, view, R.layout.item_media);
  }
}
