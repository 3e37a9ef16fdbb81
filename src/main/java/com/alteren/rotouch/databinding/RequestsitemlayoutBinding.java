/*
 * Binds the requestsitemlayout layout, a LinearLayout with two TextViews, into one object. inflate
 * creates the view tree and calls bind, which resolves RequestsText and then RequestsTitle. The
 * first missing one aborts with a NullPointerException naming it, so a returned binding always has
 * both fields set.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class RequestsitemlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView RequestsText;

  @NonNull
  public final TextView RequestsTitle;

  private RequestsitemlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView RequestsText, @NonNull TextView RequestsTitle) {
    this.rootView = rootView;
    this.RequestsText = RequestsText;
    this.RequestsTitle = RequestsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestsitemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestsitemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; when attachToParent is true the root
    // is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.requestsitemlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestsitemlayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one leaves its ID in id for the error.
    int id;
    missingId: {
      id = R.id.RequestsText;
      TextView RequestsText = ViewBindings.findChildViewById(rootView, id);
      if (RequestsText == null) {
        break missingId;
      }

      id = R.id.RequestsTitle;
      TextView RequestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (RequestsTitle == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the root must be a LinearLayout for the cast to
      // hold.
      return new RequestsitemlayoutBinding((LinearLayout) rootView, RequestsText, RequestsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
