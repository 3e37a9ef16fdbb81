/*
 * Drives EditCustomerActivity against a TestServer: a new customer's save with validation, an
 * existing customer's phone check, and a zip lookup. open() waits until the state spinner has
 * entries, and the helpers then type into fields and press Save. After a successful save, the
 * tests read the started intent or the result and the server's stored customer.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import com.alteren.rotouch.data.model.RO;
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
public class EditCustomerActivityTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private static EditCustomerActivity open(Intent i) throws Exception {
        EditCustomerActivity a = Robolectric.buildActivity(EditCustomerActivity.class, i).setup().get();
        // The state list fills after the activity is set up, so tests wait for it to avoid racing
        // the load.
        TestServer.waitFor(() -> ((Spinner) a.findViewById(R.id.editCustomerState)).getCount() > 0);
        return a;
    }

    private static void type(EditCustomerActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The Save button under the form (layout onClick SaveCustomer). */
    private static void save(EditCustomerActivity a) {
        // Save is reached by position, as the second child of the content root; if the layout
        // order changes, this clicks another view.
        View root = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root).getChildAt(1).performClick();
    }

    @Test
    public void aNewCustomerGoesOnToItsNewVehicle() throws Exception {
        // The CustomerName extra prefills the last name field.
        EditCustomerActivity a = open(new Intent().putExtra("CustomerID", "New").putExtra("ROType", "R").putExtra("CustomerName", "Nguyen"));
        assertEquals("Nguyen", ((TextView) a.findViewById(R.id.editCustomerLastName)).getText().toString());
        // Clearing the last name makes Save show a toast and keeps the activity open.
        type(a, R.id.editCustomerLastName, "");
        save(a);
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(a.isFinishing());

        type(a, R.id.editCustomerFirstName, "Minh");
        type(a, R.id.editCustomerLastName, "Nguyen");
        type(a, R.id.editCustomerPhone, "5125550199");
        save(a);
        TestServer.waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditVehicleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("New", next.getStringExtra("VehicleID"));
        assertEquals("R", next.getStringExtra("ROType"));
        // The new customer is looked up by the CustomerID passed on; State reads TX although the
        // test never sets a state.
        ShopData.Customer c = shop.server.data().customer(next.getStringExtra("CustomerID"));
        assertEquals("Minh Nguyen TX", c.FirstName + " " + c.LastName + " " + c.State);
    }

    @Test
    public void anExistingCustomersPhoneIsCheckedAndReturnedFormatted() throws Exception {
        EditCustomerActivity a = open(new Intent().putExtra("CustomerID", "C1002"));
        // The partial number "555-12" fails at once with the phone_validation toast, before any
        // server call.
        type(a, R.id.editCustomerPhone, "555-12");
        save(a);
        assertEquals(a.getString(R.string.phone_validation), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        type(a, R.id.editCustomerPhone, "5551234");
        save(a);
        TestServer.waitFor(a::isFinishing);
        // The result code is 1, and the returned RO shows the phone as "555-1234" while the server
        // stores the digits "5551234".
        assertEquals(1, shadowOf(a).getResultCode());
        RO ro = shadowOf(a).getResultIntent().getParcelableExtra("ro");
        assertEquals("555-1234", ro.getPhone());
        assertEquals("5551234", shop.server.data().customer("C1002").Phone);
    }

    @Test
    public void aZipWithSeveralCitiesOffersThem() throws Exception {
        EditCustomerActivity a = open(new Intent().putExtra("CustomerID", "New").putExtra("ROType", "R").putExtra("CustomerName", ""));
        type(a, R.id.editCustomerZip, "78641");
        a.findViewById(R.id.zip_search_image_button).performClick();
        // Waits until the latest dialog is no longer the ProgressDialog, meaning the lookup has
        // ended and its chooser is showing.
        TestServer.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Zip 78641 offers two cities; clicking the second item (index 1) fills in Jonestown.
        assertEquals(2, chooser.getListView().getCount());
        shadowOf(chooser).clickOnItem(1);
        assertEquals("Jonestown", ((TextView) a.findViewById(R.id.editCustomerCity)).getText().toString());
    }
}
