/*
 * Exposes the shop pulse summary layout as a LinearLayout root plus one TableLayout. inflate
 * builds the view tree and passes it to bind, which checks that the table exists before
 * constructing the binding. A missing table ends in a NullPointerException carrying the table's
 * resource name.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

 public final class FragmentshoppulsesummaryBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TableLayout PulseSummaryTable;

  private FragmentshoppulsesummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout PulseSummaryTable) {
    this.rootView = rootView;
    this.PulseSummaryTable = PulseSummaryTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentshoppulsesummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentshoppulsesummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmentshoppulsesummary, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentshoppulsesummaryBinding bind(@NonNull View rootView) {
    int id;
    // Only the table is looked up, so any break here reports R.id.PulseSummaryTable.
    missingId: {
      id = R.id.PulseSummaryTable;
      TableLayout PulseSummaryTable = ViewBindings.findChildViewById(rootView, id);
      if (PulseSummaryTable == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentshoppulsesummaryBinding((LinearLayout) rootView, PulseSummaryTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
