/*
 * Binds the preview-image screen layout to typed view references. inflate builds the view tree
 * from R.layout.activity_previewimage and passes its root to bind. bind looks up the eight
 * required children by id and stores them, together with the ScrollView root, in public final
 * fields. The constructor is private, so bind is the only way to get an instance, and every
 * instance holds all nine views. The first child that bind cannot find stops construction with a
 * NullPointerException that names that view's id.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alteren.rotouch.R;

public final class ActivityPreviewimageBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText commentInputEdittext;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final ImageButton editAction;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final ImageButton rotateAction;

  @NonNull
  public final MaterialButton saveCustomerAction;

  @NonNull
  public final MaterialButton saveRo;

  @NonNull
  public final MaterialButton saveVehicleAction;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is ever null.
   */
  private ActivityPreviewimageBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText commentInputEdittext, @NonNull TextInputLayout commentInputLayout,
      @NonNull ImageButton editAction, @NonNull ImageView previewImageView,
      @NonNull ImageButton rotateAction, @NonNull MaterialButton saveCustomerAction,
      @NonNull MaterialButton saveRo, @NonNull MaterialButton saveVehicleAction) {
    this.rootView = rootView;
    this.commentInputEdittext = commentInputEdittext;
    this.commentInputLayout = commentInputLayout;
    this.editAction = editAction;
    this.previewImageView = previewImageView;
    this.rotateAction = rotateAction;
    this.saveCustomerAction = saveCustomerAction;
    this.saveRo = saveRo;
    this.saveVehicleAction = saveVehicleAction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewimageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, inflate would return
    // the parent rather than the layout root, and bind would then look up and cast the wrong view.
    // The parent here only supplies layout params, and the addView below does the attaching. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_previewimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewimageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each step sets id before the lookup and leaves the block on null, so after a break id names
    // the first absent view. For example, if save_ro is missing, the six lookups before it
    // succeed, save_vehicle_action is never tried, and the message names save_ro.
    missingId: {
      id = R.id.comment_input_edittext;
      TextInputEditText commentInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentInputEdittext == null) {
        break missingId;
      }

      id = R.id.comment_input_layout;
      TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.edit_action;
      ImageButton editAction = ViewBindings.findChildViewById(rootView, id);
      if (editAction == null) {
        break missingId;
      }

      id = R.id.preview_image_view;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.rotate_action;
      ImageButton rotateAction = ViewBindings.findChildViewById(rootView, id);
      if (rotateAction == null) {
        break missingId;
      }

      id = R.id.save_customer_action;
      MaterialButton saveCustomerAction = ViewBindings.findChildViewById(rootView, id);
      if (saveCustomerAction == null) {
        break missingId;
      }

      id = R.id.save_ro;
      MaterialButton saveRo = ViewBindings.findChildViewById(rootView, id);
      if (saveRo == null) {
        break missingId;
      }

      id = R.id.save_vehicle_action;
      MaterialButton saveVehicleAction = ViewBindings.findChildViewById(rootView, id);
      if (saveVehicleAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, for example when bind
      // is given the root of another layout.
      return new ActivityPreviewimageBinding((ScrollView) rootView, commentInputEdittext,
          commentInputLayout, editAction, previewImageView, rotateAction, saveCustomerAction,
          saveRo, saveVehicleAction);
    }
    // This line is reached only through a break, so id is always assigned here. getResourceName
    // returns the full package:type/entry name. The String can share the label's name because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
