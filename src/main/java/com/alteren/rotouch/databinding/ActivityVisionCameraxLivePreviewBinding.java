/*
 * Binds the activity_vision_camerax_live_preview layout for a camera preview screen: a
 * ConstraintLayout root with a CameraX PreviewView, the app's GraphicOverlay, two buttons and
 * three guidelines. Six of these views are required and one, the bottom guideline, is optional.
 * bind resolves the optional view first, outside the labeled block, so its absence never triggers
 * the error path. It then checks the required views in field order and throws on the first missing
 * one. The inflate overloads inflate unattached and then delegate to bind.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;
import com.alteren.rotouch.barcodescanning.GraphicOverlay;

public final class ActivityVisionCameraxLivePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only field that can be null, so callers must check it before use; bind guarantees every
   * other field is non-null.
   */
  @Nullable
  public final Guideline bottomGuideline;

  @NonNull
  public final Button detectingAction;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageButton flashlightAction;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Guideline startGuideline;

  private ActivityVisionCameraxLivePreviewBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline bottomGuideline, @NonNull Button detectingAction,
      @NonNull Guideline endGuideline, @NonNull ImageButton flashlightAction,
      @NonNull GraphicOverlay graphicOverlay, @NonNull PreviewView previewView,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.detectingAction = detectingAction;
    this.endGuideline = endGuideline;
    this.flashlightAction = flashlightAction;
    this.graphicOverlay = graphicOverlay;
    this.previewView = previewView;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisionCameraxLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisionCameraxLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies only layout params; addView follows when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vision_camerax_live_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisionCameraxLivePreviewBinding bind(@NonNull View rootView) {
    // The bottom guideline is optional in this layout, so it may be null.
    Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);

    // From here on, any lookup that returns null breaks out, and id then names that view in the
    // exception.
    int id;
    missingId: {
      id = R.id.detecting_action;
      Button detectingAction = ViewBindings.findChildViewById(rootView, id);
      if (detectingAction == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.flashlight_action;
      ImageButton flashlightAction = ViewBindings.findChildViewById(rootView, id);
      if (flashlightAction == null) {
        break missingId;
      }

      id = R.id.graphic_overlay;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // GraphicOverlay throws ClassCastException at this assignment instead of going to the
      // missing-id path.
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Reached only when all six required lookups succeed; bottomGuideline is passed through
      // whether or not it was found, and the root must be a ConstraintLayout.
      return new ActivityVisionCameraxLivePreviewBinding((ConstraintLayout) rootView,
          bottomGuideline, detectingAction, endGuideline, flashlightAction, graphicOverlay,
          previewView, startGuideline);
    }
    // Runs only after a break from one of the six required lookups; getResourceName converts that
    // id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
