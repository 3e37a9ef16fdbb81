/*
 * Declares the typed view fields of the fragment_multi_data_location_dialog layout on top of the
 * data binding library's ViewDataBinding and leaves the binding logic to a concrete subclass. The
 * static inflate and bind methods do not construct instances themselves. They hand the layout ID
 * to ViewDataBinding, which creates the binding for that layout, and return the result as this
 * type. The fields cover a cloud-or-local connection choice, name and cim inputs, protocol
 * spinners and location inputs for local, cloud and image data, an advanced checkbox, and OK and
 * cancel buttons.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.alteren.rotouch.R;

/**
 * Abstract, so callers get instances only through inflate or bind. The subclass supplies the views
 * and the rebind logic.
 */
public abstract class FragmentMultiDataLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox advancedCheckbox;

  @NonNull
  public final Button cancelActionButton;

  /**
   * Group fields apply their own visibility to the views they reference, so one call can show or
   * hide a whole input section.
   */
  @NonNull
  public final Group cimGroup;

  @NonNull
  public final TextInputEditText cimInput;

  @NonNull
  public final MaterialTextView cimLabel;

  @NonNull
  public final Group cloudDataLocationGroup;

  @NonNull
  public final TextInputEditText cloudDataLocationInput;

  @NonNull
  public final TextView cloudDataLocationLabel;

  @NonNull
  public final MaterialRadioButton cloudDataRadioButton;

  @NonNull
  public final Spinner cloudProtocolSpinner;

  @NonNull
  public final RadioGroup connectionTypeRadioGroup;

  @NonNull
  public final Group imageLocationGroup;

  @NonNull
  public final TextInputEditText imageLocationInput;

  @NonNull
  public final TextView imageLocationLabel;

  @NonNull
  public final Spinner imageProtocolSpinner;

  @NonNull
  public final Group localDataLocationGroup;

  @NonNull
  public final TextInputEditText localDataLocationInput;

  @NonNull
  public final TextView localDataLocationLabel;

  @NonNull
  public final MaterialRadioButton localDataRadioButton;

  @NonNull
  public final Spinner localProtocolSpinner;

  @NonNull
  public final TextInputEditText locationNameInput;

  @NonNull
  public final MaterialTextView locationNameLabel;

  @NonNull
  public final Button okActionButton;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the implementation
   * passes 0. The view arguments must arrive in exactly this order because several share a type.
   */
  protected FragmentMultiDataLocationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox advancedCheckbox, Button cancelActionButton,
      Group cimGroup, TextInputEditText cimInput, MaterialTextView cimLabel,
      Group cloudDataLocationGroup, TextInputEditText cloudDataLocationInput,
      TextView cloudDataLocationLabel, MaterialRadioButton cloudDataRadioButton,
      Spinner cloudProtocolSpinner, RadioGroup connectionTypeRadioGroup, Group imageLocationGroup,
      TextInputEditText imageLocationInput, TextView imageLocationLabel, Spinner imageProtocolSpinner,
      Group localDataLocationGroup, TextInputEditText localDataLocationInput,
      TextView localDataLocationLabel, MaterialRadioButton localDataRadioButton,
      Spinner localProtocolSpinner, TextInputEditText locationNameInput,
      MaterialTextView locationNameLabel, Button okActionButton, ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedCheckbox = advancedCheckbox;
    this.cancelActionButton = cancelActionButton;
    this.cimGroup = cimGroup;
    this.cimInput = cimInput;
    this.cimLabel = cimLabel;
    this.cloudDataLocationGroup = cloudDataLocationGroup;
    this.cloudDataLocationInput = cloudDataLocationInput;
    this.cloudDataLocationLabel = cloudDataLocationLabel;
    this.cloudDataRadioButton = cloudDataRadioButton;
    this.cloudProtocolSpinner = cloudProtocolSpinner;
    this.connectionTypeRadioGroup = connectionTypeRadioGroup;
    this.imageLocationGroup = imageLocationGroup;
    this.imageLocationInput = imageLocationInput;
    this.imageLocationLabel = imageLocationLabel;
    this.imageProtocolSpinner = imageProtocolSpinner;
    this.localDataLocationGroup = localDataLocationGroup;
    this.localDataLocationInput = localDataLocationInput;
    this.localDataLocationLabel = localDataLocationLabel;
    this.localDataRadioButton = localDataRadioButton;
    this.localProtocolSpinner = localProtocolSpinner;
    this.locationNameInput = locationNameInput;
    this.locationNameLabel = locationNameLabel;
    this.okActionButton = okActionButton;
    this.topContainer = topContainer;
  }

  /**
   * Uses the component registered through DataBindingUtil, which may be null when none was set.
   */
  @NonNull
  public static FragmentMultiDataLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the dialog layout with the given root and attach flag and binds the
   * result in one step.
   */
  @NonNull
  @Deprecated
  public static FragmentMultiDataLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiDataLocationDialogBinding>inflateInternal(inflater, R.layout.fragment_multi_data_location_dialog, root, attachToRoot, component);
  }

  /**
   * Delegates to the two-argument form, so the result has no parent and is not attached.
   */
  @NonNull
  public static FragmentMultiDataLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiDataLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the dialog root gets no layout params from a container.
    return ViewDataBinding.<FragmentMultiDataLocationDialogBinding>inflateInternal(inflater, R.layout.fragment_multi_data_location_dialog, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component.
   */
  public static FragmentMultiDataLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiDataLocationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for the given layout ID, and the cast narrows it to this
    // type.
    return (FragmentMultiDataLocationDialogBinding)bind(component, view, R.layout.fragment_multi_data_location_dialog);
  }
}
