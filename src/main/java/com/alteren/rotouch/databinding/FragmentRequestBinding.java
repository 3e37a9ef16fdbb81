/*
 * Holds the views of the fragment_request layout: a service-request editor with its input layout,
 * add and save buttons, a content container and the included loading layout. inflate creates the
 * tree and hands the root to bind. bind finds each view by id in a fixed order and builds an
 * instance whose fields never change afterward. A missing view stops construction with an
 * exception that names its id, so a layout that drifts from these six lookups fails at bind time
 * rather than on later use.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alteren.rotouch.R;

public final class FragmentRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addRequestAction;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText editTextServiceRequest;

  /**
   * Nested binding over the included loading layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final InnerLoadingLayoutBinding loadingLayout;

  @NonNull
  public final Button saveAction;

  @NonNull
  public final TextInputLayout textInputLayoutServiceRequest;

  private FragmentRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addRequestAction, @NonNull ConstraintLayout contentLayout,
      @NonNull TextInputEditText editTextServiceRequest,
      @NonNull InnerLoadingLayoutBinding loadingLayout, @NonNull Button saveAction,
      @NonNull TextInputLayout textInputLayoutServiceRequest) {
    this.rootView = rootView;
    this.addRequestAction = addRequestAction;
    this.contentLayout = contentLayout;
    this.editTextServiceRequest = editTextServiceRequest;
    this.loadingLayout = loadingLayout;
    this.saveAction = saveAction;
    this.textInputLayoutServiceRequest = textInputLayoutServiceRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout's own root, which bind needs.
    // With attachToParent true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view about to be searched, so a break leaves the
    // missing view's id behind. The order decides which id is reported: if add_request_action and
    // save_action were both absent, add_request_action is named.
    missingId: {
      id = R.id.add_request_action;
      Button addRequestAction = ViewBindings.findChildViewById(rootView, id);
      if (addRequestAction == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_text_service_request;
      TextInputEditText editTextServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (editTextServiceRequest == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The loading layout's root is wrapped only after it is found, so the nested bind never
      // receives null.
      InnerLoadingLayoutBinding binding_loadingLayout = InnerLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.save_action;
      Button saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the others; the lookup uses it exactly as
      // declared.
      id = R.id.textInputLayoutServiceRequest;
      TextInputLayout textInputLayoutServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutServiceRequest == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout root to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new FragmentRequestBinding((ConstraintLayout) rootView, addRequestAction, contentLayout,
          editTextServiceRequest, binding_loadingLayout, saveAction, textInputLayoutServiceRequest);
    }
    // Resolves the id left by the failing step to its package:id/name string, so the message names
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
