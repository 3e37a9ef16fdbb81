/*
 * Tests opening a new repair order or estimate through NewROActivity, reached from a customer
 * search, a VIN search or a barcode. create() answers the mileage dialog with 52000 and waits
 * until the activity either finishes or shows a toast. pick() drives a list screen through a row
 * tap and returns the intent it started, so one screen's output feeds the next. setUp stores the
 * employee ID that the created order carries as WriterID.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class NewROActivityTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
        TestServer.prefs().edit().putString("EmployeeID", "E102").commit();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** Starts NewROActivity with the extras, answers the mileage dialog, and waits for the reply. */
    static NewROActivity create(String... extras) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewROActivity.class);
        // Extras come as key, value pairs; extras must have an even length, or extras[k + 1]
        // throws.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return create(i);
    }

    static NewROActivity create(Intent i) throws Exception {
        NewROActivity a = Robolectric.buildActivity(NewROActivity.class, i).setup().get();
        // The mileage dialog is the latest dialog shown during setup.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.mileage)).setText("52000");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Success finishes the activity after it starts ROActivity, and failure shows a toast
        // instead, so waiting for either covers both outcomes.
        TestServer.waitFor(() -> a.isFinishing() || ShadowToast.getLatestToast() != null);
        return a;
    }

    /** Starts a list screen with the intent, waits for its rows and taps the row at position; the intent it starts. */
    static <T extends Activity> Intent pick(Class<T> c, Intent i, int list, int position) throws Exception {
        T a = Robolectric.buildActivity(c, i).setup().get();
        ListView l = a.findViewById(list);
        TestServer.waitFor(() -> l.getAdapter() != null);
        // populateItems creates the list's child views, so performItemClick has a row to click.
        shadowOf(l).populateItems();
        shadowOf(l).performItemClick(position);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void newROFromCustomerSearchOpensIt() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CustomerListActivity.class)
                .putExtra("SearchType", "N").putExtra("SearchValue", "smith").putExtra("ROType", "R");
        // Row 0 of the customer list for smith is C1001, and its intent opens that customer's
        // vehicle list.
        Intent vehicles = pick(CustomerListActivity.class, i, R.id.CustomerListList, 0);
        assertEquals("C1001", vehicles.getStringExtra("SearchValue"));
        // Row 1 of the vehicle list is V2002, which reaches NewROActivity as VehicleID.
        Intent newRO = pick(VehicleListActivity.class, vehicles, R.id.VehicleListList, 1);
        assertEquals("V2002", newRO.getStringExtra("VehicleID"));
        NewROActivity a = create(newRO);
        Intent ro = shadowOf(a).getNextStartedActivity();
        assertEquals("com.alteren.rotouch.ui.ro.ROActivity", ro.getComponent().getClassName());
        // The new repair order gets number 1005 and records the vehicle that was picked.
        assertEquals("1005", ro.getStringExtra("roNumber"));
        assertEquals("V2002", shop.server.data().order("1005", "R").VehicleID);
    }

    @Test
    public void newEstimateFromVinSearchOpensIt() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VehicleListActivity.class)
                .putExtra("SearchType", "V").putExtra("SearchValue", "JU123456").putExtra("ROType", "E");
        NewROActivity a = create(pick(VehicleListActivity.class, i, R.id.VehicleListList, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.alteren.rotouch.ui.ro.ROActivity", next.getComponent().getClassName());
        assertEquals("5003", next.getStringExtra("roNumber"));
        assertEquals("E", next.getStringExtra("roType"));
        ShopData.Order o = shop.server.data().order("5003", "E");
        assertEquals("V2001", o.VehicleID);
        assertEquals("52000", o.Mileage);
        assertEquals("E102", o.WriterID);
        // The server's work-in-progress list for type E now includes estimate 5003.
        String wip = new String(new java.net.URL(shop.server.baseUrl() + "/rowrest/rowrest/wip/E").openStream().readAllBytes());
        assertTrue(wip.contains("\"RONumber\":\"5003\""));
    }

    @Test
    public void barcodeFindsTheVehicleOrIsRefused() throws Exception {
        // A known barcode resolves to vehicle V2001 and opens order 1005.
        NewROActivity a = create("Barcode", "I4T1B11HK5JU123456", "ROType", "R");
        assertEquals("1005", shadowOf(a).getNextStartedActivity().getStringExtra("roNumber"));
        assertEquals("V2001", shop.server.data().order("1005", "R").VehicleID);

        a = create("Barcode", "NOSUCHCODE", "ROType", "R");
        assertEquals("No vehicle found for barcode NOSUCHCODE.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The refused barcode creates no order 1006.
        assertNull(shop.server.data().order("1006", "R"));

        // leaving the mileage dialog without a mileage goes back to the caller
        a = Robolectric.buildActivity(NewROActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewROActivity.class)
                .putExtra("VehicleID", "V2001").putExtra("ROType", "R")).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the work queued by the negative button run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
