/*
 * Binds the preview-video screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_previewvideo and hands its root to bind. bind finds eight required children by
 * id and stores them, with the ScrollView root, in public final fields. Because the constructor is
 * private, any instance comes from bind and holds all nine views. If a child is absent, no binding
 * is made and a NullPointerException names the first missing id.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alteren.rotouch.R;

public final class ActivityPreviewvideoBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ScrollView rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText commentInputEdittext;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final TextView compressionProgress;

  @NonNull
  public final MaterialButton saveCustomerAction;

  @NonNull
  public final MaterialButton saveRo;

  @NonNull
  public final MaterialButton saveVehicleAction;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout videoViewLayout;

  /**
   * Reached only from bind once all eight lookups have succeeded, so every field set here is
   * non-null.
   */
  private ActivityPreviewvideoBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText commentInputEdittext, @NonNull TextInputLayout commentInputLayout,
      @NonNull TextView compressionProgress, @NonNull MaterialButton saveCustomerAction,
      @NonNull MaterialButton saveRo, @NonNull MaterialButton saveVehicleAction,
      @NonNull VideoView videoView, @NonNull RelativeLayout videoViewLayout) {
    this.rootView = rootView;
    this.commentInputEdittext = commentInputEdittext;
    this.commentInputLayout = commentInputLayout;
    this.compressionProgress = compressionProgress;
    this.saveCustomerAction = saveCustomerAction;
    this.saveRo = saveRo;
    this.saveVehicleAction = saveVehicleAction;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind needs for its cast and
    // lookups. With true, inflate would return the parent instead. The parent still shapes the
    // root's layout params. If attachToParent is true, parent must not be null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_previewvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewvideoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first null ends the block with id still holding that
    // view's id. For example, if only video_view_layout is missing, all seven earlier lookups
    // succeed and the error names video_view_layout. A view found under an expected id but of
    // another type fails the generic assignment with ClassCastException rather than this error.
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

      id = R.id.compression_progress;
      TextView compressionProgress = ViewBindings.findChildViewById(rootView, id);
      if (compressionProgress == null) {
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

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      RelativeLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a view whose root is not a
      // ScrollView.
      return new ActivityPreviewvideoBinding((ScrollView) rootView, commentInputEdittext,
          commentInputLayout, compressionProgress, saveCustomerAction, saveRo, saveVehicleAction,
          videoView, videoViewLayout);
    }
    // id is set on every path that reaches this line, because only a break gets here.
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
