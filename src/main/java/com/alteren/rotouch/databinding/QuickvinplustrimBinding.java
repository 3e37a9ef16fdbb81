/*
 * Binds the quickvinplustrim layout, a LinearLayout with one required TextView, QuickVINPlusTrim.
 * inflate inflates the layout and hands its root to bind, which looks up the single child and
 * either wraps both or throws naming the missing ID.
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

public final class QuickvinplustrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView QuickVINPlusTrim;

  private QuickvinplustrimBinding(@NonNull LinearLayout rootView,
      @NonNull TextView QuickVINPlusTrim) {
    this.rootView = rootView;
    this.QuickVINPlusTrim = QuickVINPlusTrim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickvinplustrimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created with no parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickvinplustrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quickvinplustrim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickvinplustrimBinding bind(@NonNull View rootView) {
    // A missing required child leaves its ID in id for the error.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView for the ID; a null result means the layout
      // lacks that view.
      id = R.id.QuickVINPlusTrim;
      TextView QuickVINPlusTrim = ViewBindings.findChildViewById(rootView, id);
      if (QuickVINPlusTrim == null) {
        break missingId;
      }

      return new QuickvinplustrimBinding((LinearLayout) rootView, QuickVINPlusTrim);
    }
    // getResourceName gives the package:id/name form, so the exception message names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
