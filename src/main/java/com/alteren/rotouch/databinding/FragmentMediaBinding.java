/*
 * Binds the fragment_media layout, which has customer, vehicle and ro_est image sections plus
 * camera, gallery and video buttons. Each image section has a label, a RecyclerView and a
 * ConstraintLayout Group. inflate produces the view tree and passes it to bind. bind finds each
 * required child by ID in a fixed order and constructs the holder only once all of them are
 * present. The included loading layout is exposed through its own InnerLoadingLayoutBinding, and a
 * missing child raises a NullPointerException naming its resource ID.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

/**
 * A view binding class for the 'fragment_media' layout
 * and create a binding instance using the {@link #bind(View)}, {@link #inflate(LayoutInflater)}, or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method.
 */
public final class FragmentMediaBinding implements ViewBinding {
  /**
   * Top-level view. bind casts its argument to ConstraintLayout, so binding any other root type
   * throws ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageButton cameraAction;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references. Setting visibility on this field therefore changes all of those views together.
   */
  @NonNull
  public final Group customerImagesGroup;

  @NonNull
  public final TextView customerImagesLabel;

  @NonNull
  public final RecyclerView customerImagesRecyclerView;

  @NonNull
  public final ImageButton galleryAction;

  /**
   * Wraps the view found at R.id.loading_layout in a nested binding rather than exposing it as a
   * plain View.
   */
  @NonNull
  public final InnerLoadingLayoutBinding loadingLayout;

  @NonNull
  public final TextView noDataFoundLabel;

  @NonNull
  public final TextView roEstImagesLabel;

  @NonNull
  public final RecyclerView roEstRecyclerView;

  @NonNull
  public final Group roEstimateImagesGroup;

  @NonNull
  public final View separator;

  @NonNull
  public final Group vehicleImagesGroup;

  @NonNull
  public final TextView vehicleImagesLabel;

  @NonNull
  public final RecyclerView vehicleImagesRecyclerView;

  @NonNull
  public final ImageButton videoAction;

  private FragmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageButton cameraAction,
      @NonNull ConstraintLayout contentLayout, @NonNull Group customerImagesGroup,
      @NonNull TextView customerImagesLabel,
      @NonNull RecyclerView customerImagesRecyclerView, @NonNull ImageButton galleryAction,
      @NonNull InnerLoadingLayoutBinding loadingLayout, @NonNull TextView noDataFoundLabel,
      @NonNull TextView roEstImagesLabel, @NonNull RecyclerView roEstRecyclerView,
      @NonNull Group roEstimateImagesGroup, @NonNull View separator,
      @NonNull Group vehicleImagesGroup, @NonNull TextView vehicleImagesLabel,
      @NonNull RecyclerView vehicleImagesRecyclerView, @NonNull ImageButton videoAction) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cameraAction = cameraAction;
    this.contentLayout = contentLayout;
    this.customerImagesGroup = customerImagesGroup;
    this.customerImagesLabel = customerImagesLabel;
    this.customerImagesRecyclerView = customerImagesRecyclerView;
    this.galleryAction = galleryAction;
    this.loadingLayout = loadingLayout;
    this.noDataFoundLabel = noDataFoundLabel;
    this.roEstImagesLabel = roEstImagesLabel;
    this.roEstRecyclerView = roEstRecyclerView;
    this.roEstimateImagesGroup = roEstimateImagesGroup;
    this.separator = separator;
    this.vehicleImagesGroup = vehicleImagesGroup;
    this.vehicleImagesLabel = vehicleImagesLabel;
    this.vehicleImagesRecyclerView = vehicleImagesRecyclerView;
    this.videoAction = videoAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches the root manually, so the parent still supplies
   * layout params. A null parent combined with attachToParent true fails at parent.addView with
   * NullPointerException.
   */
  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so leaving this labeled block keeps the ID of the first
    // missing view. For example, if cameraAction is absent, id holds R.id.camera_action and none
    // of the fifteen later lookups run.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.camera_action;
      ImageButton cameraAction = ViewBindings.findChildViewById(rootView, id);
      if (cameraAction == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customer_images_group;
      Group customerImagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (customerImagesGroup == null) {
        break missingId;
      }

      id = R.id.customer_images_label;
      TextView customerImagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (customerImagesLabel == null) {
        break missingId;
      }

      id = R.id.customer_images_recycler_view;
      RecyclerView customerImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.gallery_action;
      ImageButton galleryAction = ViewBindings.findChildViewById(rootView, id);
      if (galleryAction == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before the remaining lookups
      // run.
      InnerLoadingLayoutBinding binding_loadingLayout = InnerLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.no_data_found_label;
      TextView noDataFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLabel == null) {
        break missingId;
      }

      id = R.id.ro_est_images_label;
      TextView roEstImagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (roEstImagesLabel == null) {
        break missingId;
      }

      id = R.id.ro_est_recycler_view;
      RecyclerView roEstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roEstRecyclerView == null) {
        break missingId;
      }

      id = R.id.ro_estimate_images_group;
      Group roEstimateImagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (roEstimateImagesGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vehicle_images_group;
      Group vehicleImagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImagesGroup == null) {
        break missingId;
      }

      id = R.id.vehicle_images_label;
      TextView vehicleImagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImagesLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_images_recycler_view;
      RecyclerView vehicleImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_action;
      ImageButton videoAction = ViewBindings.findChildViewById(rootView, id);
      if (videoAction == null) {
        break missingId;
      }

      // Arguments are positional and several share a type: three RecyclerViews, three Groups, four
      // TextViews and three ImageButtons. Reordering two of them would still compile and would
      // bind the wrong view to a field.
      return new FragmentMediaBinding((ConstraintLayout) rootView, buttonContainer, cameraAction,
          contentLayout, customerImagesGroup, customerImagesLabel, customerImagesRecyclerView,
          galleryAction, binding_loadingLayout, noDataFoundLabel, roEstImagesLabel,
          roEstRecyclerView, roEstimateImagesGroup, separator, vehicleImagesGroup,
          vehicleImagesLabel, vehicleImagesRecyclerView, videoAction);
    }
    // getResourceName converts the last attempted ID into its resource name, so the exception text
    // names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
