/*
 * Binds the activity_timeclock layout: a LinearLayout root holding one message TextView and four
 * Buttons, all five of them required. bind searches for them in a fixed order and stops at the
 * first one that is absent, reporting its id in a NullPointerException. The inflate overloads
 * inflate unattached and then route through bind, so both paths enforce the same requirements.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class ActivityTimeclockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TimeClockMessage;

  @NonNull
  public final Button btnPunchIn;

  @NonNull
  public final Button btnPunchOut;

  @NonNull
  public final Button btnPunchOutBreak;

  @NonNull
  public final Button btnPunchOutMeal;

  private ActivityTimeclockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TimeClockMessage, @NonNull Button btnPunchIn, @NonNull Button btnPunchOut,
      @NonNull Button btnPunchOutBreak, @NonNull Button btnPunchOutMeal) {
    this.rootView = rootView;
    this.TimeClockMessage = TimeClockMessage;
    this.btnPunchIn = btnPunchIn;
    this.btnPunchOut = btnPunchOut;
    this.btnPunchOutBreak = btnPunchOutBreak;
    this.btnPunchOutMeal = btnPunchOutMeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeclockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeclockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards only when attachToParent is
    // true; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_timeclock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeclockBinding bind(@NonNull View rootView) {
    int id;
    // Every required view is looked up inside this block, and any null result jumps past the
    // constructor call to the error path.
    missingId: {
      id = R.id.TimeClockMessage;
      TextView TimeClockMessage = ViewBindings.findChildViewById(rootView, id);
      if (TimeClockMessage == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so the exception names exactly the view that
      // was absent; for example, if btnPunchOut is missing, id holds R.id.btnPunchOut when the
      // block exits.
      id = R.id.btnPunchIn;
      Button btnPunchIn = ViewBindings.findChildViewById(rootView, id);
      if (btnPunchIn == null) {
        break missingId;
      }

      id = R.id.btnPunchOut;
      Button btnPunchOut = ViewBindings.findChildViewById(rootView, id);
      if (btnPunchOut == null) {
        break missingId;
      }

      id = R.id.btnPunchOutBreak;
      Button btnPunchOutBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnPunchOutBreak == null) {
        break missingId;
      }

      id = R.id.btnPunchOutMeal;
      Button btnPunchOutMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnPunchOutMeal == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every field passed here is non-null; the
      // root must be a LinearLayout for the cast to succeed.
      return new ActivityTimeclockBinding((LinearLayout) rootView, TimeClockMessage, btnPunchIn,
          btnPunchOut, btnPunchOutBreak, btnPunchOutMeal);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
