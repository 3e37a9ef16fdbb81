/*
 * Declares the typed view fields and the inflate and bind entry points of the
 * activity_new_roestimate layout's data binding, while the subclasses do the view lookup and click
 * wiring. The constructor fills the ten final view fields once, from views the subclass has
 * already found. The activity variable is stored in mActivity by the subclass's setActivity and
 * read back through getActivity. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout, using the default component when none
 * is given.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.NewROEstimateActivity;
import com.alteren.rotouch.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Data-binding base for R.layout.activity_new_roestimate: five search inputs, each with its search
 * button, plus two scan buttons whose clicks call activity.startROFromScan. Portrait binds through
 * ActivityNewRoestimateBindingImpl and landscape through ActivityNewRoestimateBindingLandImpl.
 */
public abstract class ActivityNewRoestimateBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned; NonNull holds only
   * because the layout contains every one of these views.
   */
  @NonNull
  public final TextInputEditText licenseInputEdittext;

  @NonNull
  public final ImageButton licenseSearchImageButton;

  @NonNull
  public final TextInputEditText nameInputEdittext;

  @NonNull
  public final ImageButton nameSearchImageButton;

  @NonNull
  public final TextInputEditText phoneInputEdittext;

  @NonNull
  public final ImageButton phoneSearchImageButton;

  @NonNull
  public final TextInputEditText unitNumberInputEdittext;

  @NonNull
  public final ImageButton unitNumberSearchImageButton;

  @NonNull
  public final TextInputEditText vinInputEdittext;

  @NonNull
  public final ImageButton vinSearchImageButton;

  /**
   * Null until setActivity runs; while null, the scan buttons do nothing when clicked.
   */
  @Bindable
  protected NewROEstimateActivity mActivity;

  /**
   * Parameters come in pairs, each search input followed by its button, in the order license,
   * name, phone, unit number, VIN. _localFieldCount is how many observable fields the subclass
   * tracks, and the portrait subclass passes 0.
   */
  protected ActivityNewRoestimateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText licenseInputEdittext,
      ImageButton licenseSearchImageButton, TextInputEditText nameInputEdittext,
      ImageButton nameSearchImageButton, TextInputEditText phoneInputEdittext,
      ImageButton phoneSearchImageButton, TextInputEditText unitNumberInputEdittext,
      ImageButton unitNumberSearchImageButton, TextInputEditText vinInputEdittext,
      ImageButton vinSearchImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseInputEdittext = licenseInputEdittext;
    this.licenseSearchImageButton = licenseSearchImageButton;
    this.nameInputEdittext = nameInputEdittext;
    this.nameSearchImageButton = nameSearchImageButton;
    this.phoneInputEdittext = phoneInputEdittext;
    this.phoneSearchImageButton = phoneSearchImageButton;
    this.unitNumberInputEdittext = unitNumberInputEdittext;
    this.unitNumberSearchImageButton = unitNumberSearchImageButton;
    this.vinInputEdittext = vinInputEdittext;
    this.vinSearchImageButton = vinSearchImageButton;
  }

  /**
   * The subclass stores the activity, marks it dirty and requests a rebind; passing null makes the
   * scan buttons ignore clicks.
   */
  public abstract void setActivity(@Nullable NewROEstimateActivity activity);

  @Nullable
  public NewROEstimateActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityNewRoestimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRoestimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewRoestimateBinding>inflateInternal(inflater, R.layout.activity_new_roestimate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewRoestimateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRoestimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewRoestimateBinding>inflateInternal(inflater, R.layout.activity_new_roestimate, null, false, component);
  }

  @NonNull
  public static ActivityNewRoestimateBinding bind(@NonNull View view) {
    // Binds a view that was already inflated elsewhere, with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRoestimateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.activity_new_roestimate.
    return (ActivityNewRoestimateBinding)bind(component, view, R.layout.activity_new_roestimate);
  }
}
