/*
 * Gives typed access to one checklist row: a ConstraintLayout root holding a title, good and bad
 * image buttons, a camera button, a Material TextInputEditText for comments, image-required labels
 * and a highlight view. inflate creates the row and passes it to bind. bind resolves all nine
 * children in a fixed order and builds the binding only when each is found. The first missing
 * child aborts with a NullPointerException naming its resource. All references are final and set
 * once in the private constructor.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.alteren.rotouch.R;

 public final class ItemChecklistBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView asterickImageRequiredSymbol;
    @NonNull
    public final ImageButton cameraAction;
    @NonNull
    public final ImageButton checklistBadAction;
    @NonNull
    public final ImageButton checklistGoodAction;
    @NonNull
    public final TextView checklistGoodLabel;
    @NonNull
    public final TextInputEditText commentInputEdittext;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View highlightChecklistIndication;
    @NonNull
    public final TextView imageRequiredLabel;
    @NonNull
    public final TextView titleLabel;

  private ItemChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView asterickImageRequiredSymbol, @NonNull ImageButton cameraAction,
      @NonNull ImageButton checklistBadAction, @NonNull ImageButton checklistGoodAction,
      @NonNull TextView checklistGoodLabel, @NonNull TextInputEditText commentInputEdittext,
      @NonNull View highlightChecklistIndication, @NonNull TextView imageRequiredLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.asterickImageRequiredSymbol = asterickImageRequiredSymbol;
    this.cameraAction = cameraAction;
    this.checklistBadAction = checklistBadAction;
    this.checklistGoodAction = checklistGoodAction;
    this.checklistGoodLabel = checklistGoodLabel;
    this.commentInputEdittext = commentInputEdittext;
    this.highlightChecklistIndication = highlightChecklistIndication;
    this.imageRequiredLabel = imageRequiredLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * No parent and no attach; for rows placed in a list container, the parent-taking overload gives
   * the root layout params from that container.
   */
  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done below with addView.
    View root = inflater.inflate(R.layout.item_checklist, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id is updated before each one, so the exception names
    // the first absent view. For example, if both camera_action and title_label are missing, only
    // camera_action is reported.
    missingId: {
      id = R.id.asterick_image_required_symbol;
      TextView asterickImageRequiredSymbol = ViewBindings.findChildViewById(rootView, id);
      if (asterickImageRequiredSymbol == null) {
        break missingId;
      }

      id = R.id.camera_action;
      ImageButton cameraAction = ViewBindings.findChildViewById(rootView, id);
      if (cameraAction == null) {
        break missingId;
      }

      id = R.id.checklist_bad_action;
      ImageButton checklistBadAction = ViewBindings.findChildViewById(rootView, id);
      if (checklistBadAction == null) {
        break missingId;
      }

      id = R.id.checklist_good_action;
      ImageButton checklistGoodAction = ViewBindings.findChildViewById(rootView, id);
      if (checklistGoodAction == null) {
        break missingId;
      }

      id = R.id.checklist_good_label;
      TextView checklistGoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (checklistGoodLabel == null) {
        break missingId;
      }

      id = R.id.comment_input_edittext;
      // The lookup returns whatever type the assignment asks for, so a view with this ID that is
      // not a TextInputEditText fails at this assignment with a ClassCastException.
      TextInputEditText commentInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentInputEdittext == null) {
        break missingId;
      }

      id = R.id.highlight_checklist_indication;
      View highlightChecklistIndication = ViewBindings.findChildViewById(rootView, id);
      if (highlightChecklistIndication == null) {
        break missingId;
      }

      id = R.id.image_required_label;
      TextView imageRequiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageRequiredLabel == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root must be a ConstraintLayout
      // for the cast to succeed.
      return new ItemChecklistBinding((ConstraintLayout) rootView, asterickImageRequiredSymbol,
          cameraAction, checklistBadAction, checklistGoodAction, checklistGoodLabel,
          commentInputEdittext, highlightChecklistIndication, imageRequiredLabel, titleLabel);
    }
    // Builds the message from the resource name of the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
