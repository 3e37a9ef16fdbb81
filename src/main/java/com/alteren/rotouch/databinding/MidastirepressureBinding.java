/*
 * Wraps a view tree inflated from R.layout.midastirepressure, whose root must be a LinearLayout,
 * and exposes twenty named children as final fields: fifteen EditText and five RadioButton.
 * Callers get an instance only through inflate or bind. inflate builds the tree from the layout
 * and hands its root to bind. bind resolves each child by id and fails as soon as any one is
 * absent. Once built, the object only holds fixed references and adds no behaviour to the views
 * themselves.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.R;

/**
 * Instances are immutable holders: every field is final and assigned once in the private
 * constructor, so a binding keeps the views of the tree it was bound to, and a different tree
 * needs a new binding.
 */
public final class MidastirepressureBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText TMSReadingLF;

  @NonNull
  public final EditText TMSReadingLR;

  @NonNull
  public final EditText TMSReadingRF;

  @NonNull
  public final EditText TMSReadingRR;

  @NonNull
  public final EditText TMSReadingSpare;

  @NonNull
  public final EditText etAirLFAfter;

  @NonNull
  public final EditText etAirLFBefore;

  @NonNull
  public final EditText etAirLRAfter;

  @NonNull
  public final EditText etAirLRBefore;

  @NonNull
  public final EditText etAirRFAfter;

  @NonNull
  public final EditText etAirRFBefore;

  @NonNull
  public final EditText etAirRRAfter;

  @NonNull
  public final EditText etAirRRBefore;

  @NonNull
  public final EditText etAirSpecFront;

  @NonNull
  public final EditText etAirSpecRear;

  @NonNull
  public final RadioButton rbTPMSFlashing;

  @NonNull
  public final RadioButton rbTPMSNo;

  @NonNull
  public final RadioButton rbTPMSOff;

  @NonNull
  public final RadioButton rbTPMSSolid;

  @NonNull
  public final RadioButton rbTPMSYes;

  private MidastirepressureBinding(@NonNull LinearLayout rootView, @NonNull EditText TMSReadingLF,
      @NonNull EditText TMSReadingLR, @NonNull EditText TMSReadingRF,
      @NonNull EditText TMSReadingRR, @NonNull EditText TMSReadingSpare,
      @NonNull EditText etAirLFAfter, @NonNull EditText etAirLFBefore,
      @NonNull EditText etAirLRAfter, @NonNull EditText etAirLRBefore,
      @NonNull EditText etAirRFAfter, @NonNull EditText etAirRFBefore,
      @NonNull EditText etAirRRAfter, @NonNull EditText etAirRRBefore,
      @NonNull EditText etAirSpecFront, @NonNull EditText etAirSpecRear,
      @NonNull RadioButton rbTPMSFlashing, @NonNull RadioButton rbTPMSNo,
      @NonNull RadioButton rbTPMSOff, @NonNull RadioButton rbTPMSSolid,
      @NonNull RadioButton rbTPMSYes) {
    this.rootView = rootView;
    this.TMSReadingLF = TMSReadingLF;
    this.TMSReadingLR = TMSReadingLR;
    this.TMSReadingRF = TMSReadingRF;
    this.TMSReadingRR = TMSReadingRR;
    this.TMSReadingSpare = TMSReadingSpare;
    this.etAirLFAfter = etAirLFAfter;
    this.etAirLFBefore = etAirLFBefore;
    this.etAirLRAfter = etAirLRAfter;
    this.etAirLRBefore = etAirLRBefore;
    this.etAirRFAfter = etAirRFAfter;
    this.etAirRFBefore = etAirRFBefore;
    this.etAirRRAfter = etAirRRAfter;
    this.etAirRRBefore = etAirRRBefore;
    this.etAirSpecFront = etAirSpecFront;
    this.etAirSpecRear = etAirSpecRear;
    this.rbTPMSFlashing = rbTPMSFlashing;
    this.rbTPMSNo = rbTPMSNo;
    this.rbTPMSOff = rbTPMSOff;
    this.rbTPMSSolid = rbTPMSSolid;
    this.rbTPMSYes = rbTPMSYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the inflater builds no layout params from a container for the
   * root; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static MidastirepressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MidastirepressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. The attach is done separately below because inflating with true would return parent
    // instead of the new root.
    View root = inflater.inflate(R.layout.midastirepressure, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MidastirepressureBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break out of the block it still names the
    // view that was not found, which the error message below reports.
    int id;
    // Labelled block used as a single exit for every failed lookup, so all twenty checks share one
    // error path instead of twenty separate throw statements.
    missingId: {
      id = R.id.TMSReadingLF;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant carries the id.
      EditText TMSReadingLF = ViewBindings.findChildViewById(rootView, id);
      if (TMSReadingLF == null) {
        break missingId;
      }

      id = R.id.TMSReadingLR;
      EditText TMSReadingLR = ViewBindings.findChildViewById(rootView, id);
      if (TMSReadingLR == null) {
        break missingId;
      }

      id = R.id.TMSReadingRF;
      EditText TMSReadingRF = ViewBindings.findChildViewById(rootView, id);
      if (TMSReadingRF == null) {
        break missingId;
      }

      id = R.id.TMSReadingRR;
      EditText TMSReadingRR = ViewBindings.findChildViewById(rootView, id);
      if (TMSReadingRR == null) {
        break missingId;
      }

      id = R.id.TMSReadingSpare;
      EditText TMSReadingSpare = ViewBindings.findChildViewById(rootView, id);
      if (TMSReadingSpare == null) {
        break missingId;
      }

      id = R.id.etAirLFAfter;
      EditText etAirLFAfter = ViewBindings.findChildViewById(rootView, id);
      if (etAirLFAfter == null) {
        break missingId;
      }

      id = R.id.etAirLFBefore;
      EditText etAirLFBefore = ViewBindings.findChildViewById(rootView, id);
      if (etAirLFBefore == null) {
        break missingId;
      }

      id = R.id.etAirLRAfter;
      EditText etAirLRAfter = ViewBindings.findChildViewById(rootView, id);
      if (etAirLRAfter == null) {
        break missingId;
      }

      id = R.id.etAirLRBefore;
      EditText etAirLRBefore = ViewBindings.findChildViewById(rootView, id);
      if (etAirLRBefore == null) {
        break missingId;
      }

      id = R.id.etAirRFAfter;
      EditText etAirRFAfter = ViewBindings.findChildViewById(rootView, id);
      if (etAirRFAfter == null) {
        break missingId;
      }

      id = R.id.etAirRFBefore;
      EditText etAirRFBefore = ViewBindings.findChildViewById(rootView, id);
      if (etAirRFBefore == null) {
        break missingId;
      }

      id = R.id.etAirRRAfter;
      EditText etAirRRAfter = ViewBindings.findChildViewById(rootView, id);
      if (etAirRRAfter == null) {
        break missingId;
      }

      id = R.id.etAirRRBefore;
      EditText etAirRRBefore = ViewBindings.findChildViewById(rootView, id);
      if (etAirRRBefore == null) {
        break missingId;
      }

      id = R.id.etAirSpecFront;
      EditText etAirSpecFront = ViewBindings.findChildViewById(rootView, id);
      if (etAirSpecFront == null) {
        break missingId;
      }

      id = R.id.etAirSpecRear;
      EditText etAirSpecRear = ViewBindings.findChildViewById(rootView, id);
      if (etAirSpecRear == null) {
        break missingId;
      }

      // RadioButton lookups are typed by assignment; if the view under this id is some other
      // class, the generic return fails here with a ClassCastException rather than yielding null.
      id = R.id.rbTPMSFlashing;
      RadioButton rbTPMSFlashing = ViewBindings.findChildViewById(rootView, id);
      if (rbTPMSFlashing == null) {
        break missingId;
      }

      id = R.id.rbTPMSNo;
      RadioButton rbTPMSNo = ViewBindings.findChildViewById(rootView, id);
      if (rbTPMSNo == null) {
        break missingId;
      }

      id = R.id.rbTPMSOff;
      RadioButton rbTPMSOff = ViewBindings.findChildViewById(rootView, id);
      if (rbTPMSOff == null) {
        break missingId;
      }

      id = R.id.rbTPMSSolid;
      RadioButton rbTPMSSolid = ViewBindings.findChildViewById(rootView, id);
      if (rbTPMSSolid == null) {
        break missingId;
      }

      id = R.id.rbTPMSYes;
      RadioButton rbTPMSYes = ViewBindings.findChildViewById(rootView, id);
      if (rbTPMSYes == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast requires the root passed to bind to
      // be a LinearLayout, and any other root type fails here with a ClassCastException.
      return new MidastirepressureBinding((LinearLayout) rootView, TMSReadingLF, TMSReadingLR,
          TMSReadingRF, TMSReadingRR, TMSReadingSpare, etAirLFAfter, etAirLFBefore, etAirLRAfter,
          etAirLRBefore, etAirRFAfter, etAirRFBefore, etAirRRAfter, etAirRRBefore, etAirSpecFront,
          etAirSpecRear, rbTPMSFlashing, rbTPMSNo, rbTPMSOff, rbTPMSSolid, rbTPMSYes);
    }
    // Only one id is reported even if several views are absent: with TMSReadingLF present and
    // TMSReadingLR missing, id still holds R.id.TMSReadingLR when the break fires, so the message
    // names that entry and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers catching by type must expect that
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
