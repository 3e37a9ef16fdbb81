/*
 * Binds the checklistimageitem layout, a LinearLayout row with two TextViews and two ImageViews,
 * to typed fields. inflate builds the row, optionally under a parent. bind looks up the four
 * children in order, stops at the first one that is absent and throws with its resource name. A
 * successful bind means every field refers to a view inside getRoot()'s tree.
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

public final class ChecklistimageitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CLImagesItemDate;

  @NonNull
  public final ImageView CLImagesItemDelete;

  @NonNull
  public final TextView CLImagesItemDesc;

  @NonNull
  public final ImageView CLImagesItemImage;

  private ChecklistimageitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView CLImagesItemDate, @NonNull ImageView CLImagesItemDelete,
      @NonNull TextView CLImagesItemDesc, @NonNull ImageView CLImagesItemImage) {
    this.rootView = rootView;
    this.CLImagesItemDate = CLImagesItemDate;
    this.CLImagesItemDelete = CLImagesItemDelete;
    this.CLImagesItemDesc = CLImagesItemDesc;
    this.CLImagesItemImage = CLImagesItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistimageitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ChecklistimageitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the row is attached at most once, by the explicit
    // addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.checklistimageitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistimageitemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; id then names the missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is named when several are absent: a row missing
      // both CLImagesItemDate and CLImagesItemImage reports CLImagesItemDate.
      id = R.id.CLImagesItemDate;
      TextView CLImagesItemDate = ViewBindings.findChildViewById(rootView, id);
      if (CLImagesItemDate == null) {
        break missingId;
      }

      id = R.id.CLImagesItemDelete;
      ImageView CLImagesItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (CLImagesItemDelete == null) {
        break missingId;
      }

      id = R.id.CLImagesItemDesc;
      TextView CLImagesItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (CLImagesItemDesc == null) {
        break missingId;
      }

      id = R.id.CLImagesItemImage;
      ImageView CLImagesItemImage = ViewBindings.findChildViewById(rootView, id);
      if (CLImagesItemImage == null) {
        break missingId;
      }

      // This line runs only after all four lookups returned views. The root is cast to
      // LinearLayout, which throws ClassCastException if the layout root is another type.
      return new ChecklistimageitemBinding((LinearLayout) rootView, CLImagesItemDate,
          CLImagesItemDelete, CLImagesItemDesc, CLImagesItemImage);
    }
    // Gives the package-qualified name, for example com.alteren.rotouch:id/CLImagesItemDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
