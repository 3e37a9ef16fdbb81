/*
 * Binds the views of the activity_settings layout to typed fields so callers can reach them
 * without repeated lookups: the image and video quality seek bars, their labels, the thumbnails
 * switch and four guidelines. inflate loads the layout, bind looks up each required child by id,
 * and the private constructor stores the results. Both inflate overloads end in bind, so they fail
 * the same way when a view is absent. The layout root is kept as rootView and returned by getRoot.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so the layout's
   * top element must be one.
   */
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
  public final TextView imageQualityLabel;

  @NonNull
  public final TextView imageQualityLowLabel;

  @NonNull
  public final SeekBar imageQualitySeekbar;

  @NonNull
  public final TextView thumbnailsLabel;

  @NonNull
  public final SwitchCompat thumbnailsSwitch;

  @NonNull
  public final TextView videoQualityLabel;

  @NonNull
  public final TextView videoQualityLowLabel;

  @NonNull
  public final SeekBar videoQualitySeekbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever set to
   * null.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextView imageQualityLabel, @NonNull TextView imageQualityLowLabel,
      @NonNull SeekBar imageQualitySeekbar, @NonNull TextView thumbnailsLabel,
      @NonNull SwitchCompat thumbnailsSwitch, @NonNull TextView videoQualityLabel,
      @NonNull TextView videoQualityLowLabel, @NonNull SeekBar videoQualitySeekbar) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imageQualityLabel = imageQualityLabel;
    this.imageQualityLowLabel = imageQualityLowLabel;
    this.imageQualitySeekbar = imageQualitySeekbar;
    this.thumbnailsLabel = thumbnailsLabel;
    this.thumbnailsSwitch = thumbnailsSwitch;
    this.videoQualityLabel = videoQualityLabel;
    this.videoQualityLowLabel = videoQualityLowLabel;
    this.videoQualitySeekbar = videoQualitySeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the view detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A given parent only supplies layout params, and attaching
    // happens separately below, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, after inflation, so parent must be non-null in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so after a
    // break it names exactly the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below and skips the return, while
    // success returns from inside the block. Lookups run in a fixed order and stop at the first
    // missing view. For example, if guideline_bottom exists but guideline_end does not, id stays
    // R.id.guideline_end and the later views are never searched.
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

      id = R.id.image_quality_label;
      TextView imageQualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageQualityLabel == null) {
        break missingId;
      }

      id = R.id.image_quality_low_label;
      TextView imageQualityLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageQualityLowLabel == null) {
        break missingId;
      }

      id = R.id.image_quality_seekbar;
      SeekBar imageQualitySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (imageQualitySeekbar == null) {
        break missingId;
      }

      id = R.id.thumbnails_label;
      TextView thumbnailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsLabel == null) {
        break missingId;
      }

      id = R.id.thumbnails_switch;
      SwitchCompat thumbnailsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsSwitch == null) {
        break missingId;
      }

      id = R.id.video_quality_label;
      TextView videoQualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLabel == null) {
        break missingId;
      }

      id = R.id.video_quality_low_label;
      TextView videoQualityLowLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLowLabel == null) {
        break missingId;
      }

      id = R.id.video_quality_seekbar;
      SeekBar videoQualitySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoQualitySeekbar == null) {
        break missingId;
      }

      // Reached only when all twelve children were found.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, imageQualityLabel, imageQualityLowLabel,
          imageQualitySeekbar, thumbnailsLabel, thumbnailsSwitch, videoQualityLabel,
          videoQualityLowLabel, videoQualitySeekbar);
    }
    // Turns the numeric id into its full resource name so the message names the view; a missing
    // thumbnails_switch yields a name of the form package:id/thumbnails_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
