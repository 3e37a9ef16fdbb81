/*
 * Binds one midaschecklistitem row: a LinearLayout root with a title, three check boxes, three
 * editable value fields, a condition label and three field titles. inflate builds the tree and
 * bind looks up all eleven children by id, creating the binding only when every one is found, so
 * each field is non-null and never reassigned.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class MidaschecklistitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field shares its name with the XML id it is looked up by in bind.
   */
  @NonNull
  public final TextView MidasItemTitle;

  /**
   * The three check boxes are separate views; nothing here ties their checked states together.
   */
  @NonNull
  public final CheckBox cbOK;

  @NonNull
  public final CheckBox cbRequired;

  @NonNull
  public final CheckBox cbSuggested;

  /**
   * These are the row's live input views; the binding keeps no copy of their text.
   */
  @NonNull
  public final EditText etValue1;

  @NonNull
  public final EditText etValue2;

  @NonNull
  public final EditText etValue3;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  private MidaschecklistitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MidasItemTitle, @NonNull CheckBox cbOK, @NonNull CheckBox cbRequired,
      @NonNull CheckBox cbSuggested, @NonNull EditText etValue1, @NonNull EditText etValue2,
      @NonNull EditText etValue3, @NonNull TextView tvCondition, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.MidasItemTitle = MidasItemTitle;
    this.cbOK = cbOK;
    this.cbRequired = cbRequired;
    this.cbSuggested = cbSuggested;
    this.etValue1 = etValue1;
    this.etValue2 = etValue2;
    this.etValue3 = etValue3;
    this.tvCondition = tvCondition;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MidaschecklistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; without a parent the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MidaschecklistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the return value is always the row root that bind expects;
    // attaching with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.midaschecklistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MidaschecklistitemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.MidasItemTitle;
      TextView MidasItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (MidasItemTitle == null) {
        break missingId;
      }

      // Checks run in field order, so when several children are absent only the earliest in this
      // sequence is reported.
      id = R.id.cbOK;
      CheckBox cbOK = ViewBindings.findChildViewById(rootView, id);
      if (cbOK == null) {
        break missingId;
      }

      id = R.id.cbRequired;
      CheckBox cbRequired = ViewBindings.findChildViewById(rootView, id);
      if (cbRequired == null) {
        break missingId;
      }

      id = R.id.cbSuggested;
      CheckBox cbSuggested = ViewBindings.findChildViewById(rootView, id);
      if (cbSuggested == null) {
        break missingId;
      }

      id = R.id.etValue1;
      EditText etValue1 = ViewBindings.findChildViewById(rootView, id);
      if (etValue1 == null) {
        break missingId;
      }

      id = R.id.etValue2;
      EditText etValue2 = ViewBindings.findChildViewById(rootView, id);
      if (etValue2 == null) {
        break missingId;
      }

      id = R.id.etValue3;
      EditText etValue3 = ViewBindings.findChildViewById(rootView, id);
      if (etValue3 == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Every one of the eleven lookups succeeded; the cast then needs the root element to be a
      // LinearLayout.
      return new MidaschecklistitemBinding((LinearLayout) rootView, MidasItemTitle, cbOK, cbRequired,
          cbSuggested, etValue1, etValue2, etValue3, tvCondition, tvTitle1, tvTitle2, tvTitle3);
    }
    // Example: a layout with all views except etValue2 and tvTitle3 fails at the sixth lookup and
    // reports a name ending in :id/etValue2, never reaching tvTitle3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
