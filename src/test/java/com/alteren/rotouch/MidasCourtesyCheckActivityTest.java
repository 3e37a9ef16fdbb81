/*
 * Tests the Midas courtesy check screen against a TestServer that holds the checklist for labor
 * 121 on order 1003. open() starts the activity with its extras and waits for the oil quantity
 * field to fill, which marks the loaded checklist as applied to the views. One test fills the
 * form, saves it with the back key, checks the result intent and the server copy, then reopens to
 * see each value restored. Others cover an unknown stored value, failing saves and loads, and the
 * oil radio buttons' own exclusion.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class MidasCourtesyCheckActivityTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** Opened as TechViewCustomerActivity opens it, for the courtesy check of order 1003 (labor 121). */
    private MidasCourtesyCheckActivity open() throws Exception {
        // The Position extra comes back in the result intent, as fillSaveAndReopen asserts.
        Intent i = new Intent().putExtra("CLID", "121").putExtra("ROType", "R").putExtra("RONumber", "1003").putExtra("Position", 2);
        MidasCourtesyCheckActivity a = Robolectric.buildActivity(MidasCourtesyCheckActivity.class, i).setup().get();
        // Loading is asynchronous, and an empty oil quantity means the views are not filled yet.
        TestServer.waitFor(() -> ((EditText) a.findViewById(R.id.editOilQuantity)).getText().length() > 0);
        return a;
    }

    @Test
    public void fillSaveAndReopen() throws Exception {
        MidasCourtesyCheckActivity a = open();
        assertTrue(((RadioButton) a.findViewById(R.id.rbSynthetic)).isChecked());
        assertEquals("3", ((EditText) a.findViewById(R.id.tdTreadDepth).findViewById(R.id.etTreadDepthRR)).getText().toString());

        MidasChecklistItem horn = a.findViewById(R.id.ciHorn);
        horn.findViewById(R.id.cbRequired).performClick();
        horn.findViewById(R.id.tvCondition).performClick();
        // Picks the second entry of the horn's condition list, which the server copy later holds
        // as Poor Tone.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((MidasChecklistItem) a.findViewById(R.id.ciBattery)).setOtherValue(2, "CCA Actual", "540");
        ((EditText) a.findViewById(R.id.tsActual).findViewById(R.id.etOEMTireWidth)).setText("245");
        a.findViewById(R.id.MidasTireItems).findViewById(R.id.rbTPMSFlashing).performClick();
        a.findViewById(R.id.rb10W30).performClick();
        a.findViewById(R.id.cbCheckListComplete).performClick();
        // Saving starts from the back key, and the activity finishes only after the save has been
        // answered.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestServer.waitFor(a::isFinishing);

        Intent result = shadowOf(a).getResultIntent();
        // The caller gets result code 6 with the position it passed and a JSON body with
        // IncompleteCL set to 0.
        assertEquals(6, shadowOf(a).getResultCode());
        assertEquals(1, result.getIntExtra("Finished", 0));
        assertEquals(2, result.getIntExtra("Position", 0));
        assertTrue(result.getStringExtra("JSON").contains("\"IncompleteCL\":\"0\""));
        ShopData.Checklist saved = shop.server.data().labor("121").labor.Checklist;
        assertEquals("Y", saved.Complete);
        // The horn condition is stored as a name-value pair named HornCon.
        assertTrue(saved.MidasItems.stream().anyMatch(nv -> nv.Name.equals("HornCon") && nv.Value.equals("Poor Tone")));

        // Reopening loads from the server again, so every assertion below checks a full round
        // trip.
        a = open();
        horn = a.findViewById(R.id.ciHorn);
        assertEquals("Required", horn.getCheckBox());
        assertEquals("Poor Tone", ((TextView) horn.findViewById(R.id.tvCondition)).getText().toString());
        assertEquals("540", ((MidasChecklistItem) a.findViewById(R.id.ciBattery)).getOtherValue(2));
        assertEquals("245", ((MidasTireSize) a.findViewById(R.id.tsActual)).getSizeData().Width);
        // The OEM size was never filled and comes back empty, which shows the two size views keep
        // separate data.
        assertEquals("", ((MidasTireSize) a.findViewById(R.id.tsOEM)).getSizeData().Width);
        // Tapping rbTPMSFlashing is stored and restored as the light value F.
        assertEquals("F", ((MidasTireItems) a.findViewById(R.id.MidasTireItems)).getTireData().Light);
        assertTrue(((RadioButton) a.findViewById(R.id.rb10W30)).isChecked());
        assertTrue(((CheckBox) a.findViewById(R.id.cbCheckListComplete)).isChecked());
    }

    /** A grade the screen does not know is passed over, and the fields after it still show; failures are told. */
    @Test
    public void unknownValueSkippedAndFailuresShown() throws Exception {
        // Put first in the list so the unknown value is read before all the others, and the later
        // fields must still show.
        shop.server.data().labor("121").labor.Checklist.MidasItems.add(0, new ShopData.NameValue("OilVis", "X"));
        MidasCourtesyCheckActivity a = open();
        // X matches no radio, and the other-viscosity button is not checked in its place.
        assertFalse(((RadioButton) a.findViewById(R.id.rbViscosityOther)).isChecked());

        // With DataPath pointed at a missing path the save fails, yet the activity still finishes
        // and toasts error_checklist.
        TestServer.prefs().edit().putString("DataPath", shop.server.baseUrl() + "/none").commit();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestServer.waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.error_checklist), ShadowToast.getTextOfLatestToast());
        // A new activity with only CLID loads through the same broken DataPath, so its load fails
        // and toasts data_error.
        Robolectric.buildActivity(MidasCourtesyCheckActivity.class, new Intent().putExtra("CLID", "121")).setup();
        TestServer.waitFor(() -> a.getString(R.string.data_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The oil radios are not in one group: a tap checks only the tapped one, a second tap clears it. */
    @Test
    public void oilRadiosExcludeAndClearOnSecondTap() throws Exception {
        MidasCourtesyCheckActivity a = open();
        // With no RadioGroup here, the exclusion and the clear on a second tap come from the
        // screen's own click handling.
        RadioButton conventional = a.findViewById(R.id.rbConventional), synthetic = a.findViewById(R.id.rbSynthetic);
        conventional.performClick();
        assertTrue(conventional.isChecked());
        assertFalse(synthetic.isChecked());
        conventional.performClick();
        assertFalse(conventional.isChecked());
        a.findViewById(R.id.rb0W20).performClick();
        // The viscosity radios also exclude each other, the other-viscosity option included.
        a.findViewById(R.id.rbViscosityOther).performClick();
        assertFalse(((RadioButton) a.findViewById(R.id.rb0W20)).isChecked());
        assertTrue(((RadioButton) a.findViewById(R.id.rbViscosityOther)).isChecked());
    }
}
