/*
 * Binds the spinneritem layout, whose root is itself the TextView SpinnerDisplayItem. bind just
 * casts the root, so getRoot() and SpinnerDisplayItem are the same object.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alteren.rotouch.R;

public final class SpinneritemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView SpinnerDisplayItem;

  private SpinneritemBinding(@NonNull TextView rootView, @NonNull TextView SpinnerDisplayItem) {
    this.rootView = rootView;
    this.SpinnerDisplayItem = SpinnerDisplayItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinneritemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinneritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the TextView itself; attaching to parent
    // happens explicitly afterwards.
    View root = inflater.inflate(R.layout.spinneritem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinneritemBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming the argument before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; there is no child search and so no
    // missing-ID path.
    TextView SpinnerDisplayItem = (TextView) rootView;

    return new SpinneritemBinding((TextView) rootView, SpinnerDisplayItem);
  }
}
