/*
 * Gives typed access to the checklistsitem layout, a LinearLayout row with one ImageView and one
 * TextView. inflate produces the row and passes it to bind. bind requires both children and throws
 * with the missing id's resource name if either is absent.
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

public final class ChecklistsitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CheckListImage;

  @NonNull
  public final TextView CheckListsTitle;

  /**
   * Reached only from bind, so both child arguments have already passed a null check.
   */
  private ChecklistsitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView CheckListImage,
      @NonNull TextView CheckListsTitle) {
    this.rootView = rootView;
    this.CheckListImage = CheckListImage;
    this.CheckListsTitle = CheckListsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistsitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChecklistsitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checklistsitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChecklistsitemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; id then names the missing view.
    int id;
    missingId: {
      // CheckListImage is checked first, so if both children are missing the message names it
      // rather than CheckListsTitle.
      id = R.id.CheckListImage;
      ImageView CheckListImage = ViewBindings.findChildViewById(rootView, id);
      if (CheckListImage == null) {
        break missingId;
      }

      id = R.id.CheckListsTitle;
      TextView CheckListsTitle = ViewBindings.findChildViewById(rootView, id);
      if (CheckListsTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException before any instance exists.
      return new ChecklistsitemBinding((LinearLayout) rootView, CheckListImage, CheckListsTitle);
    }
    // Gives the package-qualified name, for example com.alteren.rotouch:id/CheckListImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
