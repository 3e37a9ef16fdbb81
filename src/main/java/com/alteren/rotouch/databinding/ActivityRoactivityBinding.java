/*
 * Binds the R.layout.activity_roactivity layout to typed view references. inflate builds the tree
 * and passes the root to bind. bind looks up three required children in order, a ViewPager2, a
 * plain View and a TabLayout, and wraps them with the ConstraintLayout root in one object. The
 * private constructor means only bind creates instances, each with all fields set. The first
 * absent child produces a NullPointerException naming its id.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.alteren.rotouch.R;

public final class ActivityRoactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Called only from bind after every lookup returns a view.
   */
  private ActivityRoactivityBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull View separator, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.separator = separator;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent, so false is passed and attaching is
    // left to addView. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_roactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoactivityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // If pager is missing, id is R.id.pager when the block breaks, and separator and tab_layout
    // are never looked up.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a ConstraintLayout.
      return new ActivityRoactivityBinding((ConstraintLayout) rootView, pager, separator,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
