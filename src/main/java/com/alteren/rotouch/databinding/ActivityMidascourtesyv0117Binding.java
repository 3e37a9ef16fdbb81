/*
 * Holds direct references to every view that the layout R.layout.activity_midascourtesyv0117 must
 * contain, so callers can reach each control without repeated ID lookups. A caller either uses one
 * of the two inflate methods, which inflate that layout and pass the root to bind, or calls bind
 * on a view tree it already has. bind resolves all 66 child views by their R.id values in a fixed
 * order. It builds the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first ID it could not find. The result exposes the ScrollView
 * root through getRoot and each child as a public final field that never changes after
 * construction.
 */
package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.rotouch.MidasChecklistItem;
import com.alteren.rotouch.MidasTireItems;
import com.alteren.rotouch.MidasTireSize;
import com.alteren.rotouch.MidasTreadDepth;
import com.alteren.rotouch.R;

/**
 * Implements ViewBinding so code that only knows that interface can still get the root view. The
 * constructor is private, so instances come only from the static bind and inflate methods.
 */
public final class ActivityMidascourtesyv0117Binding implements ViewBinding {
  /**
   * This is the ScrollView that was inflated or handed to bind. It is kept private and returned by
   * getRoot as the single view that holds the whole form.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The field has the same name as its own type. Java resolves the name by position, so in
   * expressions it denotes this field (or, inside bind, the local variable), while in declarations
   * it denotes the class.
   */
  @NonNull
  public final MidasTireItems MidasTireItems;

  /**
   * Only the CheckBox objects from here to cbTireRotation are held. Nothing in this class reads or
   * sets their checked state; that is left to the code using the binding.
   */
  @NonNull
  public final CheckBox cbBrakeEvaluation;

  @NonNull
  public final CheckBox cbBrakeHard;

  @NonNull
  public final CheckBox cbBrakeLow;

  @NonNull
  public final CheckBox cbBrakeNoise;

  @NonNull
  public final CheckBox cbBrakeNone;

  @NonNull
  public final CheckBox cbBrakePulse;

  @NonNull
  public final CheckBox cbBrakeWarning;

  @NonNull
  public final CheckBox cbCheckListComplete;

  @NonNull
  public final CheckBox cbTireAlignment;

  @NonNull
  public final CheckBox cbTireBalance;

  @NonNull
  public final CheckBox cbTireRepair;

  @NonNull
  public final CheckBox cbTireReplacement;

  @NonNull
  public final CheckBox cbTireRotation;

  /**
   * The ci fields all share one custom view type and are told apart only by their IDs. If two IDs
   * are swapped in the layout, the fields are silently swapped too, with no error raised here.
   */
  @NonNull
  public final MidasChecklistItem ciAirFilter;

  @NonNull
  public final MidasChecklistItem ciBattery;

  @NonNull
  public final MidasChecklistItem ciBelts;

  @NonNull
  public final MidasChecklistItem ciBrakeFluid;

  @NonNull
  public final MidasChecklistItem ciCabinFilter;

  @NonNull
  public final MidasChecklistItem ciCoolant;

  @NonNull
  public final MidasChecklistItem ciDashLight;

  @NonNull
  public final MidasChecklistItem ciDriveline;

  @NonNull
  public final MidasChecklistItem ciEngineOil;

  @NonNull
  public final MidasChecklistItem ciExhaustSystem;

  @NonNull
  public final MidasChecklistItem ciFluidLeaks;

  @NonNull
  public final MidasChecklistItem ciFrontDifferential;

  @NonNull
  public final MidasChecklistItem ciHood;

  @NonNull
  public final MidasChecklistItem ciHorn;

  @NonNull
  public final MidasChecklistItem ciHoses;

  @NonNull
  public final MidasChecklistItem ciLights;

  @NonNull
  public final MidasChecklistItem ciPowerSteeringFluid;

  @NonNull
  public final MidasChecklistItem ciRearDifferential;

  @NonNull
  public final MidasChecklistItem ciShocks;

  @NonNull
  public final MidasChecklistItem ciSteering;

  @NonNull
  public final MidasChecklistItem ciTireLF;

  @NonNull
  public final MidasChecklistItem ciTireLR;

  @NonNull
  public final MidasChecklistItem ciTireRF;

  @NonNull
  public final MidasChecklistItem ciTireRR;

  @NonNull
  public final MidasChecklistItem ciTransferCase;

  @NonNull
  public final MidasChecklistItem ciTransmissionFluid;

  @NonNull
  public final MidasChecklistItem ciVisualFront;

  @NonNull
  public final MidasChecklistItem ciVisualRear;

  @NonNull
  public final MidasChecklistItem ciWindowWasher;

  @NonNull
  public final MidasChecklistItem ciWipers;

  /**
   * The text fields are held as EditText objects only. Their text is never read or validated here,
   * so an empty or malformed entry reaches the calling code unchanged.
   */
  @NonNull
  public final EditText editInspectionDate;

  @NonNull
  public final EditText editOilQuantity;

  @NonNull
  public final EditText editOtherViscosity;

  @NonNull
  public final EditText etAlignmentDue;

  @NonNull
  public final EditText etBalanceDue;

  @NonNull
  public final EditText etComments;

  /**
   * The ID is R.id.etOllChangeDue, so the layout must use exactly that spelling for bind to find
   * the view.
   */
  @NonNull
  public final EditText etOllChangeDue;

  @NonNull
  public final EditText etRotationDue;

  /**
   * The fields, constructor parameters and lookups all follow a plain character sort of the ID
   * names. That is why rb10W30 precedes rb4X4No ('1' sorts before '4') and MidasTireItems precedes
   * cbBrakeEvaluation (uppercase sorts before lowercase).
   */
  @NonNull
  public final RadioButton rb0W20;

  @NonNull
  public final RadioButton rb10W30;

  @NonNull
  public final RadioButton rb15W40;

  @NonNull
  public final RadioButton rb4X4No;

  @NonNull
  public final RadioButton rb4X4Yes;

  @NonNull
  public final RadioButton rb5W20;

  @NonNull
  public final RadioButton rb5W30;

  @NonNull
  public final RadioButton rbConventional;

  @NonNull
  public final RadioButton rbHighMileage;

  @NonNull
  public final RadioButton rbSynthetic;

  @NonNull
  public final RadioButton rbViscosityOther;

  @NonNull
  public final MidasTreadDepth tdTreadDepth;

  /**
   * tsActual and tsOEM are two instances of the same view type, distinguished only by
   * R.id.tsActual and R.id.tsOEM.
   */
  @NonNull
  public final MidasTireSize tsActual;

  @NonNull
  public final MidasTireSize tsOEM;

  /**
   * Every argument has already been checked for null by bind, which is the only caller. Many
   * parameters share a type, so a reordered argument list would still compile but would wire
   * fields to the wrong views.
   */
  private ActivityMidascourtesyv0117Binding(@NonNull ScrollView rootView,
      @NonNull MidasTireItems MidasTireItems, @NonNull CheckBox cbBrakeEvaluation,
      @NonNull CheckBox cbBrakeHard, @NonNull CheckBox cbBrakeLow,
      @NonNull CheckBox cbBrakeNoise, @NonNull CheckBox cbBrakeNone,
      @NonNull CheckBox cbBrakePulse, @NonNull CheckBox cbBrakeWarning,
      @NonNull CheckBox cbCheckListComplete, @NonNull CheckBox cbTireAlignment,
      @NonNull CheckBox cbTireBalance, @NonNull CheckBox cbTireRepair,
      @NonNull CheckBox cbTireReplacement, @NonNull CheckBox cbTireRotation,
      @NonNull MidasChecklistItem ciAirFilter, @NonNull MidasChecklistItem ciBattery,
      @NonNull MidasChecklistItem ciBelts, @NonNull MidasChecklistItem ciBrakeFluid,
      @NonNull MidasChecklistItem ciCabinFilter, @NonNull MidasChecklistItem ciCoolant,
      @NonNull MidasChecklistItem ciDashLight, @NonNull MidasChecklistItem ciDriveline,
      @NonNull MidasChecklistItem ciEngineOil, @NonNull MidasChecklistItem ciExhaustSystem,
      @NonNull MidasChecklistItem ciFluidLeaks, @NonNull MidasChecklistItem ciFrontDifferential,
      @NonNull MidasChecklistItem ciHood, @NonNull MidasChecklistItem ciHorn,
      @NonNull MidasChecklistItem ciHoses, @NonNull MidasChecklistItem ciLights,
      @NonNull MidasChecklistItem ciPowerSteeringFluid, @NonNull MidasChecklistItem ciRearDifferential,
      @NonNull MidasChecklistItem ciShocks, @NonNull MidasChecklistItem ciSteering,
      @NonNull MidasChecklistItem ciTireLF, @NonNull MidasChecklistItem ciTireLR,
      @NonNull MidasChecklistItem ciTireRF, @NonNull MidasChecklistItem ciTireRR,
      @NonNull MidasChecklistItem ciTransferCase, @NonNull MidasChecklistItem ciTransmissionFluid,
      @NonNull MidasChecklistItem ciVisualFront, @NonNull MidasChecklistItem ciVisualRear,
      @NonNull MidasChecklistItem ciWindowWasher, @NonNull MidasChecklistItem ciWipers,
      @NonNull EditText editInspectionDate, @NonNull EditText editOilQuantity,
      @NonNull EditText editOtherViscosity, @NonNull EditText etAlignmentDue,
      @NonNull EditText etBalanceDue, @NonNull EditText etComments,
      @NonNull EditText etOllChangeDue, @NonNull EditText etRotationDue,
      @NonNull RadioButton rb0W20, @NonNull RadioButton rb10W30, @NonNull RadioButton rb15W40,
      @NonNull RadioButton rb4X4No, @NonNull RadioButton rb4X4Yes, @NonNull RadioButton rb5W20,
      @NonNull RadioButton rb5W30, @NonNull RadioButton rbConventional,
      @NonNull RadioButton rbHighMileage, @NonNull RadioButton rbSynthetic,
      @NonNull RadioButton rbViscosityOther, @NonNull MidasTreadDepth tdTreadDepth,
      @NonNull MidasTireSize tsActual, @NonNull MidasTireSize tsOEM) {
    // These are plain assignments with no checks. The @NonNull promise on each field rests
    // entirely on bind having found every view before calling this constructor.
    this.rootView = rootView;
    this.MidasTireItems = MidasTireItems;
    this.cbBrakeEvaluation = cbBrakeEvaluation;
    this.cbBrakeHard = cbBrakeHard;
    this.cbBrakeLow = cbBrakeLow;
    this.cbBrakeNoise = cbBrakeNoise;
    this.cbBrakeNone = cbBrakeNone;
    this.cbBrakePulse = cbBrakePulse;
    this.cbBrakeWarning = cbBrakeWarning;
    this.cbCheckListComplete = cbCheckListComplete;
    this.cbTireAlignment = cbTireAlignment;
    this.cbTireBalance = cbTireBalance;
    this.cbTireRepair = cbTireRepair;
    this.cbTireReplacement = cbTireReplacement;
    this.cbTireRotation = cbTireRotation;
    this.ciAirFilter = ciAirFilter;
    this.ciBattery = ciBattery;
    this.ciBelts = ciBelts;
    this.ciBrakeFluid = ciBrakeFluid;
    this.ciCabinFilter = ciCabinFilter;
    this.ciCoolant = ciCoolant;
    this.ciDashLight = ciDashLight;
    this.ciDriveline = ciDriveline;
    this.ciEngineOil = ciEngineOil;
    this.ciExhaustSystem = ciExhaustSystem;
    this.ciFluidLeaks = ciFluidLeaks;
    this.ciFrontDifferential = ciFrontDifferential;
    this.ciHood = ciHood;
    this.ciHorn = ciHorn;
    this.ciHoses = ciHoses;
    this.ciLights = ciLights;
    this.ciPowerSteeringFluid = ciPowerSteeringFluid;
    this.ciRearDifferential = ciRearDifferential;
    this.ciShocks = ciShocks;
    this.ciSteering = ciSteering;
    this.ciTireLF = ciTireLF;
    this.ciTireLR = ciTireLR;
    this.ciTireRF = ciTireRF;
    this.ciTireRR = ciTireRR;
    this.ciTransferCase = ciTransferCase;
    this.ciTransmissionFluid = ciTransmissionFluid;
    this.ciVisualFront = ciVisualFront;
    this.ciVisualRear = ciVisualRear;
    this.ciWindowWasher = ciWindowWasher;
    this.ciWipers = ciWipers;
    this.editInspectionDate = editInspectionDate;
    this.editOilQuantity = editOilQuantity;
    this.editOtherViscosity = editOtherViscosity;
    this.etAlignmentDue = etAlignmentDue;
    this.etBalanceDue = etBalanceDue;
    this.etComments = etComments;
    this.etOllChangeDue = etOllChangeDue;
    this.etRotationDue = etRotationDue;
    this.rb0W20 = rb0W20;
    this.rb10W30 = rb10W30;
    this.rb15W40 = rb15W40;
    this.rb4X4No = rb4X4No;
    this.rb4X4Yes = rb4X4Yes;
    this.rb5W20 = rb5W20;
    this.rb5W30 = rb5W30;
    this.rbConventional = rbConventional;
    this.rbHighMileage = rbHighMileage;
    this.rbSynthetic = rbSynthetic;
    this.rbViscosityOther = rbViscosityOther;
    this.tdTreadDepth = tdTreadDepth;
    this.tsActual = tsActual;
    this.tsOEM = tsOEM;
  }

  /**
   * The return type narrows ViewBinding's View to ScrollView (a covariant override), so callers
   * get ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and no attaching. The inflated root
   * therefore gets no layout params from a parent, and the caller must place it itself.
   */
  @NonNull
  public static ActivityMidascourtesyv0117Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent. With a null parent, the addView call below
   * throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityMidascourtesyv0117Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from parent but
    // not attach it. The inflate call therefore returns the layout's own root rather than parent,
    // and that root is what bind must receive.
    View root = inflater.inflate(R.layout.activity_midascourtesyv0117, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. If bind then throws for a missing view, the root
      // stays added to parent.
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate and a direct bind call fail in the same way when the
    // layout lacks a required ID.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate. The tree must contain all 66 IDs,
   * and rootView must itself be a ScrollView; otherwise the cast in the final return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityMidascourtesyv0117Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // missingId labels a block, not a loop. Any break missingId skips the return and continues
    // after the block, with id still holding the ID whose lookup returned null.
    missingId: {
      // Each step stores the ID in id before doing the lookup, which is how the error path knows
      // which view failed. If id were set after the null check, the message would name the
      // previous view instead.
      id = R.id.MidasTireItems;
      // findChildViewById returns null when no view under rootView carries this ID. Its generic
      // result is cast to the variable's type on assignment, so a view with the right ID but the
      // wrong class fails here with ClassCastException, not through the missing-ID path.
      MidasTireItems MidasTireItems = ViewBindings.findChildViewById(rootView, id);
      if (MidasTireItems == null) {
        break missingId;
      }

      id = R.id.cbBrakeEvaluation;
      CheckBox cbBrakeEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (cbBrakeEvaluation == null) {
        break missingId;
      }

      id = R.id.cbBrakeHard;
      CheckBox cbBrakeHard = ViewBindings.findChildViewById(rootView, id);
      if (cbBrakeHard == null) {
        break missingId;
      }

      id = R.id.cbBrakeLow;
      CheckBox cbBrakeLow = ViewBindings.findChildViewById(rootView, id);
      if (cbBrakeLow == null) {
        break missingId;
      }

      id = R.id.cbBrakeNoise;
      CheckBox cbBrakeNoise = ViewBindings.findChildViewById(rootView, id);
      if (cbBrakeNoise == null) {
        break missingId;
      }

      id = R.id.cbBrakeNone;
      CheckBox cbBrakeNone = ViewBindings.findChildViewById(rootView, id);
      if (cbBrakeNone == null) {
        break missingId;
      }

      id = R.id.cbBrakePulse;
      CheckBox cbBrakePulse = ViewBindings.findChildViewById(rootView, id);
      if (cbBrakePulse == null) {
        break missingId;
      }

      id = R.id.cbBrakeWarning;
      CheckBox cbBrakeWarning = ViewBindings.findChildViewById(rootView, id);
      if (cbBrakeWarning == null) {
        break missingId;
      }

      id = R.id.cbCheckListComplete;
      CheckBox cbCheckListComplete = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckListComplete == null) {
        break missingId;
      }

      id = R.id.cbTireAlignment;
      CheckBox cbTireAlignment = ViewBindings.findChildViewById(rootView, id);
      if (cbTireAlignment == null) {
        break missingId;
      }

      id = R.id.cbTireBalance;
      CheckBox cbTireBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbTireBalance == null) {
        break missingId;
      }

      id = R.id.cbTireRepair;
      CheckBox cbTireRepair = ViewBindings.findChildViewById(rootView, id);
      if (cbTireRepair == null) {
        break missingId;
      }

      id = R.id.cbTireReplacement;
      CheckBox cbTireReplacement = ViewBindings.findChildViewById(rootView, id);
      if (cbTireReplacement == null) {
        break missingId;
      }

      id = R.id.cbTireRotation;
      CheckBox cbTireRotation = ViewBindings.findChildViewById(rootView, id);
      if (cbTireRotation == null) {
        break missingId;
      }

      // Checklist items are looked up after all check boxes. A layout missing both cbTireRotation
      // and ciAirFilter is therefore reported as missing cbTireRotation only.
      id = R.id.ciAirFilter;
      MidasChecklistItem ciAirFilter = ViewBindings.findChildViewById(rootView, id);
      if (ciAirFilter == null) {
        break missingId;
      }

      id = R.id.ciBattery;
      MidasChecklistItem ciBattery = ViewBindings.findChildViewById(rootView, id);
      if (ciBattery == null) {
        break missingId;
      }

      id = R.id.ciBelts;
      MidasChecklistItem ciBelts = ViewBindings.findChildViewById(rootView, id);
      if (ciBelts == null) {
        break missingId;
      }

      id = R.id.ciBrakeFluid;
      MidasChecklistItem ciBrakeFluid = ViewBindings.findChildViewById(rootView, id);
      if (ciBrakeFluid == null) {
        break missingId;
      }

      id = R.id.ciCabinFilter;
      MidasChecklistItem ciCabinFilter = ViewBindings.findChildViewById(rootView, id);
      if (ciCabinFilter == null) {
        break missingId;
      }

      id = R.id.ciCoolant;
      MidasChecklistItem ciCoolant = ViewBindings.findChildViewById(rootView, id);
      if (ciCoolant == null) {
        break missingId;
      }

      id = R.id.ciDashLight;
      MidasChecklistItem ciDashLight = ViewBindings.findChildViewById(rootView, id);
      if (ciDashLight == null) {
        break missingId;
      }

      id = R.id.ciDriveline;
      MidasChecklistItem ciDriveline = ViewBindings.findChildViewById(rootView, id);
      if (ciDriveline == null) {
        break missingId;
      }

      id = R.id.ciEngineOil;
      MidasChecklistItem ciEngineOil = ViewBindings.findChildViewById(rootView, id);
      if (ciEngineOil == null) {
        break missingId;
      }

      id = R.id.ciExhaustSystem;
      MidasChecklistItem ciExhaustSystem = ViewBindings.findChildViewById(rootView, id);
      if (ciExhaustSystem == null) {
        break missingId;
      }

      id = R.id.ciFluidLeaks;
      MidasChecklistItem ciFluidLeaks = ViewBindings.findChildViewById(rootView, id);
      if (ciFluidLeaks == null) {
        break missingId;
      }

      id = R.id.ciFrontDifferential;
      MidasChecklistItem ciFrontDifferential = ViewBindings.findChildViewById(rootView, id);
      if (ciFrontDifferential == null) {
        break missingId;
      }

      id = R.id.ciHood;
      MidasChecklistItem ciHood = ViewBindings.findChildViewById(rootView, id);
      if (ciHood == null) {
        break missingId;
      }

      id = R.id.ciHorn;
      MidasChecklistItem ciHorn = ViewBindings.findChildViewById(rootView, id);
      if (ciHorn == null) {
        break missingId;
      }

      id = R.id.ciHoses;
      MidasChecklistItem ciHoses = ViewBindings.findChildViewById(rootView, id);
      if (ciHoses == null) {
        break missingId;
      }

      id = R.id.ciLights;
      MidasChecklistItem ciLights = ViewBindings.findChildViewById(rootView, id);
      if (ciLights == null) {
        break missingId;
      }

      id = R.id.ciPowerSteeringFluid;
      MidasChecklistItem ciPowerSteeringFluid = ViewBindings.findChildViewById(rootView, id);
      if (ciPowerSteeringFluid == null) {
        break missingId;
      }

      id = R.id.ciRearDifferential;
      MidasChecklistItem ciRearDifferential = ViewBindings.findChildViewById(rootView, id);
      if (ciRearDifferential == null) {
        break missingId;
      }

      id = R.id.ciShocks;
      MidasChecklistItem ciShocks = ViewBindings.findChildViewById(rootView, id);
      if (ciShocks == null) {
        break missingId;
      }

      id = R.id.ciSteering;
      MidasChecklistItem ciSteering = ViewBindings.findChildViewById(rootView, id);
      if (ciSteering == null) {
        break missingId;
      }

      // Each of the four tire positions has its own ID, and every one is required even though all
      // share one view type.
      id = R.id.ciTireLF;
      MidasChecklistItem ciTireLF = ViewBindings.findChildViewById(rootView, id);
      if (ciTireLF == null) {
        break missingId;
      }

      id = R.id.ciTireLR;
      MidasChecklistItem ciTireLR = ViewBindings.findChildViewById(rootView, id);
      if (ciTireLR == null) {
        break missingId;
      }

      id = R.id.ciTireRF;
      MidasChecklistItem ciTireRF = ViewBindings.findChildViewById(rootView, id);
      if (ciTireRF == null) {
        break missingId;
      }

      id = R.id.ciTireRR;
      MidasChecklistItem ciTireRR = ViewBindings.findChildViewById(rootView, id);
      if (ciTireRR == null) {
        break missingId;
      }

      id = R.id.ciTransferCase;
      MidasChecklistItem ciTransferCase = ViewBindings.findChildViewById(rootView, id);
      if (ciTransferCase == null) {
        break missingId;
      }

      id = R.id.ciTransmissionFluid;
      MidasChecklistItem ciTransmissionFluid = ViewBindings.findChildViewById(rootView, id);
      if (ciTransmissionFluid == null) {
        break missingId;
      }

      id = R.id.ciVisualFront;
      MidasChecklistItem ciVisualFront = ViewBindings.findChildViewById(rootView, id);
      if (ciVisualFront == null) {
        break missingId;
      }

      id = R.id.ciVisualRear;
      MidasChecklistItem ciVisualRear = ViewBindings.findChildViewById(rootView, id);
      if (ciVisualRear == null) {
        break missingId;
      }

      id = R.id.ciWindowWasher;
      MidasChecklistItem ciWindowWasher = ViewBindings.findChildViewById(rootView, id);
      if (ciWindowWasher == null) {
        break missingId;
      }

      id = R.id.ciWipers;
      MidasChecklistItem ciWipers = ViewBindings.findChildViewById(rootView, id);
      if (ciWipers == null) {
        break missingId;
      }

      // The text fields come next. The two name prefixes (edit and et) have no effect on lookup;
      // each is a required view like any other.
      id = R.id.editInspectionDate;
      EditText editInspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (editInspectionDate == null) {
        break missingId;
      }

      id = R.id.editOilQuantity;
      EditText editOilQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editOilQuantity == null) {
        break missingId;
      }

      id = R.id.editOtherViscosity;
      EditText editOtherViscosity = ViewBindings.findChildViewById(rootView, id);
      if (editOtherViscosity == null) {
        break missingId;
      }

      id = R.id.etAlignmentDue;
      EditText etAlignmentDue = ViewBindings.findChildViewById(rootView, id);
      if (etAlignmentDue == null) {
        break missingId;
      }

      id = R.id.etBalanceDue;
      EditText etBalanceDue = ViewBindings.findChildViewById(rootView, id);
      if (etBalanceDue == null) {
        break missingId;
      }

      id = R.id.etComments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.etOllChangeDue;
      EditText etOllChangeDue = ViewBindings.findChildViewById(rootView, id);
      if (etOllChangeDue == null) {
        break missingId;
      }

      id = R.id.etRotationDue;
      EditText etRotationDue = ViewBindings.findChildViewById(rootView, id);
      if (etRotationDue == null) {
        break missingId;
      }

      id = R.id.rb0W20;
      RadioButton rb0W20 = ViewBindings.findChildViewById(rootView, id);
      if (rb0W20 == null) {
        break missingId;
      }

      id = R.id.rb10W30;
      RadioButton rb10W30 = ViewBindings.findChildViewById(rootView, id);
      if (rb10W30 == null) {
        break missingId;
      }

      id = R.id.rb15W40;
      RadioButton rb15W40 = ViewBindings.findChildViewById(rootView, id);
      if (rb15W40 == null) {
        break missingId;
      }

      id = R.id.rb4X4No;
      RadioButton rb4X4No = ViewBindings.findChildViewById(rootView, id);
      if (rb4X4No == null) {
        break missingId;
      }

      id = R.id.rb4X4Yes;
      RadioButton rb4X4Yes = ViewBindings.findChildViewById(rootView, id);
      if (rb4X4Yes == null) {
        break missingId;
      }

      id = R.id.rb5W20;
      RadioButton rb5W20 = ViewBindings.findChildViewById(rootView, id);
      if (rb5W20 == null) {
        break missingId;
      }

      id = R.id.rb5W30;
      RadioButton rb5W30 = ViewBindings.findChildViewById(rootView, id);
      if (rb5W30 == null) {
        break missingId;
      }

      id = R.id.rbConventional;
      RadioButton rbConventional = ViewBindings.findChildViewById(rootView, id);
      if (rbConventional == null) {
        break missingId;
      }

      id = R.id.rbHighMileage;
      RadioButton rbHighMileage = ViewBindings.findChildViewById(rootView, id);
      if (rbHighMileage == null) {
        break missingId;
      }

      id = R.id.rbSynthetic;
      RadioButton rbSynthetic = ViewBindings.findChildViewById(rootView, id);
      if (rbSynthetic == null) {
        break missingId;
      }

      id = R.id.rbViscosityOther;
      RadioButton rbViscosityOther = ViewBindings.findChildViewById(rootView, id);
      if (rbViscosityOther == null) {
        break missingId;
      }

      // From here the remaining three lookups cover the tread-depth view and the two tire-size
      // views, in the same sorted order as the fields.
      id = R.id.tdTreadDepth;
      MidasTreadDepth tdTreadDepth = ViewBindings.findChildViewById(rootView, id);
      if (tdTreadDepth == null) {
        break missingId;
      }

      id = R.id.tsActual;
      MidasTireSize tsActual = ViewBindings.findChildViewById(rootView, id);
      if (tsActual == null) {
        break missingId;
      }

      // tsOEM is the last lookup, so it is reported as missing only when every earlier view was
      // found.
      id = R.id.tsOEM;
      MidasTireSize tsOEM = ViewBindings.findChildViewById(rootView, id);
      if (tsOEM == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The ScrollView cast is
      // the one check left, and it runs after all 66 child lookups.
      return new ActivityMidascourtesyv0117Binding((ScrollView) rootView, MidasTireItems,
          cbBrakeEvaluation, cbBrakeHard, cbBrakeLow, cbBrakeNoise, cbBrakeNone, cbBrakePulse,
          cbBrakeWarning, cbCheckListComplete, cbTireAlignment, cbTireBalance, cbTireRepair,
          cbTireReplacement, cbTireRotation, ciAirFilter, ciBattery, ciBelts, ciBrakeFluid,
          ciCabinFilter, ciCoolant, ciDashLight, ciDriveline, ciEngineOil, ciExhaustSystem,
          ciFluidLeaks, ciFrontDifferential, ciHood, ciHorn, ciHoses, ciLights, ciPowerSteeringFluid,
          ciRearDifferential, ciShocks, ciSteering, ciTireLF, ciTireLR, ciTireRF, ciTireRR,
          ciTransferCase, ciTransmissionFluid, ciVisualFront, ciVisualRear, ciWindowWasher, ciWipers,
          editInspectionDate, editOilQuantity, editOtherViscosity, etAlignmentDue, etBalanceDue,
          etComments, etOllChangeDue, etRotationDue, rb0W20, rb10W30, rb15W40, rb4X4No, rb4X4Yes,
          rb5W20, rb5W30, rbConventional, rbHighMileage, rbSynthetic, rbViscosityOther,
          tdTreadDepth, tsActual, tsOEM);
    }
    // Reached only through a break. getResourceName turns the int ID back into its full resource
    // name; for example, a missing ciHood yields a name ending in "id/ciHood", which gives a
    // readable message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so callers never
    // receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
