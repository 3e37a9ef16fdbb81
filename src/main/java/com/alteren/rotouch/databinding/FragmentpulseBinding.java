/*
 * Wraps the pulse layout, a LinearLayout root holding four MyGauge views and one date TextView,
 * and gives callers typed references to them. Callers either inflate the layout through one of the
 * two inflate methods or attach to an existing view hierarchy with bind. Both paths end in bind,
 * which looks up each required child by ID and throws if any is absent. The references are final,
 * so they are set once in the private constructor and never replaced.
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

import com.alteren.rotouch.MyGauge;
import com.alteren.rotouch.R;

 public final class FragmentpulseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MyGauge PulseAverage;
    @NonNull
    public final MyGauge PulseClosed;

    @NonNull
    public final TextView PulseDate;
    @NonNull
    public final MyGauge PulseSales;
    @NonNull
    public final MyGauge PulseWritten;

  private FragmentpulseBinding(@NonNull LinearLayout rootView, @NonNull MyGauge PulseAverage,
      @NonNull MyGauge PulseClosed, @NonNull TextView PulseDate, @NonNull MyGauge PulseSales,
      @NonNull MyGauge PulseWritten) {
    this.rootView = rootView;
    this.PulseAverage = PulseAverage;
    this.PulseClosed = PulseClosed;
    this.PulseDate = PulseDate;
    this.PulseSales = PulseSales;
    this.PulseWritten = PulseWritten;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static FragmentpulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentpulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent; attaching happens separately just below.
    View root = inflater.inflate(R.layout.fragmentpulse, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentpulseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives an early exit: a failed lookup breaks out while id still holds the
    // ID being searched, so the code after the block can name it.
    missingId: {
      id = R.id.PulseAverage;
      MyGauge PulseAverage = ViewBindings.findChildViewById(rootView, id);
      if (PulseAverage == null) {
        break missingId;
      }

      id = R.id.PulseClosed;
      MyGauge PulseClosed = ViewBindings.findChildViewById(rootView, id);
      if (PulseClosed == null) {
        break missingId;
      }

      id = R.id.PulseDate;
      TextView PulseDate = ViewBindings.findChildViewById(rootView, id);
      if (PulseDate == null) {
        break missingId;
      }

      id = R.id.PulseSales;
      MyGauge PulseSales = ViewBindings.findChildViewById(rootView, id);
      if (PulseSales == null) {
        break missingId;
      }

      id = R.id.PulseWritten;
      MyGauge PulseWritten = ViewBindings.findChildViewById(rootView, id);
      if (PulseWritten == null) {
        break missingId;
      }

      // The bound root must itself be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new FragmentpulseBinding((LinearLayout) rootView, PulseAverage, PulseClosed, PulseDate,
          PulseSales, PulseWritten);
    }
    // Reached only through a break. For example, a layout without PulseSales leaves id at
    // R.id.PulseSales, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
