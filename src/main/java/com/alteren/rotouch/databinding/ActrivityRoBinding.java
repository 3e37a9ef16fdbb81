/*
 * Wraps the actrivity_ro layout: a CoordinatorLayout root holding two ImageView arrows, a
 * TabLayout, a Toolbar and a ViewPager. The inflate overloads create the view tree and hand it to
 * bind. bind resolves the five children in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. The fields are final and set only by
 * the private constructor, so they stay tied to the one tree they were read from.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alteren.rotouch.R;

public final class ActrivityRoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ROLeftArrow;

  @NonNull
  public final ImageView RORightArrow;

  @NonNull
  public final TabLayout ROtabs;

  @NonNull
  public final Toolbar ROtoolbar;

  @NonNull
  public final ViewPager ROviewpager;

  private ActrivityRoBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ROLeftArrow,
      @NonNull ImageView RORightArrow, @NonNull TabLayout ROtabs, @NonNull Toolbar ROtoolbar,
      @NonNull ViewPager ROviewpager) {
    this.rootView = rootView;
    this.ROLeftArrow = ROLeftArrow;
    this.RORightArrow = RORightArrow;
    this.ROtabs = ROtabs;
    this.ROtoolbar = ROtoolbar;
    this.ROviewpager = ROviewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActrivityRoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActrivityRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actrivity_ro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActrivityRoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both arrows are missing, the error reports only
      // ROLeftArrow, because the block exits at the first null.
      id = R.id.ROLeftArrow;
      ImageView ROLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ROLeftArrow == null) {
        break missingId;
      }

      id = R.id.RORightArrow;
      ImageView RORightArrow = ViewBindings.findChildViewById(rootView, id);
      if (RORightArrow == null) {
        break missingId;
      }

      id = R.id.ROtabs;
      TabLayout ROtabs = ViewBindings.findChildViewById(rootView, id);
      if (ROtabs == null) {
        break missingId;
      }

      id = R.id.ROtoolbar;
      Toolbar ROtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (ROtoolbar == null) {
        break missingId;
      }

      id = R.id.ROviewpager;
      ViewPager ROviewpager = ViewBindings.findChildViewById(rootView, id);
      if (ROviewpager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; otherwise this throws
      // ClassCastException.
      return new ActrivityRoBinding((CoordinatorLayout) rootView, ROLeftArrow, RORightArrow, ROtabs,
          ROtoolbar, ROviewpager);
    }
    // Gives the package-qualified name, for example com.alteren.rotouch:id/ROLeftArrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException whose message carries the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
