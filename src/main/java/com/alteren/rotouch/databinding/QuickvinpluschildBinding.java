/*
 * Wraps the quickvinpluschild layout, a LinearLayout holding three TextViews, in an object whose
 * final fields give direct access to those children. Both inflate overloads end in bind. bind
 * finds each child by ID and throws on the first one absent; otherwise it builds the binding
 * around the root.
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

public final class QuickvinpluschildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView QuickVINDataAttribute;

  @NonNull
  public final TextView QuickVINDatatitle;

  @NonNull
  public final TextView QuickVINPlusHeader;

  private QuickvinpluschildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView QuickVINDataAttribute, @NonNull TextView QuickVINDatatitle,
      @NonNull TextView QuickVINPlusHeader) {
    this.rootView = rootView;
    this.QuickVINDataAttribute = QuickVINDataAttribute;
    this.QuickVINDatatitle = QuickVINDatatitle;
    this.QuickVINPlusHeader = QuickVINPlusHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickvinpluschildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the new view has no container layout params until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickvinpluschildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, while
    // parent still supplies layout params; attaching is done separately so the binding never wraps
    // the parent.
    View root = inflater.inflate(R.layout.quickvinpluschild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickvinpluschildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one leaves its ID in id for the error.
    int id;
    missingId: {
      id = R.id.QuickVINDataAttribute;
      TextView QuickVINDataAttribute = ViewBindings.findChildViewById(rootView, id);
      if (QuickVINDataAttribute == null) {
        break missingId;
      }

      id = R.id.QuickVINDatatitle;
      TextView QuickVINDatatitle = ViewBindings.findChildViewById(rootView, id);
      if (QuickVINDatatitle == null) {
        break missingId;
      }

      id = R.id.QuickVINPlusHeader;
      TextView QuickVINPlusHeader = ViewBindings.findChildViewById(rootView, id);
      if (QuickVINPlusHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type makes
      // this throw ClassCastException.
      return new QuickvinpluschildBinding((LinearLayout) rootView, QuickVINDataAttribute,
          QuickVINDatatitle, QuickVINPlusHeader);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
