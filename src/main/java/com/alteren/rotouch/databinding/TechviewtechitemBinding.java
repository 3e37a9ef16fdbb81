/*
 * Binds the views of the techviewtechitem layout. Either overload of inflate builds the view tree
 * and passes it to bind, which looks up the three required TextView children by id and wraps them,
 * together with the LinearLayout root, in a binding whose fields never change. Callers fill the
 * row through the public fields and place it with getRoot. bind also works on a view that is
 * already inflated, and it stops at the first child it cannot find.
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

public final class TechviewtechitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TechViewTechHours;

  @NonNull
  public final TextView TechViewTechJobs;

  @NonNull
  public final TextView TechViewTechsTechName;

  private TechviewtechitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TechViewTechHours, @NonNull TextView TechViewTechJobs,
      @NonNull TextView TechViewTechsTechName) {
    this.rootView = rootView;
    this.TechViewTechHours = TechViewTechHours;
    this.TechViewTechJobs = TechViewTechJobs;
    this.TechViewTechsTechName = TechViewTechsTechName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechviewtechitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechviewtechitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is done separately
    // below. Both paths therefore return the same root view.
    View root = inflater.inflate(R.layout.techviewtechitem, parent, false);
    if (attachToParent) {
      // parent is nullable, but calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechviewtechitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.TechViewTechHours;
      TextView TechViewTechHours = ViewBindings.findChildViewById(rootView, id);
      if (TechViewTechHours == null) {
        break missingId;
      }

      id = R.id.TechViewTechJobs;
      TextView TechViewTechJobs = ViewBindings.findChildViewById(rootView, id);
      if (TechViewTechJobs == null) {
        break missingId;
      }

      id = R.id.TechViewTechsTechName;
      TextView TechViewTechsTechName = ViewBindings.findChildViewById(rootView, id);
      if (TechViewTechsTechName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new TechviewtechitemBinding((LinearLayout) rootView, TechViewTechHours, TechViewTechJobs,
          TechViewTechsTechName);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if only the jobs view is absent, the message ends with the full resource name of
    // TechViewTechJobs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
