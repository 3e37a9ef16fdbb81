/*
 * Binds the four child views of the activity_editjob layout and its ScrollView root. inflate feeds
 * the root to bind, which throws with the name of the first missing id and otherwise builds the
 * binding through the private constructor.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alteren.rotouch.R;

public final class ActivityEditjobBinding implements ViewBinding {
  /**
   * bind casts its argument to ScrollView, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText EditJobDescription;

  @NonNull
  public final TextInputEditText EditJobEditComments;

  @NonNull
  public final Spinner EditJobTechs;

  @NonNull
  public final RelativeLayout EditJobTechsContainer;

  private ActivityEditjobBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText EditJobDescription,
      @NonNull TextInputEditText EditJobEditComments, @NonNull Spinner EditJobTechs,
      @NonNull RelativeLayout EditJobTechsContainer) {
    this.rootView = rootView;
    this.EditJobDescription = EditJobDescription;
    this.EditJobEditComments = EditJobEditComments;
    this.EditJobTechs = EditJobTechs;
    this.EditJobTechsContainer = EditJobTechsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditjobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditjobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_editjob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditjobBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    // Looked up in declared order. If EditJobDescription and EditJobEditComments exist but
    // EditJobTechs does not, id is R.id.EditJobTechs when the block is left, and
    // EditJobTechsContainer is never searched.
    missingId: {
      id = R.id.EditJobDescription;
      TextInputEditText EditJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (EditJobDescription == null) {
        break missingId;
      }

      id = R.id.EditJobEditComments;
      TextInputEditText EditJobEditComments = ViewBindings.findChildViewById(rootView, id);
      if (EditJobEditComments == null) {
        break missingId;
      }

      id = R.id.EditJobTechs;
      Spinner EditJobTechs = ViewBindings.findChildViewById(rootView, id);
      if (EditJobTechs == null) {
        break missingId;
      }

      id = R.id.EditJobTechsContainer;
      RelativeLayout EditJobTechsContainer = ViewBindings.findChildViewById(rootView, id);
      if (EditJobTechsContainer == null) {
        break missingId;
      }

      // The two TextInputEditText arguments share a type, so their order must match the
      // constructor or the fields swap silently.
      return new ActivityEditjobBinding((ScrollView) rootView, EditJobDescription,
          EditJobEditComments, EditJobTechs, EditJobTechsContainer);
    }
    // Names the missing id in package:type/entry form before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
