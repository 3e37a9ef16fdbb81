/*
 * Binds the fragment_history layout to typed view references. The inflate methods build the view
 * tree and hand it to bind, which looks up each required child by ID and builds a holder with
 * final fields around them. The nested loading layout is wrapped in its own
 * InnerLoadingLayoutBinding, so callers reach its views through loadingLayout. Any absent child
 * stops binding with an exception naming that ID, so a returned instance has every field set.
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

import com.google.android.material.tabs.TabLayout;
import com.alteren.rotouch.R;

/**
 * A view binding class for the 'fragment_history' layout
 * and create a binding instance using the {@link #bind(View)}, {@link #inflate(LayoutInflater)}, or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts its argument to ConstraintLayout, so passing a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView HistoryLaborList;

  @NonNull
  public final ListView HistoryPartsList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView declinedItemsLabel;

  /**
   * This is a binding over the included loading layout, not a raw view; bind creates it from the
   * view found under R.id.loading_layout.
   */
  @NonNull
  public final InnerLoadingLayoutBinding loadingLayout;

  @NonNull
  public final TextView noDataFoundLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView HistoryLaborList, @NonNull ListView HistoryPartsList,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView declinedItemsLabel,
      @NonNull InnerLoadingLayoutBinding loadingLayout, @NonNull TextView noDataFoundLabel,
      @NonNull View separator, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.HistoryLaborList = HistoryLaborList;
    this.HistoryPartsList = HistoryPartsList;
    this.contentLayout = contentLayout;
    this.declinedItemsLabel = declinedItemsLabel;
    this.loadingLayout = loadingLayout;
    this.noDataFoundLabel = noDataFoundLabel;
    this.separator = separator;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand when asked, so the parent still
   * supplies layout params during inflation. Passing attachToParent true with a null parent fails
   * at parent.addView with NullPointerException.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id naming the first view that was not found, and the later lookups do not
    // run.
    missingId: {
      id = R.id.HistoryLaborList;
      ListView HistoryLaborList = ViewBindings.findChildViewById(rootView, id);
      if (HistoryLaborList == null) {
        break missingId;
      }

      id = R.id.HistoryPartsList;
      ListView HistoryPartsList = ViewBindings.findChildViewById(rootView, id);
      if (HistoryPartsList == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.declined_items_label;
      TextView declinedItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (declinedItemsLabel == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the remaining lookups run.
      InnerLoadingLayoutBinding binding_loadingLayout = InnerLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.no_data_found_label;
      TextView noDataFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLabel == null) {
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

      return new FragmentHistoryBinding((ConstraintLayout) rootView, HistoryLaborList,
          HistoryPartsList, contentLayout, declinedItemsLabel, binding_loadingLayout,
          noDataFoundLabel, separator, tabLayout);
    }
    // getResourceName turns the stored int into a readable resource name, so the message names the
    // missing view, for example one ending in id/separator, rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
