/*
 * Holds the two TextViews of the dialoglaboritem layout under a LinearLayout root. inflate creates
 * the view tree, and bind fetches both children. bind throws a NullPointerException with the
 * resource name of the first one absent, so a returned instance never has a null field.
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

public final class DialoglaboritemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TechCommentsComments;

  @NonNull
  public final TextView TechCommentsDesc;

  /**
   * Called only from bind, once both TextViews have been found.
   */
  private DialoglaboritemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TechCommentsComments, @NonNull TextView TechCommentsDesc) {
    this.rootView = rootView;
    this.TechCommentsComments = TechCommentsComments;
    this.TechCommentsDesc = TechCommentsDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoglaboritemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoglaboritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attachToRoot stays false, and attaching is done
    // below if requested.
    View root = inflater.inflate(R.layout.dialoglaboritem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoglaboritemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; id then names the missing view.
    int id;
    missingId: {
      // TechCommentsComments is looked up before TechCommentsDesc, so it is the one named when
      // both are missing.
      id = R.id.TechCommentsComments;
      TextView TechCommentsComments = ViewBindings.findChildViewById(rootView, id);
      if (TechCommentsComments == null) {
        break missingId;
      }

      id = R.id.TechCommentsDesc;
      TextView TechCommentsDesc = ViewBindings.findChildViewById(rootView, id);
      if (TechCommentsDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialoglaboritemBinding((LinearLayout) rootView, TechCommentsComments,
          TechCommentsDesc);
    }
    // Gives the package-qualified name, for example com.alteren.rotouch:id/TechCommentsDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
