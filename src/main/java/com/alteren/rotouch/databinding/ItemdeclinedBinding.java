/*
 * Binds the itemdeclined layout, whose root is a LinearLayout, to typed references for four labels
 * and a header container. inflate creates the view and can add it to a parent; bind looks up each
 * required child in order and throws a NullPointerException naming the first id that is missing.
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

/**
 * A view binding class for the itemdeclined layout.
 */
public final class ItemdeclinedBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DeclinedItemDate;

  @NonNull
  public final TextView DeclinedItemDesc;

  @NonNull
  public final LinearLayout DeclinedItemHeader;

  @NonNull
  public final TextView DeclinedItemNo;

  @NonNull
  public final TextView DeclinedItemTitle;

  /**
   * Private, so the binding comes only from bind, which checks every view before construction.
   */
  private ItemdeclinedBinding(@NonNull LinearLayout rootView, @NonNull TextView DeclinedItemDate,
      @NonNull TextView DeclinedItemDesc, @NonNull LinearLayout DeclinedItemHeader,
      @NonNull TextView DeclinedItemNo, @NonNull TextView DeclinedItemTitle) {
    this.rootView = rootView;
    this.DeclinedItemDate = DeclinedItemDate;
    this.DeclinedItemDesc = DeclinedItemDesc;
    this.DeclinedItemHeader = DeclinedItemHeader;
    this.DeclinedItemNo = DeclinedItemNo;
    this.DeclinedItemTitle = DeclinedItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemdeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemdeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching happens on
    // the next line.
    View root = inflater.inflate(R.layout.itemdeclined, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemdeclinedBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception can name the view that failed.
    int id;
    // A break from this labeled block skips the constructor and goes straight to the throw.
    missingId: {
      id = R.id.DeclinedItemDate;
      TextView DeclinedItemDate = ViewBindings.findChildViewById(rootView, id);
      if (DeclinedItemDate == null) {
        break missingId;
      }

      id = R.id.DeclinedItemDesc;
      TextView DeclinedItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (DeclinedItemDesc == null) {
        break missingId;
      }

      id = R.id.DeclinedItemHeader;
      LinearLayout DeclinedItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (DeclinedItemHeader == null) {
        break missingId;
      }

      id = R.id.DeclinedItemNo;
      TextView DeclinedItemNo = ViewBindings.findChildViewById(rootView, id);
      if (DeclinedItemNo == null) {
        break missingId;
      }

      id = R.id.DeclinedItemTitle;
      TextView DeclinedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (DeclinedItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws a ClassCastException.
      return new ItemdeclinedBinding((LinearLayout) rootView, DeclinedItemDate, DeclinedItemDesc,
          DeclinedItemHeader, DeclinedItemNo, DeclinedItemTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
