/*
 * Shows a vehicle courtesy-check form for one labor line. It loads the saved answers from the
 * server, fills the widgets, and on back or up posts the filled answers and closes with a result.
 * onCreate reads the extras, starts the load and sets up each inspection item's condition choices
 * and labeled extra fields. The load reply goes through onDataAdapterComplete into MyData, and
 * SayData writes each name/value item into its widget. SaveData reads the widgets back into
 * name/value items and posts them as JSON, so a value survives a save and reload only when SayData
 * has a case for the name SaveData writes.
 */
package com.alteren.rotouch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alteren.rotouch.utils.Constants;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Both server calls report to onDataAdapterComplete through the DataAdapterCompleted interface.
 * The save call tags itself with the source "SaveMidasCL", so the one handler can tell the two
 * replies apart.
 */
public class MidasCourtesyCheckActivity extends AppCompatActivity implements DataAdapterCompleted {

    final Context context = this;
    /**
     * Progress dialog for whichever request is in flight. onCreate assigns the loading one,
     * SaveData replaces it with the saving one, and the reply handler dismisses whatever the field
     * holds when the reply arrives.
     */
    ProgressDialog dialog = null;
    /**
     * Id of the viscosity radio button that the last click left selected, or 0 when none is.
     * onRadioButtonViscosityClicked compares the clicked id with it, so a second tap on the same
     * button clears the choice. SayData sets it to the loaded button, so that toggle also works on
     * loaded data.
     */
    int LastViscosityChecked;
    /**
     * Same role as LastViscosityChecked, for the three oil-type radio buttons.
     * onRadioButtonOilTypeClicked reads and writes it, and SayData sets it when a saved oil type
     * is loaded.
     */
    int LastOilTypeChecked;

    private String RONumber;
    private String ROType;
    private String CLID;
    private String Title;
    /**
     * Checklist parsed from the load reply; SayData reads its Items list and its Complete flag. It
     * stays null until that reply has been parsed.
     */
    DataClasses.MidasCheckListData MyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() gives null when the intent carries no extras, so the launching screen must
        // pass extras. Keys that are missing from them fall back to empty strings instead.
        Bundle bundle = getIntent().getExtras();
        RONumber = bundle.getString("RONumber", "");
        ROType = bundle.getString("ROType", "");
        CLID = bundle.getString("CLID", "");

        setContentView(R.layout.activity_midascourtesyv0117);

        // Shown before the request starts so that it covers the wait; onDataAdapterComplete
        // dismisses it when the reply comes in.
        dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
        // The path is built from the labor id and the RO type: CLID "12" and ROType "M" give
        // "GetMidasCheckList/12/M", and empty extras give "GetMidasCheckList//". No source tag is
        // passed, so the reply takes the non-save branch of onDataAdapterComplete. SayData writes
        // into the items set up below, so that setup has to be in place before the reply is
        // applied.
        new DataAdapter(context).execute("GetMidasCheckList/" + CLID + "/" + ROType, "GET", "");

        // Each inspection item gets its condition choices appended to its public Conditions list
        // before setCondition("") is called on it. Extra fields are set through
        // setOtherValue(index, label, value) with empty values. SayData calls setOtherValue again
        // with the same index and label when it loads, so an index or label changed here must also
        // be changed there.
        MidasChecklistItem t = findViewById(R.id.ciDashLight);
        // The dash-light item has no condition choices, only extra field 1. SaveData sends that
        // field under "LightCon" in place of a condition.
        t.setOtherValue(1,"Specify","");
        t = findViewById(R.id.ciHorn);
        t.Conditions.add("Inoperable");
        t.Conditions.add("Poor Tone");
        t.setCondition("");
        t = findViewById(R.id.ciLights);
        t.Conditions.add("Inoperable");
        t.Conditions.add("Damaged Lens");
        t.setCondition("");
        t= findViewById(R.id.ciWipers);
        t.Conditions.add("Inoperable");
        t.Conditions.add("Torn");
        t.Conditions.add("Chatter/Streaking");
        t.setCondition("");
        t= findViewById(R.id.ciHood);
        t.Conditions.add("Inoperable");
        t.Conditions.add("Missing");
        t.Conditions.add("Damaged");
        t.setCondition("");
        t= findViewById(R.id.ciAirFilter);
        t.Conditions.add("Missing");
        t.Conditions.add("Restricted");
        t.Conditions.add("OEM Interval");
        t.setCondition("");
        t= findViewById(R.id.ciCabinFilter);
        t.Conditions.add("Missing");
        t.Conditions.add("Restricted");
        t.Conditions.add("OEM Interval");
        t.setCondition("");
        t= findViewById(R.id.ciBattery);
        t.Conditions.add("Out of Spec.");
        t.Conditions.add("Corroded");
        // Battery has two extra fields, 1 and 2. SaveData sends them as "BatV1" and "BatV2", and
        // SayData restores them with these same labels.
        t.setOtherValue(1,"CCA Rating","");
        t.setOtherValue(2,"CCA Actual","");
        t.setCondition("");
        t= findViewById(R.id.ciHoses);
        t.Conditions.add("Cracked");
        t.Conditions.add("Leaking");
        t.Conditions.add("Spongy");
        t.setCondition("");
        t= findViewById(R.id.ciBelts);
        t.Conditions.add("Missing");
        t.Conditions.add("Cracked");
        t.Conditions.add("Frayed");
        t.Conditions.add("Worn");
        t.setCondition("");
        t= findViewById(R.id.ciWindowWasher);
        t.Conditions.add("Leaking");
        t.Conditions.add("Inoperative");
        t.Conditions.add("Filled");
        t.setCondition("");
        t= findViewById(R.id.ciEngineOil);
        t.Conditions.add("Level");
        t.Conditions.add("Leaking");
        t.Conditions.add("OEM Interval");
        t.setCondition("");
        t= findViewById(R.id.ciPowerSteeringFluid);
        t.Conditions.add("Leaking");
        t.Conditions.add("Contaminated");
        t.Conditions.add("OEM Interval");
        t.setCondition("");
        t= findViewById(R.id.ciTransmissionFluid);
        t.Conditions.add("Level");
        t.Conditions.add("Leaking");
        t.Conditions.add("OEM Interval");
        t.setCondition("");
        t= findViewById(R.id.ciCoolant);
        t.Conditions.add("Level");
        t.Conditions.add("Leaking");
        t.Conditions.add("OEM Interval");
        // Coolant is the one item with three extra fields: indexes 1 to 3 map to "CoolantV1" to
        // "CoolantV3" in both SaveData and SayData.
        t.setOtherValue(1,"pH","");
        t.setOtherValue(2,"Freeze Point","");
        t.setOtherValue(3,"RA","");
        t.setCondition("");
        t= findViewById(R.id.ciBrakeFluid);
        t.Conditions.add("Level");
        t.Conditions.add("Copper");
        t.Conditions.add("OEM Interval");
        // Brake fluid has a single extra field, index 1, which is sent as "BFV1" next to its
        // conditions.
        t.setOtherValue(1,"Copper ppm","");
        t.setCondition("");
        t= findViewById(R.id.ciFluidLeaks);
        // Like the dash light, fluid leaks uses only extra field 1, which is sent as "LeaksCon".
        t.setOtherValue(1,"Specify","");
        t.setCondition("");
        t= findViewById(R.id.ciExhaustSystem);
        t.Conditions.add("Leaking");
        t.Conditions.add("Rattle");
        t.Conditions.add("Loose");
        t.setCondition("");
        t= findViewById(R.id.ciFrontDifferential);
        t.Conditions.add("Low");
        t.Conditions.add("OEM Interval");
        t.setCondition("");
        t= findViewById(R.id.ciRearDifferential);
        t.Conditions.add("Low");
        t.Conditions.add("OEM Interval");
        t.setCondition("");
        t= findViewById(R.id.ciTransferCase);
        t.Conditions.add("Low");
        t.Conditions.add("OEM Interval");
        t.setCondition("");
        t= findViewById(R.id.ciSteering);
        t.Conditions.add("Bent");
        t.Conditions.add("Torn Boot");
        t.Conditions.add("Loose");
        t.Conditions.add("Seized");
        t.setCondition("");
        t= findViewById(R.id.ciShocks);
        t.Conditions.add("Leaking");
        t.Conditions.add("Damaged");
        t.Conditions.add("Degraded Ride/Control");
        t.setCondition("");
        t= findViewById(R.id.ciDriveline);
        t.Conditions.add("Torn Boot");
        t.Conditions.add("Worn/Binding Joint");
        t.setCondition("");

        // With the up arrow enabled, the home button reaches onOptionsItemSelected, which starts a
        // save before the screen closes.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        // Up calls SaveData, which posts the form; finish() is called later by the save reply
        // handler. The call to super still runs right after the save has been started.
        if (id == android.R.id.home) {
            SaveData();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the back key is intercepted; every other key goes to super unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The back key starts a save instead of reaching super, and false is returned. Closing
            // is left to the save reply handler, which sets the result and then calls finish().
            SaveData();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void SaveData()
    {
        // Builds a fresh MidasCheckListData from the current widgets on each call, so the server
        // gets a full snapshot and not a list of changes. Each answer becomes one name/value item,
        // and it is added only when it is not empty. Blank fields and unchecked boxes are
        // therefore simply absent from the post.
        DataClasses.MidasCheckListData t = new DataClasses.MidasCheckListData();
        EditText etOilQty,etInspDue, etComments, etAlignDue, etRotationDue, etBalanceDue, etOilChangeDue;
        String s;
        MidasChecklistItem ci;
        CheckBox cb;
        DataClasses.TireSizeData tiresize;
        DataClasses.TPMSData tirepres;

        // The RO type and labor id from the intent identify the checklist, the same two values
        // used to build the load path.
        t.ROType = ROType;
        t.LaborID = CLID;
        // Items starts empty, and every add below appends to it in widget order; Gson keeps that
        // order in the posted JSON.
        t.Items = new ArrayList<DataClasses.MidasCheckListDataItem>();

        // Yes and no are stored as "1" and "0", and with neither selected no "4X4" item is sent.
        // On load SayData treats any value other than "1" as no.
        if (((RadioButton)findViewById(R.id.rb4X4Yes)).isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("4X4","1"));}
        if (((RadioButton)findViewById(R.id.rb4X4No)).isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("4X4","0"));}

        // Oil type is sent as the one-letter code C, H or S. SayData maps C and H back to their
        // buttons and any other code to Synthetic.
        if (((RadioButton)findViewById(R.id.rbConventional)).isChecked()) {t.Items.add(new DataClasses.MidasCheckListDataItem("OilType","C"));}
        if (((RadioButton)findViewById(R.id.rbHighMileage)).isChecked()) {t.Items.add(new DataClasses.MidasCheckListDataItem("OilType","H"));}
        if (((RadioButton)findViewById(R.id.rbSynthetic)).isChecked()) {t.Items.add(new DataClasses.MidasCheckListDataItem("OilType","S"));}

        // Listed viscosities are sent as their grade text, which SayData compares exactly when
        // loading.
        if (((RadioButton)findViewById(R.id.rb0W20)).isChecked()) {t.Items.add(new DataClasses.MidasCheckListDataItem("OilVis","0W20"));}
        if (((RadioButton)findViewById(R.id.rb5W20)).isChecked()) {t.Items.add(new DataClasses.MidasCheckListDataItem("OilVis","5W20"));}
        if (((RadioButton)findViewById(R.id.rb5W30)).isChecked()) {t.Items.add(new DataClasses.MidasCheckListDataItem("OilVis","5W30"));}
        if (((RadioButton)findViewById(R.id.rb15W40)).isChecked()) {t.Items.add(new DataClasses.MidasCheckListDataItem("OilVis","15W40"));}
        if (((RadioButton)findViewById(R.id.rb10W30)).isChecked()) {t.Items.add(new DataClasses.MidasCheckListDataItem("OilVis","10W30"));}
        // The other viscosity is sent with an "O:" prefix so SayData can tell it apart from the
        // listed grades. Typing 0W16 sends "O:0W16", and loading strips the first two characters
        // to show 0W16 again. An empty box still sends "O:".
        if (((RadioButton)findViewById(R.id.rbViscosityOther)).isChecked()) {EditText s1 = findViewById(R.id.editOtherViscosity);
            t.Items.add(new DataClasses.MidasCheckListDataItem("OilVis","O:" + s1.getText().toString()));}
        etOilQty = findViewById(R.id.editOilQuantity);
        // Free-text fields are sent as typed, with no trimming or number check, and are skipped
        // when empty.
        if (!etOilQty.getText().toString().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("OilQty", etOilQty.getText().toString()));}

        etInspDue = findViewById(R.id.editInspectionDate);
        if (!etInspDue.getText().toString().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("InspDue", etInspDue.getText().toString()));}

        // From here on, each inspection item gives up to two items: its check box value under a
        // name ending in Ck, and its condition under a name ending in Con. The order of items has
        // no effect on loading, because SayData routes each item by its name.
        ci = findViewById(R.id.ciDashLight);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("LightCk",ci.getCheckBox()));}
        // The dash light's Con value comes from extra field 1, which matches how SayData restores
        // "LightCon" through setOtherValue.
        if (!ci.getOtherValue(1).equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("LightCon", ci.getOtherValue(1)));}
        ci = findViewById(R.id.ciHorn);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("HornCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("HornCon", ci.getCondition()));}
        ci = findViewById(R.id.ciLights);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("ExtCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("ExtCon", ci.getCondition()));}
        ci = findViewById(R.id.ciWipers);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("WipersCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("WipersCon", ci.getCondition()));}
        ci = findViewById(R.id.ciHood);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("HoodCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("HoodCon", ci.getCondition()));}
        ci = findViewById(R.id.ciAirFilter);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("AFCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("AFCon", ci.getCondition()));}
        ci = findViewById(R.id.ciCabinFilter);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("CFCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("CFCon", ci.getCondition()));}
        ci = findViewById(R.id.ciBattery);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("BatCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("BatCon", ci.getCondition()));}
        // Battery extra fields are checked one at a time, so an empty field 1 with a filled field
        // 2 sends only "BatV2".
        if (!ci.getOtherValue(1).equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("BatV1", ci.getOtherValue(1)));}
        if (!ci.getOtherValue(2).equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("BatV2", ci.getOtherValue(2)));}
        ci = findViewById(R.id.ciHoses);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("HosesCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("HosesCon", ci.getCondition()));}
        ci = findViewById(R.id.ciBelts);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("BeltsCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("BeltsCon", ci.getCondition()));}
        ci = findViewById(R.id.ciWindowWasher);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("WashersCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("WashersCon", ci.getCondition()));}
        ci = findViewById(R.id.ciEngineOil);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("OilCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("OilCon", ci.getCondition()));}
        ci = findViewById(R.id.ciPowerSteeringFluid);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("PSCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("PSCon", ci.getCondition()));}
        ci = findViewById(R.id.ciTransmissionFluid);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("TransCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("TransCon", ci.getCondition()));}
        ci = findViewById(R.id.ciCoolant);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("CoolantCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("CoolantCon", ci.getCondition()));}
        // Each coolant field is checked separately, so any subset of the three values can be sent.
        if (!ci.getOtherValue(1).equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("CoolantV1", ci.getOtherValue(1)));}
        if (!ci.getOtherValue(2).equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("CoolantV2", ci.getOtherValue(2)));}
        if (!ci.getOtherValue(3).equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("CoolantV3", ci.getOtherValue(3)));}
        ci = findViewById(R.id.ciBrakeFluid);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("BFCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("BFCon", ci.getCondition()));}
        if (!ci.getOtherValue(1).equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("BFV1", ci.getOtherValue(1)));}
        ci = findViewById(R.id.ciFluidLeaks);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("LeaksCk",ci.getCheckBox()));}
        // LeaksCon is also taken from extra field 1 and not from a condition.
        if (!ci.getOtherValue(1).equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("LeaksCon", ci.getOtherValue(1)));}
        ci = findViewById(R.id.ciExhaustSystem);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("ExhaustCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("ExhaustCon", ci.getCondition()));}
        ci = findViewById(R.id.ciRearDifferential);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("RDCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("RDCon", ci.getCondition()));}
        ci = findViewById(R.id.ciFrontDifferential);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("FDCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("FDCon", ci.getCondition()));}
        ci = findViewById(R.id.ciTransferCase);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("TCCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("TCCon", ci.getCondition()));}
        ci = findViewById(R.id.ciSteering);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("SteerCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("SteerCon", ci.getCondition()));}
        ci = findViewById(R.id.ciShocks);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("ShocksCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("ShocksCon", ci.getCondition()));}
        ci = findViewById(R.id.ciDriveline);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("DriveCk",ci.getCheckBox()));}
        if (!ci.getCondition().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("DriveCon", ci.getCondition()));}

        // getSizeData must return a TireSizeData whose fields are all non-null, because equals is
        // called on each of them. The OEM size goes out with names beginning "TO" and the fitted
        // size, below, with names beginning "TA". SayData collects each set into its own object.
        tiresize = ((MidasTireSize)findViewById(R.id.tsOEM)).getSizeData();
        if (!tiresize.Class.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TOClass", tiresize.Class));
        if (!tiresize.Width.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TOWidth", tiresize.Width));
        if (!tiresize.Ratio.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TORatio", tiresize.Ratio));
        if (!tiresize.Diameter.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TODia", tiresize.Diameter));
        if (!tiresize.Load.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TOLoad", tiresize.Load));
        if (!tiresize.Speed.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TOSpeed", tiresize.Speed));
        if (!tiresize.Range.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TORange", tiresize.Range));
        tiresize = ((MidasTireSize)findViewById(R.id.tsActual)).getSizeData();
        if (!tiresize.Class.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TAClass", tiresize.Class));
        if (!tiresize.Width.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TAWidth", tiresize.Width));
        if (!tiresize.Ratio.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TARatio", tiresize.Ratio));
        if (!tiresize.Diameter.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TADia", tiresize.Diameter));
        if (!tiresize.Load.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TALoad", tiresize.Load));
        if (!tiresize.Speed.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TASpeed", tiresize.Speed));
        if (!tiresize.Range.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TARange", tiresize.Range));

        MidasTreadDepth td = findViewById(R.id.tdTreadDepth);
        // Tread depth is read per corner with the keys LF, RF, LR and RR and is sent as TLF, TRF,
        // TLR and TRR. The same keys are passed to setTreadDepth on load.
        s = td.getTreadDepth("LF");
        if (!s.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TLF",s));
        s = td.getTreadDepth("RF");
        if (!s.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TRF",s));
        s = td.getTreadDepth("LR");
        if (!s.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TLR",s));
        s = td.getTreadDepth("RR");
        if (!s.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TRR",s));
        // The four tire wear items send only their check box values, with no condition.
        ci = findViewById(R.id.ciTireLF);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("TWLFCk",ci.getCheckBox()));}
        ci = findViewById(R.id.ciTireRF);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("TWRFCk",ci.getCheckBox()));}
        ci = findViewById(R.id.ciTireLR);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("TWLRCk",ci.getCheckBox()));}
        ci = findViewById(R.id.ciTireRR);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("TWRRCk",ci.getCheckBox()));}

        // getTireData must return non-null fields, for the same reason as the tire sizes. Pressure
        // fields keep their own names as item names, such as TPLFBefore and TPSpecFront, while the
        // TPMS fields gain a prefix: Equipped is sent as TPMSEquipped and ReadSpare as
        // TPMSReadSpare.
        tirepres = ((MidasTireItems)findViewById(R.id.MidasTireItems)).getTireData();
        if (!tirepres.Equipped.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPMSEquipped", tirepres.Equipped));
        if (!tirepres.Light.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPMSLight", tirepres.Light));
        if (!tirepres.ReadLF.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPMSReadLF", tirepres.ReadLF));
        if (!tirepres.ReadRF.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPMSReadRF", tirepres.ReadRF));
        if (!tirepres.ReadLR.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPMSReadLR", tirepres.ReadLR));
        if (!tirepres.ReadRR.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPMSReadRR", tirepres.ReadRR));
        if (!tirepres.ReadSpare.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPMSReadSpare", tirepres.ReadSpare));
        if (!tirepres.TPLFBefore.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPLFBefore", tirepres.TPLFBefore));
        if (!tirepres.TPRFBefore.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPRFBefore", tirepres.TPRFBefore));
        if (!tirepres.TPLRBefore.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPLRBefore", tirepres.TPLRBefore));
        if (!tirepres.TPRRBefore.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPRRBefore", tirepres.TPRRBefore));
        if (!tirepres.TPLFAfter.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPLFAfter", tirepres.TPLFAfter));
        if (!tirepres.TPRFAfter.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPRFAfter", tirepres.TPRFAfter));
        if (!tirepres.TPLRAfter.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPLRAfter", tirepres.TPLRAfter));
        if (!tirepres.TPRRAfter.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPRRAfter", tirepres.TPRRAfter));
        if (!tirepres.TPSpecFront.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPSpecFront", tirepres.TPSpecFront));
        if (!tirepres.TPSpecRear.equals("")) t.Items.add(new DataClasses.MidasCheckListDataItem("TPSpecRear", tirepres.TPSpecRear));

        // Service and brake check boxes send "Y" only when checked, and an unchecked box sends
        // nothing. SayData only ever sets boxes to checked, so a box that is cleared and saved is
        // simply absent on the next load.
        cb = findViewById(R.id.cbTireReplacement);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("TireReplace","Y"));}
        cb = findViewById(R.id.cbTireAlignment);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("TireAlign","Y"));}
        cb = findViewById(R.id.cbTireRotation);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("TireRotation","Y"));}
        cb = findViewById(R.id.cbTireBalance);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("TireBalance","Y"));}
        cb = findViewById(R.id.cbTireRepair);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("TireRepair","Y"));}
        cb = findViewById(R.id.cbBrakeLow);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("BrakeLow","Y"));}
        cb = findViewById(R.id.cbBrakeHard);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("BrakeHard","Y"));}
        cb = findViewById(R.id.cbBrakePulse);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("BrakePulse","Y"));}
        cb = findViewById(R.id.cbBrakeNoise);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("BrakeNoise","Y"));}
        cb = findViewById(R.id.cbBrakeNone);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("BrakeNone","Y"));}
        cb = findViewById(R.id.cbBrakeWarning);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("BrakeWarning","Y"));}
        cb = findViewById(R.id.cbBrakeEvaluation);
        if (cb.isChecked()){t.Items.add(new DataClasses.MidasCheckListDataItem("BrakeEval","Y"));}
        // Visual front and rear are checklist items that send only their check box value.
        ci = findViewById(R.id.ciVisualFront);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("VFCk",ci.getCheckBox()));}
        ci = findViewById(R.id.ciVisualRear);
        if (!ci.getCheckBox().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("VRCk",ci.getCheckBox()));}
        etAlignDue = findViewById(R.id.etAlignmentDue);
        if (!etAlignDue.getText().toString().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("AlignDue", etAlignDue.getText().toString()));}
        etRotationDue = findViewById(R.id.etRotationDue);
        if (!etRotationDue.getText().toString().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("RotationDue", etRotationDue.getText().toString()));}
        // The oil change due field has the id etOllChangeDue in the layout and is sent as
        // "OilDue".
        etOilChangeDue = findViewById(R.id.etOllChangeDue);
        if (!etOilChangeDue.getText().toString().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("OilDue", etOilChangeDue.getText().toString()));}
        etBalanceDue = findViewById(R.id.etBalanceDue);
        if (!etBalanceDue.getText().toString().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("BalanceDue", etBalanceDue.getText().toString()));}
        etComments = findViewById(R.id.etComments);
        if (!etComments.getText().toString().equals("")){t.Items.add(new DataClasses.MidasCheckListDataItem("Comments", etComments.getText().toString()));}

        // Complete is set only when the box is checked; otherwise it keeps whatever value
        // MidasCheckListData starts with. On load, only the exact value "Y" checks the box again.
        cb = findViewById(R.id.cbCheckListComplete);
        if (cb.isChecked()){t.Complete="Y";}

        // The save dialog replaces the field, and the fourth argument, "SaveMidasCL", is the
        // source tag that the reply handler matches. Each back or up press that reaches this point
        // starts its own POST.
        dialog = ProgressDialog.show(context, "Saving", "Please wait...", true);
        new DataAdapter(context).execute("SaveMidasCheckList", "POST", new Gson().toJson(t), "SaveMidasCL");
    }

    /**
     * Click handler for the three oil-type buttons that makes them act as one choice that can also
     * be cleared: a tap on the button already selected clears all three. The view passed in must
     * be a RadioButton, because it is cast to one.
     */
    public void onRadioButtonOilTypeClicked(View view) {
        // Is the button now checked?
        int id = view.getId();
        RadioButton c, h, s;
        // isChecked is read after the tap has been applied, so for a tap on an unchecked radio
        // button it is already true.
        boolean checked = ((RadioButton) view).isChecked();

        // Clicking the already selected button clears the selection
        if (LastOilTypeChecked != id){
            LastOilTypeChecked = id;
        } else {
            checked = false;
            LastOilTypeChecked = 0;
        }


        c=findViewById(R.id.rbConventional);
        h=findViewById(R.id.rbHighMileage);
        s=findViewById(R.id.rbSynthetic);
        // All three are cleared before the chosen one is set, which leaves at most one checked
        // after any tap.
        c.setChecked(false);
        h.setChecked(false);
        s.setChecked(false);
        // Check which radio button was clicked
        if (checked) {
            // An id outside the three cases is still stored as the last checked, but all buttons
            // stay cleared.
            switch (id) {
                case R.id.rbConventional:
                    if (checked) {
                        c.setChecked(true);
                    }
                    break;
                case R.id.rbHighMileage:
                    if (checked) {
                        h.setChecked(true);
                    }
                    break;
                case R.id.rbSynthetic:
                    if (checked) {
                        s.setChecked(true);
                    }
                    break;
            }
        }
    }

    /**
     * Click handler for the six viscosity buttons, with the same tap-again-to-clear rule as the
     * oil-type handler, kept in LastViscosityChecked. Selecting Other does not touch the
     * editOtherViscosity text; SaveData reads that box only while Other is checked.
     */
    public void onRadioButtonViscosityClicked(View view) {
        // Is the button now checked?
        int id = view.getId();
        RadioButton w20, w520, w530, w1540, w1030, other;
        boolean checked = ((RadioButton) view).isChecked();

        // Clicking the already selected button clears the selection
        if (LastViscosityChecked != id){
            LastViscosityChecked = id;
        } else {
            checked = false;
            LastViscosityChecked = 0;
        }


        w20=findViewById(R.id.rb0W20);
        w520=findViewById(R.id.rb5W20);
        w530=findViewById(R.id.rb5W30);
        w1540=findViewById(R.id.rb15W40);
        w1030=findViewById(R.id.rb10W30);
        other=findViewById(R.id.rbViscosityOther);
        // Clearing all six first means that a tap on one button unchecks whichever button was
        // selected before.
        w20.setChecked(false);
        w520.setChecked(false);
        w530.setChecked(false);
        w1540.setChecked(false);
        w1030.setChecked(false);
        other.setChecked(false);
        // Check which radio button was clicked
        if (checked) {
            switch (id) {
                case R.id.rb0W20:
                    w20.setChecked(true);
                    break;
                case R.id.rb5W20:
                    w520.setChecked(true);
                    break;
                case R.id.rb5W30:
                    w530.setChecked(true);
                    break;
                case R.id.rb15W40:
                    w1540.setChecked(true);
                    break;
                case R.id.rb10W30:
                    w1030.setChecked(true);
                    break;
                case R.id.rbViscosityOther:
                    other.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Handles both replies. The current progress dialog is closed first. A "SaveMidasCL" source
     * returns the raw reply to the caller and closes the screen, telling the user first when the
     * save failed. Any other source is parsed as the loaded checklist and shown. Any exception
     * thrown while parsing or filling is caught and told here, and the screen stays with whatever
     * was set before the exception.
     */
    @Override
    public void onDataAdapterComplete(String Result, String error, String Source) {
        try {
            // The dialog is dismissed only when one exists and is still showing, so a reply that
            // arrives with the dialog already closed skips the dismiss.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            if (Source.equals("SaveMidasCL")) {
                // A save error still sets the result and finishes the screen after the message,
                // and Result is passed on whatever it holds.
                if (error != null) {
                    Toast.makeText(context, R.string.error_checklist, Toast.LENGTH_LONG).show();
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("JSON",Result);
                // Finished is taken from the complete box at reply time, as 1 or 0. Position is
                // echoed from the launching intent, and is 0 when that intent did not give one.
                resultIntent.putExtra("Finished", ((CheckBox)findViewById(R.id.cbCheckListComplete)).isChecked() ? 1 : 0);
                resultIntent.putExtra("Position", getIntent().getIntExtra("Position", 0));
                // The launching activity receives result code 6 and reads the server reply from
                // the "JSON" extra, and Finished and Position like a checklist's result.
                setResult(Constants.RESULT_CHECKLIST,resultIntent);
                // This finish() is what closes the screen after both the back key and the up
                // button.
                this.finish();
            } else {
                // The reply is parsed into MidasCheckListData through a TypeToken. Gson returns
                // null for a null Result, SayData then fails on MyData.Items, and the catch below
                // shows the data error with the form left empty.
                Type collectionType = new TypeToken<DataClasses.MidasCheckListData>() {
                }.getType();
                MyData = new Gson().fromJson(Result, collectionType);
                SayData();
            }
        } catch (Exception e)
        {
            Toast.makeText(context, R.string.data_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes MyData into the form by walking Items once and switching on each item's Name. Plain
     * widgets are set inside the loop, while the two tire sizes and the TPMS data are gathered
     * into local objects and applied after it, because each of those widgets takes one whole
     * object. Names with no case are ignored, and when a name repeats, the later item overwrites
     * the earlier one in the collected objects.
     */
    private void SayData(){

        CheckBox cb;
        DataClasses.TireSizeData tiresize,tiresize1;
        DataClasses.TPMSData tirepress;

        // The fresh objects start with whatever defaults their classes give, and a field absent
        // from the reply keeps that default when the widget is set.
        tiresize = new DataClasses.TireSizeData();
        tiresize1 = new DataClasses.TireSizeData();
        tirepress = new DataClasses.TPMSData();

        // A null Name makes the String switch throw. The loop then stops, so the items after it
        // and the widgets set after the loop are left unfilled.
        for (Integer i =0; i < MyData.Items.size(); i++)
        {
            switch (MyData.Items.get(i).Name)
            {
                // Any value other than "1" selects No, including values that are not "0".
                case "4X4":
                    if (MyData.Items.get(i).Value != "") {
                        if (MyData.Items.get(i).Value.equals("1")) {
                            ((RadioButton) findViewById(R.id.rb4X4Yes)).setChecked(true);
                        } else {
                            ((RadioButton) findViewById(R.id.rb4X4No)).setChecked(true);
                        }
                    }
                    break;
                case "InspDue":
                    if (MyData.Items.get(i).Value != "") {
                        ((EditText) findViewById(R.id.editInspectionDate)).setText(MyData.Items.get(i).Value);
                    }
                    break;
                // Tread depths are passed straight on with their corner key, without any empty
                // check.
                case "TLF":
                    ((MidasTreadDepth)findViewById(R.id.tdTreadDepth)).setTreadDepth("LF",MyData.Items.get(i).Value);
                    break;
                case "TRF":
                    ((MidasTreadDepth)findViewById(R.id.tdTreadDepth)).setTreadDepth("RF",MyData.Items.get(i).Value);
                    break;
                case "TLR":
                    ((MidasTreadDepth)findViewById(R.id.tdTreadDepth)).setTreadDepth("LR",MyData.Items.get(i).Value);
                    break;
                case "TRR":
                    ((MidasTreadDepth)findViewById(R.id.tdTreadDepth)).setTreadDepth("RR",MyData.Items.get(i).Value);
                    break;
                // Tire wear check values go back to their item through setCheckBox, the
                // counterpart of getCheckBox in SaveData.
                case "TWLFCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciTireLF)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "TWLRCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciTireLR)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "TWRFCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciTireRF)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "TWRRCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciTireRR)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                // TPMS and pressure values are only stored in tirepress here; setTireData after
                // the loop is what shows them.
                case "TPMSEquipped":
                    tirepress.Equipped = MyData.Items.get(i).Value;
                    break;
                case "TPMSLight":
                    tirepress.Light = MyData.Items.get(i).Value;
                    break;
                case "TPMSReadLF":
                    tirepress.ReadLF = MyData.Items.get(i).Value;
                    break;
                case "TPMSReadRF":
                    tirepress.ReadRF = MyData.Items.get(i).Value;
                    break;
                case "TPMSReadLR":
                    tirepress.ReadLR = MyData.Items.get(i).Value;
                    break;
                case "TPMSReadRR":
                    tirepress.ReadRR = MyData.Items.get(i).Value;
                    break;
                case "TPMSReadSpare":
                    tirepress.ReadSpare = MyData.Items.get(i).Value;
                    break;
                case "TPRRBefore":
                    tirepress.TPRRBefore = MyData.Items.get(i).Value;
                    break;
                case "TPRRAfter":
                    tirepress.TPRRAfter = MyData.Items.get(i).Value;
                    break;
                case "TPLRBefore":
                    tirepress.TPLRBefore = MyData.Items.get(i).Value;
                    break;
                case "TPLRAfter":
                    tirepress.TPLRAfter = MyData.Items.get(i).Value;
                    break;
                case "TPRFBefore":
                    tirepress.TPRFBefore = MyData.Items.get(i).Value;
                    break;
                case "TPRFAfter":
                    tirepress.TPRFAfter = MyData.Items.get(i).Value;
                    break;
                case "TPLFBefore":
                    tirepress.TPLFBefore = MyData.Items.get(i).Value;
                    break;
                case "TPLFAfter":
                    tirepress.TPLFAfter = MyData.Items.get(i).Value;
                    break;
                case "TPSpecFront":
                    tirepress.TPSpecFront = MyData.Items.get(i).Value;
                    break;
                case "TPSpecRear":
                    tirepress.TPSpecRear = MyData.Items.get(i).Value;
                    break;
                // Only "Y" checks a box, and any other value leaves the box as the layout set it.
                case "TireAlign":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbTireAlignment);
                        cb.setChecked(true);
                    }
                    break;
                case "TireBalance":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbTireBalance);
                        cb.setChecked(true);
                    }
                    break;
                case "TireRepair":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbTireRepair);
                        cb.setChecked(true);
                    }
                    break;
                case "TireReplace":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbTireReplacement);
                        cb.setChecked(true);
                    }
                    break;
                case "TireRotation":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbTireRotation);
                        cb.setChecked(true);
                    }
                    break;
                // TO names fill the OEM size object and TA names fill the fitted size object,
                // matching the tsOEM and tsActual widgets they are applied to after the loop.
                case "TOClass":
                    tiresize.Class = MyData.Items.get(i).Value;
                    break;
                case "TOWidth":
                    tiresize.Width = MyData.Items.get(i).Value;
                    break;
                case "TORatio":
                    tiresize.Ratio = MyData.Items.get(i).Value;
                    break;
                case "TODia":
                    tiresize.Diameter = MyData.Items.get(i).Value;
                    break;
                case "TOLoad":
                    tiresize.Load = MyData.Items.get(i).Value;
                    break;
                case "TOSpeed":
                    tiresize.Speed = MyData.Items.get(i).Value;
                    break;
                case "TORange":
                    tiresize.Range = MyData.Items.get(i).Value;
                    break;
                case "TAClass":
                    tiresize1.Class = MyData.Items.get(i).Value;
                    break;
                case "TAWidth":
                    tiresize1.Width = MyData.Items.get(i).Value;
                    break;
                case "TARatio":
                    tiresize1.Ratio = MyData.Items.get(i).Value;
                    break;
                case "TADia":
                    tiresize1.Diameter = MyData.Items.get(i).Value;
                    break;
                case "TALoad":
                    tiresize1.Load = MyData.Items.get(i).Value;
                    break;
                case "TASpeed":
                    tiresize1.Speed = MyData.Items.get(i).Value;
                    break;
                case "TARange":
                    tiresize1.Range = MyData.Items.get(i).Value;
                    break;
                // Due dates and comments go back into their text boxes exactly as they were
                // stored.
                case "OilDue":
                    if (MyData.Items.get(i).Value != "") {
                        ((EditText) findViewById(R.id.etOllChangeDue)).setText(MyData.Items.get(i).Value);
                    }
                    break;
                case "RotationDue":
                    if (MyData.Items.get(i).Value != "") {
                        ((EditText) findViewById(R.id.etRotationDue)).setText(MyData.Items.get(i).Value);
                    }
                    break;
                case "BalanceDue":
                    if (MyData.Items.get(i).Value != "") {
                        ((EditText) findViewById(R.id.etBalanceDue)).setText(MyData.Items.get(i).Value);
                    }
                    break;
                case "AlignDue":
                    if (MyData.Items.get(i).Value != "") {
                        ((EditText) findViewById(R.id.etAlignmentDue)).setText(MyData.Items.get(i).Value);
                    }
                    break;
                case "Comments":
                    if (MyData.Items.get(i).Value != "") {
                        ((EditText) findViewById(R.id.etComments)).setText(MyData.Items.get(i).Value);
                    }
                    break;
                case "BrakeLow":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbBrakeLow);
                        cb.setChecked(true);
                    }
                    break;
                case "BrakePulse":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbBrakePulse);
                        cb.setChecked(true);
                    }
                    break;
                case "BrakeNoise":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbBrakeNoise);
                        cb.setChecked(true);
                    }
                    break;
                case "BrakeHard":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbBrakeHard);
                        cb.setChecked(true);
                    }
                    break;
                case "BrakeNone":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbBrakeNone);
                        cb.setChecked(true);
                    }
                    break;
                case "BrakeWarning":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbBrakeWarning);
                        cb.setChecked(true);
                    }
                    break;
                case "BrakeEval":
                    if (MyData.Items.get(i).Value.equals("Y")) {
                        cb = findViewById(R.id.cbBrakeEvaluation);
                        cb.setChecked(true);
                    }
                    break;
                case "VFCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciVisualFront)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "VRCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciVisualRear)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "ExtCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciLights)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "ExtCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciLights)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "LightCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciDashLight)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                // LightCon is restored into extra field 1 with the label "Specify", the same label
                // onCreate used for it.
                case "LightCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciDashLight)).setOtherValue(1, "Specify", MyData.Items.get(i).Value);
                    }
                    break;
                case "WipersCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciWipers)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "WipersCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciWipers)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "HornCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciHorn)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "HornCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciHorn)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "CoolantCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciCoolant)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "CoolantCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciCoolant)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                // Coolant values are restored with the same index and label pairs that onCreate
                // set.
                case "CoolantV1":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciCoolant)).setOtherValue(1, "pH", MyData.Items.get(i).Value);
                    }
                    break;
                case "CoolantV2":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciCoolant)).setOtherValue(2, "Freeze Point", MyData.Items.get(i).Value);
                    }
                    break;
                case "CoolantV3":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciCoolant)).setOtherValue(3, "RA", MyData.Items.get(i).Value);
                    }
                    break;
                case "OilCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciEngineOil)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "OilCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciEngineOil)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "OilQty":
                    if (MyData.Items.get(i).Value != "") {
                        ((EditText) findViewById(R.id.editOilQuantity)).setText(MyData.Items.get(i).Value);
                    }
                    break;
                case "OilType":
                    if (MyData.Items.get(i).Value != "") {
                        // C and H pick their own buttons, and any other non-empty code picks
                        // Synthetic. LastOilTypeChecked is set to the loaded button, so a first
                        // tap on it clears it, as if the user had chosen it.
                        if (MyData.Items.get(i).Value.equals("C")) {
                            ((RadioButton) findViewById(R.id.rbConventional)).setChecked(true);
                            LastOilTypeChecked = R.id.rbConventional;
                        } else if (MyData.Items.get(i).Value.equals("H")) {
                            ((RadioButton) findViewById(R.id.rbHighMileage)).setChecked(true);
                            LastOilTypeChecked = R.id.rbHighMileage;
                        } else {
                            ((RadioButton) findViewById(R.id.rbSynthetic)).setChecked(true);
                            LastOilTypeChecked = R.id.rbSynthetic;
                        }
                    }
                    break;
                case "OilVis":
                    if (MyData.Items.get(i).Value != "") {
                        // A grade that is not in the list and lacks the "O:" prefix selects no
                        // button and leaves LastViscosityChecked unchanged.
                        if (MyData.Items.get(i).Value.equals("0W20")) {
                            ((RadioButton) findViewById(R.id.rb0W20)).setChecked(true);
                            LastViscosityChecked = R.id.rb0W20;
                        } else if (MyData.Items.get(i).Value.equals("5W20")) {
                            ((RadioButton) findViewById(R.id.rb5W20)).setChecked(true);
                            LastViscosityChecked = R.id.rb5W20;
                        } else if (MyData.Items.get(i).Value.equals("5W30")) {
                            ((RadioButton) findViewById(R.id.rb5W30)).setChecked(true);
                            LastViscosityChecked = R.id.rb5W30;
                        } else if (MyData.Items.get(i).Value.equals("15W40")) {
                            ((RadioButton) findViewById(R.id.rb15W40)).setChecked(true);
                            LastViscosityChecked = R.id.rb15W40;
                        } else if (MyData.Items.get(i).Value.equals("10W30")) {
                            ((RadioButton) findViewById(R.id.rb10W30)).setChecked(true);
                            LastViscosityChecked = R.id.rb10W30;
                        } else if (MyData.Items.get(i).Value.startsWith("O:")) {
                            ((RadioButton) findViewById(R.id.rbViscosityOther)).setChecked(true);
                            // For "O:5W40", Other is checked and the text box gets substring(2),
                            // which is "5W40".
                            LastViscosityChecked = R.id.rbViscosityOther;
                            ((EditText) findViewById(R.id.editOtherViscosity)).setText(MyData.Items.get(i).Value.substring(2));
                        }
                    }
                    break;
                case "AFCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciAirFilter)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "AFCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciAirFilter)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "CFCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciCabinFilter)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "CFCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciCabinFilter)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "HoodCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciHood)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "HoodCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciHood)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "BatCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciBattery)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "BatCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciBattery)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                // Battery values go back into fields 1 and 2 with the labels from onCreate.
                case "BatV1":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciBattery)).setOtherValue(1, "CCA Rating", MyData.Items.get(i).Value);
                    }
                    break;
                case "BatV2":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciBattery)).setOtherValue(2, "CCA Actual", MyData.Items.get(i).Value);
                    }
                    break;
                case "HosesCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciHoses)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "HosesCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciHoses)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "BeltsCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciBelts)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "BeltsCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciBelts)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "WashersCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciWindowWasher)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "WashersCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciWindowWasher)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "PSCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciPowerSteeringFluid)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "PSCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciPowerSteeringFluid)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "TransCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciTransmissionFluid)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "TransCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciTransmissionFluid)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "BFCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciBrakeFluid)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "BFCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciBrakeFluid)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "BFV1":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciBrakeFluid)).setOtherValue(1, "Copper ppm", MyData.Items.get(i).Value);
                    }
                    break;
                case "LeaksCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciFluidLeaks)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                // LeaksCon fills extra field 1, the same field SaveData reads it from.
                case "LeaksCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciFluidLeaks)).setOtherValue(1, "Specify", MyData.Items.get(i).Value);
                    }
                    break;
                case "ExhaustCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciExhaustSystem)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "ExhaustCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciExhaustSystem)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "SteerCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciSteering)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "SteerCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciSteering)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "ShocksCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciShocks)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "ShocksCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciShocks)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "DriveCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciDriveline)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "DriveCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciDriveline)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "RDCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciRearDifferential)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "RDCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciRearDifferential)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "FDCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciFrontDifferential)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "FDCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciFrontDifferential)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;
                case "TCCk":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciTransferCase)).setCheckBox(MyData.Items.get(i).Value);
                    }
                    break;
                case "TCCon":
                    if (MyData.Items.get(i).Value != "") {
                        ((MidasChecklistItem) findViewById(R.id.ciTransferCase)).setCondition(MyData.Items.get(i).Value);
                    }
                    break;

            }
        }
        // The complete box and the three collected objects are applied only after every item has
        // been seen, so each tire widget gets all its fields in one call.
        cb = findViewById(R.id.cbCheckListComplete);
        // "Y".equals is used so that a null Complete leaves the box unchecked instead of throwing.
        if ("Y".equals(MyData.Complete)){cb.setChecked(true);}
        ((MidasTireSize)findViewById(R.id.tsOEM)).setSizeData(tiresize);
        ((MidasTireSize)findViewById(R.id.tsActual)).setSizeData(tiresize1);
        ((MidasTireItems)findViewById(R.id.MidasTireItems)).setTireData(tirepress);
    }
}
