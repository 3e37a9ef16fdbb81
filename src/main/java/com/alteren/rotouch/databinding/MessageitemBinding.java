/*
 * Binds one messageitem row: a ConstraintLayout root holding two cards, MessageIn and MessageOut,
 * their text and date views, and three guidelines. Both inflate overloads build the tree and pass
 * it to bind, which requires all nine children before the private constructor runs, so each field
 * is non-null and final.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

public final class MessageitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both cards are required by bind, so every row built through this class contains both in its
   * tree.
   */
  @NonNull
  public final CardView MessageIn;

  @NonNull
  public final TextView MessageInDate;

  @NonNull
  public final CardView MessageOut;

  @NonNull
  public final TextView MessageOutDate;

  @NonNull
  public final TextView MessageOutTextView;

  @NonNull
  public final TextView MessageTextView;

  /**
   * Guidelines are bound like any other child, so removing one from the XML makes bind throw even
   * if no code reads the field.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  private MessageitemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView MessageIn,
      @NonNull TextView MessageInDate, @NonNull CardView MessageOut,
      @NonNull TextView MessageOutDate, @NonNull TextView MessageOutTextView,
      @NonNull TextView MessageTextView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.MessageIn = MessageIn;
    this.MessageInDate = MessageInDate;
    this.MessageOut = MessageOut;
    this.MessageOutDate = MessageOutDate;
    this.MessageOutTextView = MessageOutTextView;
    this.MessageTextView = MessageTextView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent; the ConstraintLayout's own layout_ attributes are not applied
    // until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the row root; a true flag then adds it to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.messageitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageitemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.MessageIn;
      CardView MessageIn = ViewBindings.findChildViewById(rootView, id);
      if (MessageIn == null) {
        break missingId;
      }

      id = R.id.MessageInDate;
      TextView MessageInDate = ViewBindings.findChildViewById(rootView, id);
      if (MessageInDate == null) {
        break missingId;
      }

      id = R.id.MessageOut;
      CardView MessageOut = ViewBindings.findChildViewById(rootView, id);
      if (MessageOut == null) {
        break missingId;
      }

      id = R.id.MessageOutDate;
      TextView MessageOutDate = ViewBindings.findChildViewById(rootView, id);
      if (MessageOutDate == null) {
        break missingId;
      }

      id = R.id.MessageOutTextView;
      TextView MessageOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (MessageOutTextView == null) {
        break missingId;
      }

      id = R.id.MessageTextView;
      TextView MessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (MessageTextView == null) {
        break missingId;
      }

      // Here the ids are snake case and the fields camel case: guideline_end maps to guidelineEnd.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The cast needs the root element to be a ConstraintLayout, else ClassCastException.
      return new MessageitemBinding((ConstraintLayout) rootView, MessageIn, MessageInDate,
          MessageOut, MessageOutDate, MessageOutTextView, MessageTextView, guidelineEnd,
          guidelineStart, guidelineTop);
    }
    // With MessageTextView missing but the five before it found, id holds R.id.MessageTextView and
    // the message ends with :id/MessageTextView; a missing guideline reports its snake case name,
    // such as :id/guideline_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
