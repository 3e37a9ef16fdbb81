/*
 * Binds a LinearLayout inflated from R.layout.quickjobitem and exposes its single TextView child,
 * QuickJobItemText, as a final field; inflate creates the tree, and bind checks that the child
 * exists.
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

import com.alteren.rotouch.R;

public final class QuickjobitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView QuickJobItemText;

  private QuickjobitemBinding(@NonNull LinearLayout rootView, @NonNull TextView QuickJobItemText) {
    this.rootView = rootView;
    this.QuickJobItemText = QuickJobItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickjobitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static QuickjobitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quickjobitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickjobitemBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block: the lookup is checked directly, and the
    // error message resolves the same id inline.
    TextView QuickJobItemText = ViewBindings.findChildViewById(rootView, R.id.QuickJobItemText);
    if (QuickJobItemText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.QuickJobItemText)));
    }

    // The cast requires rootView to be a LinearLayout; another root type throws ClassCastException
    // even though the text view was found.
    return new QuickjobitemBinding((LinearLayout) rootView, QuickJobItemText);
  }
}
