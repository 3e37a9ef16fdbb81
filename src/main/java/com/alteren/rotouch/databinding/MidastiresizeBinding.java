/*
 * Wraps a view tree from R.layout.midastiresize, rooted at a LinearLayout, and exposes one
 * TextView and seven EditText children as final fields. inflate creates the tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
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
 * Every field is final and non-null by construction, since the only constructor is private and is
 * called solely from bind after all eight lookups succeed.
 */
public final class MidastiresizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MidasTireSizeTitle;

  @NonNull
  public final EditText etOEMTireClass;

  @NonNull
  public final EditText etOEMTireDiameter;

  @NonNull
  public final EditText etOEMTireLoad;

  @NonNull
  public final EditText etOEMTireRange;

  @NonNull
  public final EditText etOEMTireRatio;

  @NonNull
  public final EditText etOEMTireSpeed;

  @NonNull
  public final EditText etOEMTireWidth;

  private MidastiresizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MidasTireSizeTitle, @NonNull EditText etOEMTireClass,
      @NonNull EditText etOEMTireDiameter, @NonNull EditText etOEMTireLoad,
      @NonNull EditText etOEMTireRange, @NonNull EditText etOEMTireRatio,
      @NonNull EditText etOEMTireSpeed, @NonNull EditText etOEMTireWidth) {
    this.rootView = rootView;
    this.MidasTireSizeTitle = MidasTireSizeTitle;
    this.etOEMTireClass = etOEMTireClass;
    this.etOEMTireDiameter = etOEMTireDiameter;
    this.etOEMTireLoad = etOEMTireLoad;
    this.etOEMTireRange = etOEMTireRange;
    this.etOEMTireRatio = etOEMTireRatio;
    this.etOEMTireSpeed = etOEMTireSpeed;
    this.etOEMTireWidth = etOEMTireWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MidastiresizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is still inflated against parent
   * so its layout params come from that container, then added explicitly so bind receives the root
   * and not parent.
   */
  @NonNull
  public static MidastiresizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.midastiresize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MidastiresizeBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out here with id left pointing at that view. For
    // example, a missing etOEMTireRange after four successful lookups leaves id equal to
    // R.id.etOEMTireRange, and the last three are never searched.
    missingId: {
      id = R.id.MidasTireSizeTitle;
      // The title is bound as a TextView; a view of an unrelated class under this id fails at the
      // assignment with a ClassCastException.
      TextView MidasTireSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (MidasTireSizeTitle == null) {
        break missingId;
      }

      id = R.id.etOEMTireClass;
      EditText etOEMTireClass = ViewBindings.findChildViewById(rootView, id);
      if (etOEMTireClass == null) {
        break missingId;
      }

      id = R.id.etOEMTireDiameter;
      EditText etOEMTireDiameter = ViewBindings.findChildViewById(rootView, id);
      if (etOEMTireDiameter == null) {
        break missingId;
      }

      id = R.id.etOEMTireLoad;
      EditText etOEMTireLoad = ViewBindings.findChildViewById(rootView, id);
      if (etOEMTireLoad == null) {
        break missingId;
      }

      id = R.id.etOEMTireRange;
      EditText etOEMTireRange = ViewBindings.findChildViewById(rootView, id);
      if (etOEMTireRange == null) {
        break missingId;
      }

      id = R.id.etOEMTireRatio;
      EditText etOEMTireRatio = ViewBindings.findChildViewById(rootView, id);
      if (etOEMTireRatio == null) {
        break missingId;
      }

      id = R.id.etOEMTireSpeed;
      EditText etOEMTireSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etOEMTireSpeed == null) {
        break missingId;
      }

      id = R.id.etOEMTireWidth;
      EditText etOEMTireWidth = ViewBindings.findChildViewById(rootView, id);
      if (etOEMTireWidth == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; any other root type fails here
      // even after every child was found.
      return new MidastiresizeBinding((LinearLayout) rootView, MidasTireSizeTitle, etOEMTireClass,
          etOEMTireDiameter, etOEMTireLoad, etOEMTireRange, etOEMTireRatio, etOEMTireSpeed,
          etOEMTireWidth);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
