package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewROActivity.class);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        NewROActivity a = Robolectric.buildActivity(NewROActivity.class, i).setup().get();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.mileage)).setText("52000");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> a.isFinishing() || ShadowToast.getLatestToast() != null);
        return a;
    }

    @Test
    public void newEstimateFromVehicleOpensIt() throws Exception {
        NewROActivity a = create("CustomerID", "C1001", "VehicleID", "V2001", "ROType", "E");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.alteren.rotouch.ui.ro.ROActivity", next.getComponent().getClassName());
        assertEquals("5003", next.getStringExtra("roNumber"));
        assertEquals("E", next.getStringExtra("roType"));
        ShopData.Order o = shop.server.data().order("5003", "E");
        assertEquals("V2001", o.VehicleID);
        assertEquals("52000", o.Mileage);
        assertEquals("E102", o.WriterID);
    }

    @Test
    public void barcodeFindsTheVehicleOrIsRefused() throws Exception {
        NewROActivity a = create("Barcode", "I4T1B11HK5JU123456", "ROType", "R");
        assertEquals("1005", shadowOf(a).getNextStartedActivity().getStringExtra("roNumber"));
        assertEquals("V2001", shop.server.data().order("1005", "R").VehicleID);

        a = create("Barcode", "NOSUCHCODE", "ROType", "R");
        assertEquals("No vehicle found for barcode NOSUCHCODE.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(shop.server.data().order("1006", "R"));
    }
}
