/*
 * Wraps one inflated linespinneritem view, a LinearLayout root holding one required image view
 * exposed as LineImageView. inflate builds the tree and bind checks for that child before the
 * binding exists.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class LinespinneritemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound; anything else under the root is reached through getRoot.
   */
  @NonNull
  public final ImageView LineImageView;

  private LinespinneritemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView LineImageView) {
    this.rootView = rootView;
    this.LineImageView = LineImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinespinneritemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinespinneritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linespinneritem, parent, false);
    // With attachToParent true the parent must be non-null; inflation itself never attaches, so
    // bind receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinespinneritemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.LineImageView;
      ImageView LineImageView = ViewBindings.findChildViewById(rootView, id);
      if (LineImageView == null) {
        break missingId;
      }

      return new LinespinneritemBinding((LinearLayout) rootView, LineImageView);
    }
    // Reached only when LineImageView is absent, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
