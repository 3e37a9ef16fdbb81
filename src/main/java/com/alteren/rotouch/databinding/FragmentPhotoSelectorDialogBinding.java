/*
 * Declares the data-binding type for the fragment_photo_selector_dialog layout: five view fields
 * for the title, camera and gallery labels, the separator and the container, plus static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and bind goes through ViewDataBinding's bind. The object returned is a concrete subclass that
 * fills these fields from the mapped views, as FragmentPhotoSelectorDialogBindingImpl does.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.R;

public abstract class FragmentPhotoSelectorDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraLabel;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView galleryLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleLabel;

  /**
   * Fields are set once here by the subclass; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected FragmentPhotoSelectorDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cameraLabel, ConstraintLayout constraintLayout,
      TextView galleryLabel, View separator, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraLabel = cameraLabel;
    this.constraintLayout = constraintLayout;
    this.galleryLabel = galleryLabel;
    this.separator = separator;
    this.titleLabel = titleLabel;
  }

  @NonNull
  public static FragmentPhotoSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes' inflate, attachToRoot goes straight to the inflater, and the
    // component is DataBindingUtil's global default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component takes the place of the global default that the non-deprecated
    // overload supplies.
    return ViewDataBinding.<FragmentPhotoSelectorDialogBinding>inflateInternal(inflater, R.layout.fragment_photo_selector_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoSelectorDialogBinding>inflateInternal(inflater, R.layout.fragment_photo_selector_dialog, null, false, component);
  }

  @NonNull
  public static FragmentPhotoSelectorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoSelectorDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, hence the cast to this
    // type.
    return (FragmentPhotoSelectorDialogBinding)bind(component, view, R.layout.fragment_photo_selector_dialog);
  }
}
