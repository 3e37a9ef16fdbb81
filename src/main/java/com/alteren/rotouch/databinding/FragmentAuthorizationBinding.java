/*
 * Holds typed references to every view in the authorization layout, so calling code reads fields
 * instead of searching by id. Callers use one of the two inflate methods, which build the view
 * tree and hand it to bind, or they call bind directly on an existing tree. bind looks up each
 * view by id, stops at the first one that is absent and throws. Otherwise it passes all of them to
 * the private constructor, so an instance exists only when every field is non-null. The fields are
 * final and set once, and the loading area is stored as a nested binding rather than a raw view.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.alteren.rotouch.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot; it holds nothing
 * beyond the view references set at construction.
 */
public final class FragmentAuthorizationBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it was given to ConstraintLayout, so this is the same
   * object the caller supplied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addEstAuthAction;

  @NonNull
  public final Button addTextingAuthAction;

  @NonNull
  public final CheckBox cbAllowTexting;

  @NonNull
  public final ConstraintLayout clEstimateAuthorization;

  @NonNull
  public final ConstraintLayout clTextingAuthorization;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etMobilePhone;

  @NonNull
  public final ImageView ivEstSignature;

  @NonNull
  public final ImageView ivTextAuthSignature;

  /**
   * Nested binding for the included loading area, built in bind from the view with id
   * loading_layout; its inner views are reached through this object, not through this class.
   */
  @NonNull
  public final InnerLoadingLayoutBinding loadingLayout;

  @NonNull
  public final Button saveMobileNumberAction;

  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView tvAuthAdvisor;

  @NonNull
  public final TextView tvAuthAmount;

  @NonNull
  public final TextView tvAuthBy;

  @NonNull
  public final TextView tvAuthContactMethod;

  @NonNull
  public final TextView tvAuthCurrentTotal;

  @NonNull
  public final TextView tvAuthDateTime;

  @NonNull
  public final TextView tvAuthReason;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * it stores references and does no lookup of its own.
   */
  private FragmentAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addEstAuthAction, @NonNull Button addTextingAuthAction,
      @NonNull CheckBox cbAllowTexting, @NonNull ConstraintLayout clEstimateAuthorization,
      @NonNull ConstraintLayout clTextingAuthorization, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText etMobilePhone, @NonNull ImageView ivEstSignature,
      @NonNull ImageView ivTextAuthSignature, @NonNull InnerLoadingLayoutBinding loadingLayout,
      @NonNull Button saveMobileNumberAction, @NonNull View separator, @NonNull TabLayout tabLayout,
      @NonNull TextView textView31, @NonNull TextView textView46, @NonNull TextView textView47,
      @NonNull TextView textView50, @NonNull TextView tvAuthAdvisor, @NonNull TextView tvAuthAmount,
      @NonNull TextView tvAuthBy, @NonNull TextView tvAuthContactMethod,
      @NonNull TextView tvAuthCurrentTotal, @NonNull TextView tvAuthDateTime,
      @NonNull TextView tvAuthReason) {
    this.rootView = rootView;
    this.addEstAuthAction = addEstAuthAction;
    this.addTextingAuthAction = addTextingAuthAction;
    this.cbAllowTexting = cbAllowTexting;
    this.clEstimateAuthorization = clEstimateAuthorization;
    this.clTextingAuthorization = clTextingAuthorization;
    this.contentLayout = contentLayout;
    this.etMobilePhone = etMobilePhone;
    this.ivEstSignature = ivEstSignature;
    this.ivTextAuthSignature = ivTextAuthSignature;
    this.loadingLayout = loadingLayout;
    this.saveMobileNumberAction = saveMobileNumberAction;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.textView31 = textView31;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView50 = textView50;
    this.tvAuthAdvisor = tvAuthAdvisor;
    this.tvAuthAmount = tvAuthAmount;
    this.tvAuthBy = tvAuthBy;
    this.tvAuthContactMethod = tvAuthContactMethod;
    this.tvAuthCurrentTotal = tvAuthCurrentTotal;
    this.tvAuthDateTime = tvAuthDateTime;
    this.tvAuthReason = tvAuthReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container; the caller must attach it.
   */
  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so it only supplies layout
   * params; the root is then added by hand before binding, which means attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_authorization, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a view is missing the root is still left inside the
      // parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate; the root must be a
   * ConstraintLayout, or the cast in the final return throws ClassCastException after all lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentAuthorizationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // id is assigned before each lookup so that, on break, it still names the view that was not
    // found; assigning it after the lookup would report the previous view instead.
    missingId: {
      id = R.id.add_est_auth_action;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when no view has the id.
      Button addEstAuthAction = ViewBindings.findChildViewById(rootView, id);
      if (addEstAuthAction == null) {
        break missingId;
      }

      id = R.id.add_texting_auth_action;
      Button addTextingAuthAction = ViewBindings.findChildViewById(rootView, id);
      if (addTextingAuthAction == null) {
        break missingId;
      }

      id = R.id.cbAllowTexting;
      CheckBox cbAllowTexting = ViewBindings.findChildViewById(rootView, id);
      if (cbAllowTexting == null) {
        break missingId;
      }

      id = R.id.clEstimateAuthorization;
      ConstraintLayout clEstimateAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (clEstimateAuthorization == null) {
        break missingId;
      }

      id = R.id.clTextingAuthorization;
      ConstraintLayout clTextingAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (clTextingAuthorization == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.etMobilePhone;
      EditText etMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhone == null) {
        break missingId;
      }

      id = R.id.ivEstSignature;
      ImageView ivEstSignature = ViewBindings.findChildViewById(rootView, id);
      if (ivEstSignature == null) {
        break missingId;
      }

      id = R.id.ivTextAuthSignature;
      ImageView ivTextAuthSignature = ViewBindings.findChildViewById(rootView, id);
      if (ivTextAuthSignature == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // The included layout is first found as a plain View and only then wrapped, so its absence
      // is reported under loading_layout like any other id.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups, so the views after it are
      // searched only once InnerLoadingLayoutBinding.bind has returned.
      InnerLoadingLayoutBinding binding_loadingLayout = InnerLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.save_mobile_number_action;
      Button saveMobileNumberAction = ViewBindings.findChildViewById(rootView, id);
      if (saveMobileNumberAction == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.tvAuthAdvisor;
      TextView tvAuthAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAdvisor == null) {
        break missingId;
      }

      id = R.id.tvAuthAmount;
      TextView tvAuthAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAmount == null) {
        break missingId;
      }

      id = R.id.tvAuthBy;
      TextView tvAuthBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthBy == null) {
        break missingId;
      }

      id = R.id.tvAuthContactMethod;
      TextView tvAuthContactMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthContactMethod == null) {
        break missingId;
      }

      id = R.id.tvAuthCurrentTotal;
      TextView tvAuthCurrentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCurrentTotal == null) {
        break missingId;
      }

      id = R.id.tvAuthDateTime;
      TextView tvAuthDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDateTime == null) {
        break missingId;
      }

      id = R.id.tvAuthReason;
      TextView tvAuthReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthReason == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments must follow the constructor's
      // order, and many share the type TextView, so two swapped arguments would still compile.
      return new FragmentAuthorizationBinding((ConstraintLayout) rootView, addEstAuthAction,
          addTextingAuthAction, cbAllowTexting, clEstimateAuthorization, clTextingAuthorization,
          contentLayout, etMobilePhone, ivEstSignature, ivTextAuthSignature, binding_loadingLayout,
          saveMobileNumberAction, separator, tabLayout, textView31, textView46, textView47,
          textView50, tvAuthAdvisor, tvAuthAmount, tvAuthBy, tvAuthContactMethod,
          tvAuthCurrentTotal, tvAuthDateTime, tvAuthReason);
    }
    // getResourceName gives the full package:type/entry form; for example, a layout lacking
    // tvAuthAmount ends with the message Missing required view with ID: <package>:id/tvAuthAmount.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, both from bind and from either inflate
    // method, since both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
