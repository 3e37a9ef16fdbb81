/*
 * Wraps a view tree from R.layout.mileage_dialog_input, whose root must be a ConstraintLayout, and
 * exposes four Guideline views plus a TextInputEditText and a TextInputLayout. inflate builds the
 * tree and hands the root to bind. bind finds each child by id and either returns the binding or
 * throws, naming the first absent id.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alteren.rotouch.R;

/**
 * Field names are camel-case forms of the snake_case layout ids: guidelineBottom is looked up with
 * R.id.guideline_bottom and mileageTextInputLayout with R.id.mileage_text_input_layout.
 */
public final class MileageDialogInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputEditText mileage;

  @NonNull
  public final TextInputLayout mileageTextInputLayout;

  private MileageDialogInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextInputEditText mileage, @NonNull TextInputLayout mileageTextInputLayout) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.mileage = mileage;
    this.mileageTextInputLayout = mileageTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MileageDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MileageDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but is not attached by the inflater,
    // so the returned View is always this layout's root and bind searches the right tree.
    View root = inflater.inflate(R.layout.mileage_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileageDialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run guidelines first, then mileage, then mileage_text_input_layout; the first one
    // that returns null ends the block with id still set to it.
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.mileage;
      // Bound as TextInputEditText; a view of another class under this id, such as a plain
      // EditText, fails at the assignment with a ClassCastException.
      TextInputEditText mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.mileage_text_input_layout;
      TextInputLayout mileageTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mileageTextInputLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only if bind was given this layout's root or another
      // ConstraintLayout that contains all six ids.
      return new MileageDialogInputBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, mileage, mileageTextInputLayout);
    }
    // Converts the stored id to its resource name, so the message names the entry, such as the
    // mileage id, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
