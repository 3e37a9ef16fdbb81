/*
 * Holds typed references to the declined fragment's layout: a ConstraintLayout root, a content
 * layout, a list view, a no-data label and an included loading layout. inflate builds the tree and
 * passes it to bind. bind looks up each view by id and returns a binding only when all four are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

@SuppressWarnings("unused")
public final class FragmentDeclinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ListView listView;

  /**
   * The included layout is exposed as its own binding object rather than as a raw View.
   */
  @NonNull
  public final InnerLoadingLayoutBinding loadingLayout;

  @NonNull
  public final TextView noDataFoundLabel;

  private FragmentDeclinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ListView listView,
      @NonNull InnerLoadingLayoutBinding loadingLayout, @NonNull TextView noDataFoundLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.loadingLayout = loadingLayout;
    this.noDataFoundLabel = noDataFoundLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the layout root, not the parent, comes back. The parent is
    // only used to resolve layout params before the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_declined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeclinedBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks to the throw below, while success returns from
    // inside the block.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved next by InnerLoadingLayoutBinding.bind.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      InnerLoadingLayoutBinding binding_loadingLayout = InnerLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.no_data_found_label;
      TextView noDataFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching getRoot's return type.
      return new FragmentDeclinedBinding((ConstraintLayout) rootView, contentLayout, listView,
          binding_loadingLayout, noDataFoundLabel);
    }
    // getResourceName turns the last id tried into its package:type/name form, so the message
    // names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
