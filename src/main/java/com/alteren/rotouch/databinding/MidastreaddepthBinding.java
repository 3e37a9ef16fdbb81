/*
 * Wraps a view tree from R.layout.midastreaddepth, rooted at a LinearLayout, and exposes four
 * EditText and eight TextView children as final fields. Callers obtain it through inflate, which
 * builds the tree and forwards its root, or through bind on a tree they already hold. bind
 * resolves the twelve children in declaration order and constructs the binding only once all are
 * found, so no field is null. A missing child stops the process with an exception naming that
 * child's id.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

/**
 * Holds references only and keeps no other state. Bindings over separate inflations are
 * independent, while two binds over the same root refer to the same child views.
 */
public final class MidastreaddepthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTreadDepthLF;

  @NonNull
  public final EditText etTreadDepthLR;

  @NonNull
  public final EditText etTreadDepthRF;

  @NonNull
  public final EditText etTreadDepthRR;

  @NonNull
  public final TextView tvTreadDepth1;

  @NonNull
  public final TextView tvTreadDepth2;

  @NonNull
  public final TextView tvTreadDepth3;

  @NonNull
  public final TextView tvTreadDepth4;

  @NonNull
  public final TextView tvTreadDepth5;

  @NonNull
  public final TextView tvTreadDepth6;

  @NonNull
  public final TextView tvTreadDepth7;

  @NonNull
  public final TextView tvTreadDepth8;

  /**
   * Private, so bind is the sole creator. Several parameters share a type, so the argument order
   * in bind's final constructor call must match this list; a swap would compile and silently mix
   * up fields.
   */
  private MidastreaddepthBinding(@NonNull LinearLayout rootView, @NonNull EditText etTreadDepthLF,
      @NonNull EditText etTreadDepthLR, @NonNull EditText etTreadDepthRF,
      @NonNull EditText etTreadDepthRR, @NonNull TextView tvTreadDepth1,
      @NonNull TextView tvTreadDepth2, @NonNull TextView tvTreadDepth3,
      @NonNull TextView tvTreadDepth4, @NonNull TextView tvTreadDepth5,
      @NonNull TextView tvTreadDepth6, @NonNull TextView tvTreadDepth7,
      @NonNull TextView tvTreadDepth8) {
    this.rootView = rootView;
    this.etTreadDepthLF = etTreadDepthLF;
    this.etTreadDepthLR = etTreadDepthLR;
    this.etTreadDepthRF = etTreadDepthRF;
    this.etTreadDepthRR = etTreadDepthRR;
    this.tvTreadDepth1 = tvTreadDepth1;
    this.tvTreadDepth2 = tvTreadDepth2;
    this.tvTreadDepth3 = tvTreadDepth3;
    this.tvTreadDepth4 = tvTreadDepth4;
    this.tvTreadDepth5 = tvTreadDepth5;
    this.tvTreadDepth6 = tvTreadDepth6;
    this.tvTreadDepth7 = tvTreadDepth7;
    this.tvTreadDepth8 = tvTreadDepth8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static MidastreaddepthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MidastreaddepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach, because inflating with true
    // would return parent instead of the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.midastreaddepth, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MidastreaddepthBinding bind(@NonNull View rootView) {
    int id;
    // Every null result below jumps past the return to the shared error path, with id still
    // holding the last id tried.
    missingId: {
      id = R.id.etTreadDepthLF;
      EditText etTreadDepthLF = ViewBindings.findChildViewById(rootView, id);
      if (etTreadDepthLF == null) {
        break missingId;
      }

      id = R.id.etTreadDepthLR;
      EditText etTreadDepthLR = ViewBindings.findChildViewById(rootView, id);
      if (etTreadDepthLR == null) {
        break missingId;
      }

      id = R.id.etTreadDepthRF;
      EditText etTreadDepthRF = ViewBindings.findChildViewById(rootView, id);
      if (etTreadDepthRF == null) {
        break missingId;
      }

      id = R.id.etTreadDepthRR;
      EditText etTreadDepthRR = ViewBindings.findChildViewById(rootView, id);
      if (etTreadDepthRR == null) {
        break missingId;
      }

      // The eight TextView entries are checked after the EditText ones, so when both an EditText
      // and a TextView are absent, the error names the EditText.
      id = R.id.tvTreadDepth1;
      TextView tvTreadDepth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadDepth1 == null) {
        break missingId;
      }

      id = R.id.tvTreadDepth2;
      TextView tvTreadDepth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadDepth2 == null) {
        break missingId;
      }

      id = R.id.tvTreadDepth3;
      TextView tvTreadDepth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadDepth3 == null) {
        break missingId;
      }

      id = R.id.tvTreadDepth4;
      TextView tvTreadDepth4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadDepth4 == null) {
        break missingId;
      }

      id = R.id.tvTreadDepth5;
      TextView tvTreadDepth5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadDepth5 == null) {
        break missingId;
      }

      id = R.id.tvTreadDepth6;
      TextView tvTreadDepth6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadDepth6 == null) {
        break missingId;
      }

      id = R.id.tvTreadDepth7;
      TextView tvTreadDepth7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadDepth7 == null) {
        break missingId;
      }

      id = R.id.tvTreadDepth8;
      TextView tvTreadDepth8 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreadDepth8 == null) {
        break missingId;
      }

      // Reached only with all twelve references non-null; the LinearLayout cast throws
      // ClassCastException if rootView has a different type.
      return new MidastreaddepthBinding((LinearLayout) rootView, etTreadDepthLF, etTreadDepthLR,
          etTreadDepthRF, etTreadDepthRR, tvTreadDepth1, tvTreadDepth2, tvTreadDepth3, tvTreadDepth4,
          tvTreadDepth5, tvTreadDepth6, tvTreadDepth7, tvTreadDepth8);
    }
    // For instance, if only tvTreadDepth5 is missing, the first eight lookups succeed, id is
    // R.id.tvTreadDepth5 at the break, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
