/*
 * Drives EditVehicleActivity against a TestServer: editing a vehicle from its RO, adding one
 * through VehicleListActivity, and decoding a VIN. open() waits for the model spinner to fill, and
 * pick() and shown() select or read spinner entries as their lists arrive. After saving, each test
 * checks the result or started intent and the server's stored vehicle and order.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import com.alteren.rotouch.data.model.RO;
import com.google.gson.Gson;
import java.net.URL;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class EditVehicleActivityTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private static EditVehicleActivity open(Intent i) throws Exception {
        EditVehicleActivity a = Robolectric.buildActivity(EditVehicleActivity.class, i).setup().get();
        // Spinner lists fill after setup, so open waits until the model list has entries.
        TestServer.waitFor(() -> spinner(a, R.id.editVehicleModel).getCount() > 0);
        return a;
    }

    private static Spinner spinner(EditVehicleActivity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns the selected item's text, or null when the spinner has no selection.
     */
    private static String shown(EditVehicleActivity a, int id) {
        Object o = spinner(a, id).getSelectedItem();
        return o == null ? null : o.toString();
    }

    /** Picks the entry with that text once its list has it. */
    private static void pick(EditVehicleActivity a, int id, String text) throws Exception {
        Spinner sp = spinner(a, id);
        TestServer.waitFor(() -> {
            // Each poll selects the entry if it has appeared by then; the wait ends only once that
            // text is the selection.
            for (int i = 0; i < sp.getCount(); i++) if (text.equals(sp.getItemAtPosition(i).toString())) sp.setSelection(i);
            return text.equals(shown(a, id));
        });
    }

    @Test
    public void editingAVehicleFromItsOrderReturnsTheUpdatedRo() throws Exception {
        // The RO is read straight from the server's JSON with Gson so that it can be passed as the
        // "ro" extra.
        RO ro = new Gson().fromJson(new String(new URL(shop.server.baseUrl() + "/rowrest/rowrest/ro/1001/R/0/x").openStream().readAllBytes()), RO.class);
        Intent i = new Intent().putExtra("ro", ro).putExtra("ROType", "R").putExtra("CustomerID", "C1001").putExtra("VehicleID", "V2001");
        EditVehicleActivity a = open(i);
        // The engine is the last field shown as selected, so the test waits for it before checking
        // the model.
        TestServer.waitFor(() -> "2.5L I4".equals(shown(a, R.id.editVehicleEngine)));
        assertEquals("Camry", shown(a, R.id.editVehicleModel));
        ((TextView) a.findViewById(R.id.editVehicleMileage)).setText("46000");
        ((TextView) a.findViewById(R.id.editVehicleLicense)).setText("NEW999");
        shadowOf(a).clickMenuItem(R.id.save_vehicle);
        TestServer.waitFor(a::isFinishing);

        // The result code is 2, and the change reaches both the vehicle record and the order's
        // mileage.
        assertEquals(2, shadowOf(a).getResultCode());
        RO back = shadowOf(a).getResultIntent().getParcelableExtra("ro");
        assertEquals("NEW999", back.getLicense());
        assertEquals("46000", back.getMileage());
        assertEquals("Camry", back.getModel());
        ShopData d = shop.server.data();
        assertEquals("NEW999", d.vehicle("V2001").License);
        assertEquals("46000", d.order("1001", "R").Mileage);
    }

    @Test
    public void addingAVehicleForACustomerGoesOnToTheNewRo() throws Exception {
        // The editor is opened through the list's New button for customer C1002, so it receives
        // the intent the list builds.
        VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class, new Intent()
                .putExtra("ROType", "R").putExtra("SearchValue", "C1002").putExtra("SearchType", "CI")).setup().get();
        list.findViewById(R.id.VehicleListNewBtn).performClick();
        EditVehicleActivity a = open(shadowOf(list).getNextStartedActivity());
        assertEquals(View.VISIBLE, a.findViewById(R.id.editVehicleModelEdit).getVisibility());
        // Saving with no vehicle chosen shows vehicle_required and keeps the activity open.
        shadowOf(a).clickMenuItem(R.id.save_vehicle);
        assertEquals(a.getString(R.string.vehicle_required), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Year, make and model are picked in this order, each pick waiting for its entry to
        // appear.
        pick(a, R.id.editVehicleYear, "2018");
        pick(a, R.id.editVehicleMake, "Toyota");
        pick(a, R.id.editVehicleModel, "Corolla");
        // The engine is not picked; the test waits until 1.8L I4 shows as selected after the model
        // choice.
        TestServer.waitFor(() -> "1.8L I4".equals(shown(a, R.id.editVehicleEngine)));
        ((TextView) a.findViewById(R.id.editVehicleLicense)).setText("NEW123");
        shadowOf(a).clickMenuItem(R.id.save_vehicle);
        TestServer.waitFor(a::isFinishing);

        // Saving a new vehicle goes on to NewROActivity with the new VehicleID and the same
        // ROType.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewROActivity.class.getName(), next.getComponent().getClassName());
        ShopData.Vehicle v = shop.server.data().vehicle(next.getStringExtra("VehicleID"));
        assertEquals("C1002", v.CustomerID);
        assertEquals("2018 Toyota Corolla 1.8L I4 NEW123", v.Year + " " + v.Make + " " + v.Model + " " + v.Engine + " " + v.License);
        assertEquals("R", next.getStringExtra("ROType"));
    }

    @Test
    public void aVinDecodeFillsTheFields() throws Exception {
        // The VIN lookup fills year, make, model and engine; the test waits on the engine and then
        // checks the others.
        EditVehicleActivity a = open(new Intent().putExtra("CustomerID", "C1002").putExtra("ROType", "R").putExtra("VehicleID", "New"));
        ((TextView) a.findViewById(R.id.editVehicleVIN)).setText("2T1BURHE0JC012345");
        a.findViewById(R.id.vin_search_image_button).performClick();
        TestServer.waitFor(() -> "1.8L I4".equals(shown(a, R.id.editVehicleEngine)));
        assertEquals("2018", shown(a, R.id.editVehicleYear));
        assertEquals("Toyota", shown(a, R.id.editVehicleMake));
        assertEquals("Corolla", shown(a, R.id.editVehicleModel));

        ((TextView) a.findViewById(R.id.editVehicleVIN)).setText("ZZZ");
        // An unusable VIN gives a toast and leaves the earlier fields, such as Corolla, as they
        // were.
        a.findViewById(R.id.vin_search_image_button).performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Corolla", shown(a, R.id.editVehicleModel));
    }
}
