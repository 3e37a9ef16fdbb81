/*
 * Binds the signature screen layout to typed view references. inflate builds
 * R.layout.activity_signature and passes its root to bind. bind looks up fifteen required children
 * in a fixed order and stores them, with the ConstraintLayout root, in public final fields. The
 * children include buttons, text views, a ScrollView and a SignatureCapture view from the app's
 * own package. The constructor is private, so every instance comes from bind with no null field.
 * The first child bind cannot find aborts construction with a NullPointerException that names the
 * absent id.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.alteren.rotouch.R;
import com.alteren.rotouch.SignatureCapture;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final ScrollView scrollView11;

  /**
   * Declared with the app's own view class, so the view under this id must be that class or a
   * subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final SignatureCapture signatureCapture;

  @NonNull
  public final TextView tvSignatureAmount;

  @NonNull
  public final TextView tvSignatureAmountLabel;

  @NonNull
  public final TextView tvSignatureTitle;

  @NonNull
  public final TextView tvTextSigName;

  @NonNull
  public final TextView tvTextSigROLabel;

  @NonNull
  public final TextView tvTextSigRONO;

  @NonNull
  public final TextView tvTextSigStatement;

  @NonNull
  public final TextView tvTextSigVehicle;

  /**
   * Plain View type, so any widget with the id view passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Takes the root plus fifteen children in field order, and only bind supplies them, each already
   * checked for null.
   */
  private ActivitySignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton clearButton, @NonNull MaterialButton okButton,
      @NonNull ScrollView scrollView11, @NonNull SignatureCapture signatureCapture,
      @NonNull TextView tvSignatureAmount, @NonNull TextView tvSignatureAmountLabel,
      @NonNull TextView tvSignatureTitle, @NonNull TextView tvTextSigName,
      @NonNull TextView tvTextSigROLabel, @NonNull TextView tvTextSigRONO,
      @NonNull TextView tvTextSigStatement, @NonNull TextView tvTextSigVehicle,
      @NonNull View view) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.okButton = okButton;
    this.scrollView11 = scrollView11;
    this.signatureCapture = signatureCapture;
    this.tvSignatureAmount = tvSignatureAmount;
    this.tvSignatureAmountLabel = tvSignatureAmountLabel;
    this.tvSignatureTitle = tvSignatureTitle;
    this.tvTextSigName = tvTextSigName;
    this.tvTextSigROLabel = tvTextSigROLabel;
    this.tvTextSigRONO = tvTextSigRONO;
    this.tvTextSigStatement = tvTextSigStatement;
    this.tvTextSigVehicle = tvTextSigVehicle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind then casts to
    // ConstraintLayout. Passing true would return the parent instead. Attaching is done through
    // addView only when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Ids are used exactly as the layout names them, in mixed snake_case and camelCase. Each step
    // records id before its lookup, so a break leaves id on the failing view. For example, if only
    // tvTextSigVehicle is absent, the thirteen earlier lookups succeed, view is never looked up,
    // and the message names tvTextSigVehicle.
    missingId: {
      id = R.id.buttons_layout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.scrollView11;
      ScrollView scrollView11 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView11 == null) {
        break missingId;
      }

      id = R.id.signatureCapture;
      // findChildViewById is generic, so the assignment here casts to SignatureCapture. A view of
      // another class under this id throws ClassCastException, not the missing-view error.
      SignatureCapture signatureCapture = ViewBindings.findChildViewById(rootView, id);
      if (signatureCapture == null) {
        break missingId;
      }

      id = R.id.tvSignatureAmount;
      TextView tvSignatureAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureAmount == null) {
        break missingId;
      }

      id = R.id.tvSignatureAmountLabel;
      TextView tvSignatureAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvSignatureTitle;
      TextView tvSignatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureTitle == null) {
        break missingId;
      }

      id = R.id.tvTextSigName;
      TextView tvTextSigName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSigName == null) {
        break missingId;
      }

      id = R.id.tvTextSigROLabel;
      TextView tvTextSigROLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSigROLabel == null) {
        break missingId;
      }

      id = R.id.tvTextSigRONO;
      TextView tvTextSigRONO = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSigRONO == null) {
        break missingId;
      }

      id = R.id.tvTextSigStatement;
      TextView tvTextSigStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSigStatement == null) {
        break missingId;
      }

      id = R.id.tvTextSigVehicle;
      TextView tvTextSigVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSigVehicle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view whose root is not a
      // ConstraintLayout.
      return new ActivitySignatureBinding((ConstraintLayout) rootView, buttonsLayout, cancelButton,
          clearButton, okButton, scrollView11, signatureCapture, tvSignatureAmount,
          tvSignatureAmountLabel, tvSignatureTitle, tvTextSigName, tvTextSigROLabel, tvTextSigRONO,
          tvTextSigStatement, tvTextSigVehicle, view);
    }
    // Only a break reaches here, so id holds the first failing view's id. getResourceName returns
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
