/*
 * Wraps the view_progressbar layout, whose ConstraintLayout root holds a single ProgressBar.
 * inflate creates the layout and then calls bind, which fetches the ProgressBar by id and returns
 * a holder exposing it and the root. Binding fails with an exception naming the id if the
 * ProgressBar is absent.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class ViewProgressbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ViewProgressbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: there is no parent to take layout params from and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attaching is done by hand below, so the root is returned whether or not it goes into parent.
    View root = inflater.inflate(R.layout.view_progressbar, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressbarBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing the block is left with its id set.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewProgressbarBinding((ConstraintLayout) rootView, progressBar);
    }
    // This is reached only when the lookup returned null. id then still equals R.id.progressBar,
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
