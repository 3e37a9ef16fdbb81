/*
 * Holds typed references for the requests layout: an EditText and a ScrollView under a
 * LinearLayout root. Inflation goes through inflate, which delegates to bind. bind checks the
 * EditText first and then the ScrollView, and the first one not found is named in a
 * NullPointerException message.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

 public final class FragmentrequestsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText RequestsEditText;
    @NonNull
    public final ScrollView scrollView;

  private FragmentrequestsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText RequestsEditText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.RequestsEditText = RequestsEditText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Detached inflation: with no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentrequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentrequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmentrequests, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentrequestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.RequestsEditText;
      EditText RequestsEditText = ViewBindings.findChildViewById(rootView, id);
      if (RequestsEditText == null) {
        break missingId;
      }

      // id is reassigned before each lookup so it always names the view whose lookup failed. If
      // both views are missing, only RequestsEditText is reported, because its check runs first.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentrequestsBinding((LinearLayout) rootView, RequestsEditText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
