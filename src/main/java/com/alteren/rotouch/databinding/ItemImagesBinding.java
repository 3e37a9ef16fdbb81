/*
 * Declares the data-binding contract for one image list item: three typed views plus a separator,
 * and a bindable Image model. The concrete subclass supplies setModel and writes the model's
 * fields into the views. The static inflate and bind methods create or attach the layout through
 * ViewDataBinding, which returns an instance of that subclass. Overloads without a component fill
 * in DataBindingUtil's default component.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.R;
import com.alteren.rotouch.data.model.Image;

 public abstract class ItemImagesBinding extends ViewDataBinding {

    @NonNull
    public final TextView ImagesItemDate;
    @NonNull
    public final TextView ImagesItemDesc;
    @NonNull
    public final ImageView ImagesItemImage;
    @NonNull
    public final View separator;
    /**
     * Holds the model last passed to setModel; getModel reads it back and may return null.
     */
    @Bindable
    protected Image mModel;

  /**
   * The views come from the subclass after it maps the layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ImagesItemDate, TextView ImagesItemDesc, ImageView ImagesItemImage,
      View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImagesItemDate = ImagesItemDate;
    this.ImagesItemDesc = ImagesItemDesc;
    this.ImagesItemImage = ImagesItemImage;
    this.separator = separator;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable Image model);

  @Nullable
  public Image getModel() {
    return mModel;
  }

  @NonNull
  public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_images and returns the binding created for that
    // layout.
    return ViewDataBinding.<ItemImagesBinding>inflateInternal(inflater, R.layout.item_images, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attach, so the returned root stays detached.
    return ViewDataBinding.<ItemImagesBinding>inflateInternal(inflater, R.layout.item_images, null, false, component);
  }

  @NonNull
  public static ItemImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from item_images; the result is cast to this type.
    return (ItemImagesBinding)bind(component, view, R.layout.item_images);
  }
}
