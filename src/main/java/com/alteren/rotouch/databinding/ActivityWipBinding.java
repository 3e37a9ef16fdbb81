/*
 * Holds typed references to the views of the activity_wip layout: a LinearLayout root holding a
 * ListView, a SearchView and a SwipeRefreshLayout. Both inflate overloads end in bind. bind looks
 * up each required child by id and builds an instance only when all three are found, so every
 * public field is non-null once an instance exists. getRoot() returns the top of that same
 * inflated tree.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class ActivityWipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView WIPList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ActivityWipBinding(@NonNull LinearLayout rootView, @NonNull ListView WIPList,
      @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.WIPList = WIPList;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; the add happens just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_wip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; inflate(inflater) never reaches
      // this branch because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWipBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; id then names the missing view.
    int id;
    missingId: {
      id = R.id.WIPList;
      ListView WIPList = ViewBindings.findChildViewById(rootView, id);
      if (WIPList == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The layout id swipe_refresh is stored in the camelCase field swipeRefresh.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityWipBinding((LinearLayout) rootView, WIPList, searchView, swipeRefresh);
    }
    // Gives the package-qualified name, for example com.alteren.rotouch:id/WIPList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
