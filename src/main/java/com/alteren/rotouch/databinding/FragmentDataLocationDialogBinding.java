/*
 * Declares typed references to the data location dialog's views, along with the static entry
 * points that produce a binding for fragment_data_location_dialog. Each inflate and bind overload
 * either supplies DataBindingUtil's default component or takes one explicitly, then delegates to
 * ViewDataBinding's inflateInternal or bind. That call produces the concrete subclass, which fills
 * these final fields through the protected constructor. The fields cover a connection type radio
 * group with cloud and local options, and label, input and Group sets for cim, local, cloud and
 * image locations, the last three each with a protocol spinner. There are also an advanced
 * checkbox and OK and Cancel buttons.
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
 * Abstract: callers get instances from inflate or bind, which return the concrete subclass for
 * this layout.
 */
public abstract class FragmentDataLocationDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox advancedCheckbox;

  @NonNull
  public final Button cancelActionButton;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references at once; each
   * location section (cim, local, cloud, image) has one.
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
  public final Button okActionButton;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0. The view parameters are in field order, and the subclass must pass its casts in this
   * same order.
   */
  protected FragmentDataLocationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox advancedCheckbox, Button cancelActionButton, Group cimGroup,
      TextInputEditText cimInput, MaterialTextView cimLabel, Group cloudDataLocationGroup,
      TextInputEditText cloudDataLocationInput, TextView cloudDataLocationLabel,
      MaterialRadioButton cloudDataRadioButton, Spinner cloudProtocolSpinner,
      RadioGroup connectionTypeRadioGroup, Group imageLocationGroup,
      TextInputEditText imageLocationInput, TextView imageLocationLabel,
      Spinner imageProtocolSpinner, Group localDataLocationGroup,
      TextInputEditText localDataLocationInput, TextView localDataLocationLabel,
      MaterialRadioButton localDataRadioButton, Spinner localProtocolSpinner, Button okActionButton,
      ConstraintLayout topContainer) {
    // The superclass must be initialised first, and then each view argument is stored in its final
    // field.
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
    this.okActionButton = okActionButton;
    this.topContainer = topContainer;
  }

  @NonNull
  public static FragmentDataLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the binding class that inflateInternal creates for the
    // inflated tree.
    return ViewDataBinding.<FragmentDataLocationDialogBinding>inflateInternal(inflater, R.layout.fragment_data_location_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDataLocationDialogBinding>inflateInternal(inflater, R.layout.fragment_data_location_dialog, null, false, component);
  }

  @NonNull
  public static FragmentDataLocationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataLocationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is created for view. The cast is to this abstract
    // type, so any subclass for this layout satisfies it.
    return (FragmentDataLocationDialogBinding)bind(component, view, R.layout.fragment_data_location_dialog);
  }
}
