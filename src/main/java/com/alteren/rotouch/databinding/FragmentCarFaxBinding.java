/*
 * Gives typed access to a layout made of a content area, an included loading area and a WebView.
 * inflate builds the tree and passes it to bind, which finds the three views by id in a fixed
 * order and throws on the first one missing. A returned binding therefore always holds all three.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class FragmentCarFaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final InnerLoadingLayoutBinding loadingLayout;

  @NonNull
  public final WebView webView;

  /**
   * Only stores references that bind has already checked; bind is its sole caller.
   */
  private FragmentCarFaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull InnerLoadingLayoutBinding loadingLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarFaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarFaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets it supply layout params; attaching is done
    // separately just below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_fax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarFaxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The loading area is wrapped in its own binding at this point, before the web view is
      // looked up.
      InnerLoadingLayoutBinding binding_loadingLayout = InnerLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentCarFaxBinding((ConstraintLayout) rootView, contentLayout,
          binding_loadingLayout, webView);
    }
    // id still holds the failing lookup's id; for example, when only the WebView is absent, it is
    // web_view and the message ends in :id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
