/*
 * Gives typed, non-null references to the 19 child views of the activity_editimageactivity layout
 * plus its RelativeLayout root. Both inflate overloads inflate the layout without attaching,
 * optionally add it to a parent, and hand the root to bind. bind looks up each child under the
 * root in a fixed order, stops at the first missing one and throws with its resource name. Only
 * when all are found does it call the private constructor, which stores them in final fields.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.MyDrawingView;
import com.alteren.rotouch.R;

public final class ActivityEditimageactivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting its argument, so a root that is not a
   * RelativeLayout throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own MyDrawingView, so the view with this id in the layout must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyDrawingView MyDrawView;

  /**
   * Four FrameLayouts are named for the colours black, green, red and white, matching buttonblack,
   * buttongreen, buttonred and buttonwhite. Four more add frame to the corner button names, such
   * as buttonupleftframe. bind requires every one of them.
   */
  @NonNull
  public final FrameLayout blackframe;

  @NonNull
  public final Button buttonblack;

  @NonNull
  public final Button buttondownleft;

  @NonNull
  public final FrameLayout buttondownleftframe;

  @NonNull
  public final Button buttondownright;

  @NonNull
  public final FrameLayout buttondownrightframe;

  @NonNull
  public final Button buttongreen;

  @NonNull
  public final Button buttonred;

  @NonNull
  public final Button buttonupleft;

  @NonNull
  public final FrameLayout buttonupleftframe;

  @NonNull
  public final Button buttonupright;

  @NonNull
  public final FrameLayout buttonuprightframe;

  @NonNull
  public final Button buttonwhite;

  @NonNull
  public final EditText editImageDescription;

  @NonNull
  public final FrameLayout greenframe;

  /**
   * The field is lineSpinner but the id is line_spinner, the only id in this layout not spelled
   * like its field.
   */
  @NonNull
  public final Spinner lineSpinner;

  @NonNull
  public final FrameLayout redframe;

  @NonNull
  public final FrameLayout whiteframe;

  /**
   * Private; bind is the sole caller and passes only views it has already checked for null.
   */
  private ActivityEditimageactivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MyDrawingView MyDrawView, @NonNull FrameLayout blackframe,
      @NonNull Button buttonblack, @NonNull Button buttondownleft,
      @NonNull FrameLayout buttondownleftframe, @NonNull Button buttondownright,
      @NonNull FrameLayout buttondownrightframe, @NonNull Button buttongreen,
      @NonNull Button buttonred, @NonNull Button buttonupleft,
      @NonNull FrameLayout buttonupleftframe, @NonNull Button buttonupright,
      @NonNull FrameLayout buttonuprightframe, @NonNull Button buttonwhite,
      @NonNull EditText editImageDescription, @NonNull FrameLayout greenframe,
      @NonNull Spinner lineSpinner, @NonNull FrameLayout redframe,
      @NonNull FrameLayout whiteframe) {
    this.rootView = rootView;
    this.MyDrawView = MyDrawView;
    this.blackframe = blackframe;
    this.buttonblack = buttonblack;
    this.buttondownleft = buttondownleft;
    this.buttondownleftframe = buttondownleftframe;
    this.buttondownright = buttondownright;
    this.buttondownrightframe = buttondownrightframe;
    this.buttongreen = buttongreen;
    this.buttonred = buttonred;
    this.buttonupleft = buttonupleft;
    this.buttonupleftframe = buttonupleftframe;
    this.buttonupright = buttonupright;
    this.buttonuprightframe = buttonuprightframe;
    this.buttonwhite = buttonwhite;
    this.editImageDescription = editImageDescription;
    this.greenframe = greenframe;
    this.lineSpinner = lineSpinner;
    this.redframe = redframe;
    this.whiteframe = whiteframe;
  }

  /**
   * Returns the same root for the whole life of the binding, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so root layout params are not resolved against a parent
   * and the caller must add the root itself.
   */
  @NonNull
  public static ActivityEditimageactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditimageactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, not parent,
    // which bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_editimageactivity, parent, false);
    // parent must be non-null here, since addView is called on it directly. The add happens before
    // bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; it is searched for each id and then cast to
   * RelativeLayout.
   */
  @NonNull
  public static ActivityEditimageactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    missingId: {
      // Example: if MyDrawView and blackframe are found but buttonblack is not, the block is left
      // with id set to R.id.buttonblack and the error names it. Later ids are not looked up.
      id = R.id.MyDrawView;
      MyDrawingView MyDrawView = ViewBindings.findChildViewById(rootView, id);
      if (MyDrawView == null) {
        break missingId;
      }

      id = R.id.blackframe;
      FrameLayout blackframe = ViewBindings.findChildViewById(rootView, id);
      if (blackframe == null) {
        break missingId;
      }

      id = R.id.buttonblack;
      Button buttonblack = ViewBindings.findChildViewById(rootView, id);
      if (buttonblack == null) {
        break missingId;
      }

      id = R.id.buttondownleft;
      Button buttondownleft = ViewBindings.findChildViewById(rootView, id);
      if (buttondownleft == null) {
        break missingId;
      }

      id = R.id.buttondownleftframe;
      FrameLayout buttondownleftframe = ViewBindings.findChildViewById(rootView, id);
      if (buttondownleftframe == null) {
        break missingId;
      }

      id = R.id.buttondownright;
      Button buttondownright = ViewBindings.findChildViewById(rootView, id);
      if (buttondownright == null) {
        break missingId;
      }

      id = R.id.buttondownrightframe;
      FrameLayout buttondownrightframe = ViewBindings.findChildViewById(rootView, id);
      if (buttondownrightframe == null) {
        break missingId;
      }

      id = R.id.buttongreen;
      Button buttongreen = ViewBindings.findChildViewById(rootView, id);
      if (buttongreen == null) {
        break missingId;
      }

      id = R.id.buttonred;
      Button buttonred = ViewBindings.findChildViewById(rootView, id);
      if (buttonred == null) {
        break missingId;
      }

      id = R.id.buttonupleft;
      Button buttonupleft = ViewBindings.findChildViewById(rootView, id);
      if (buttonupleft == null) {
        break missingId;
      }

      id = R.id.buttonupleftframe;
      FrameLayout buttonupleftframe = ViewBindings.findChildViewById(rootView, id);
      if (buttonupleftframe == null) {
        break missingId;
      }

      id = R.id.buttonupright;
      Button buttonupright = ViewBindings.findChildViewById(rootView, id);
      if (buttonupright == null) {
        break missingId;
      }

      id = R.id.buttonuprightframe;
      FrameLayout buttonuprightframe = ViewBindings.findChildViewById(rootView, id);
      if (buttonuprightframe == null) {
        break missingId;
      }

      id = R.id.buttonwhite;
      Button buttonwhite = ViewBindings.findChildViewById(rootView, id);
      if (buttonwhite == null) {
        break missingId;
      }

      id = R.id.editImageDescription;
      EditText editImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (editImageDescription == null) {
        break missingId;
      }

      id = R.id.greenframe;
      FrameLayout greenframe = ViewBindings.findChildViewById(rootView, id);
      if (greenframe == null) {
        break missingId;
      }

      id = R.id.line_spinner;
      Spinner lineSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lineSpinner == null) {
        break missingId;
      }

      id = R.id.redframe;
      FrameLayout redframe = ViewBindings.findChildViewById(rootView, id);
      if (redframe == null) {
        break missingId;
      }

      id = R.id.whiteframe;
      FrameLayout whiteframe = ViewBindings.findChildViewById(rootView, id);
      if (whiteframe == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. Most are Button or FrameLayout,
      // so swapping two of a kind still compiles but binds the wrong view to a field.
      return new ActivityEditimageactivityBinding((RelativeLayout) rootView, MyDrawView, blackframe,
          buttonblack, buttondownleft, buttondownleftframe, buttondownright, buttondownrightframe,
          buttongreen, buttonred, buttonupleft, buttonupleftframe, buttonupright,
          buttonuprightframe, buttonwhite, editImageDescription, greenframe, lineSpinner, redframe,
          whiteframe);
    }
    // Converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
