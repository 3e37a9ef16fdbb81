/*
 * Binds the activity_viewimage layout: a LinearLayout root holding two TextViews and an ImageView,
 * each required. bind resolves them in the order date, image, title. It either returns a binding
 * with all three set or throws NullPointerException naming the first id not found. The inflate
 * overloads inflate without attaching and then reuse bind.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class ActivityViewimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ViewImageDate;

  @NonNull
  public final ImageView ViewImageImage;

  @NonNull
  public final TextView ViewImageTitle;

  private ActivityViewimageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ViewImageDate, @NonNull ImageView ViewImageImage,
      @NonNull TextView ViewImageTitle) {
    this.rootView = rootView;
    this.ViewImageDate = ViewImageDate;
    this.ViewImageImage = ViewImageImage;
    this.ViewImageTitle = ViewImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, and addView attaches it only on request; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_viewimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewimageBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor, and the code after it reads id to name the
    // absent view.
    missingId: {
      id = R.id.ViewImageDate;
      TextView ViewImageDate = ViewBindings.findChildViewById(rootView, id);
      if (ViewImageDate == null) {
        break missingId;
      }

      id = R.id.ViewImageImage;
      ImageView ViewImageImage = ViewBindings.findChildViewById(rootView, id);
      if (ViewImageImage == null) {
        break missingId;
      }

      id = R.id.ViewImageTitle;
      TextView ViewImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (ViewImageTitle == null) {
        break missingId;
      }

      // All three lookups returned non-null views to reach this point; the root is cast to
      // LinearLayout without a check.
      return new ActivityViewimageBinding((LinearLayout) rootView, ViewImageDate, ViewImageImage,
          ViewImageTitle);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
