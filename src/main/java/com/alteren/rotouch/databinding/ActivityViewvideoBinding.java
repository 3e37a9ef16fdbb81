/*
 * Binds the activity_viewvideo layout: a LinearLayout root holding two TextViews and a WebView,
 * all required. The two text fields reuse the ids ViewImageDate and ViewImageTitle and are looked
 * up by those ids. bind resolves the three views in order and stops at the first absent one. The
 * inflate overloads inflate unattached and then call bind.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class ActivityViewvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ViewImageDate;

  @NonNull
  public final TextView ViewImageTitle;

  @NonNull
  public final WebView webView;

  private ActivityViewvideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ViewImageDate, @NonNull TextView ViewImageTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ViewImageDate = ViewImageDate;
    this.ViewImageTitle = ViewImageTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false during inflation, and attaching happens only through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_viewvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewvideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the failure path reports the right view; for example,
      // a missing title leaves id as R.id.ViewImageTitle.
      id = R.id.ViewImageDate;
      TextView ViewImageDate = ViewBindings.findChildViewById(rootView, id);
      if (ViewImageDate == null) {
        break missingId;
      }

      id = R.id.ViewImageTitle;
      TextView ViewImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ViewImageTitle == null) {
        break missingId;
      }

      // The WebView is looked up last, so it is reported only when both text views were found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked; a different root type throws
      // ClassCastException here.
      return new ActivityViewvideoBinding((LinearLayout) rootView, ViewImageDate, ViewImageTitle,
          webView);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
