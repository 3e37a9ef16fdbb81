/*
 * Binds the services layout, a LinearLayout root containing a ListView and a status TextView, to
 * typed final fields. inflate creates the view tree and passes it to bind. bind resolves the list
 * and then the status text, and throws on the first one missing, so a returned binding always has
 * both references set.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

 public final class FragmentservicesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView ROServicesList;
    @NonNull
    public final TextView tvStatus;

  private FragmentservicesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView ROServicesList, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ROServicesList = ROServicesList;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentservicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmentservices, parent, false);
    // addView is called only when asked, and it needs a non-null parent; the inflater call above
    // never attaches by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentservicesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming the missing view. For example, if only
    // tvStatus is absent, the message names R.id.tvStatus.
    missingId: {
      id = R.id.ROServicesList;
      ListView ROServicesList = ViewBindings.findChildViewById(rootView, id);
      if (ROServicesList == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new FragmentservicesBinding((LinearLayout) rootView, ROServicesList, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
