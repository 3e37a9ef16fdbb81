/*
 * Binds the customtab layout, a RelativeLayout holding an ImageView and two TextViews, to typed
 * fields. inflate creates the view and calls bind, which checks the three children in order. bind
 * throws with the first missing id's resource name, so a returned binding has all three views.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class CustomtabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final TextView tabBadge;

  @NonNull
  public final TextView tabTitle;

  /**
   * Private; bind is the only caller, and it calls this only after its null checks.
   */
  private CustomtabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTab,
      @NonNull TextView tabBadge, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.tabBadge = tabBadge;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomtabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the explicit addView below is the only place the view joins
    // parent.
    View root = inflater.inflate(R.layout.customtab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomtabBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view; id then names the missing view.
    int id;
    missingId: {
      // Checked in field order: imgTab, tabBadge, tabTitle. A layout lacking both tabBadge and
      // tabTitle reports tabBadge.
      id = R.id.imgTab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.tabBadge;
      TextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new CustomtabBinding((RelativeLayout) rootView, imgTab, tabBadge, tabTitle);
    }
    // Gives the package-qualified name, for example com.alteren.rotouch:id/tabBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
