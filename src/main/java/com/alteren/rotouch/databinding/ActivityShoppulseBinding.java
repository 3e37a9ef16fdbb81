/*
 * Binds the R.layout.activity_shoppulse layout to typed view references. inflate builds the tree,
 * and bind finds a TabLayout and a ViewPager under the CoordinatorLayout root. This ViewPager is
 * the androidx.viewpager class, not ViewPager2. The private constructor makes bind the only path
 * to an instance, and a missing child ends it with a NullPointerException naming the id.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alteren.rotouch.R;

public final class ActivityShoppulseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout ShopPulseTabs;

  @NonNull
  public final ViewPager ShopPulseViewpager;

  /**
   * Reached only after both lookups succeed, so neither field is null.
   */
  private ActivityShoppulseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout ShopPulseTabs, @NonNull ViewPager ShopPulseViewpager) {
    this.rootView = rootView;
    this.ShopPulseTabs = ShopPulseTabs;
    this.ShopPulseViewpager = ShopPulseViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflated root, not the parent, reaches bind. addView
    // attaches it only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shoppulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppulseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The tabs are checked first. If both views are missing, the message names ShopPulseTabs,
    // since the block exits before the pager lookup.
    missingId: {
      id = R.id.ShopPulseTabs;
      TabLayout ShopPulseTabs = ViewBindings.findChildViewById(rootView, id);
      if (ShopPulseTabs == null) {
        break missingId;
      }

      id = R.id.ShopPulseViewpager;
      ViewPager ShopPulseViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ShopPulseViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CoordinatorLayout.
      return new ActivityShoppulseBinding((CoordinatorLayout) rootView, ShopPulseTabs,
          ShopPulseViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
