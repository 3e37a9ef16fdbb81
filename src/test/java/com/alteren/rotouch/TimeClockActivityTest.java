/*
 * Tests the time clock screen for user "sam", employee E102, against a local ShopServer. open()
 * waits until a status reply from the server has made a punch button visible. punchInThenOut
 * relies on punch state kept by the server across three openings in one test.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimeClockActivityTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
        TestServer.prefs().edit().putString("UserName", "sam").putString("EmployeeID", "E102").commit();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private TimeClockActivity open() throws Exception {
        TimeClockActivity a = Robolectric.buildActivity(TimeClockActivity.class).setup().get();
        View in = a.findViewById(R.id.btnPunchIn), out = a.findViewById(R.id.btnPunchOut);
        // Either punch button becoming visible shows the status reply has been applied.
        TestServer.waitFor(() -> in.getVisibility() == View.VISIBLE || out.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void punchInThenOut() throws Exception {
        TimeClockActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnPunchIn).getVisibility());
        a.findViewById(R.id.btnPunchIn).performClick();
        // A punch finishes the activity; the next open() reads the new status from the server.
        TestServer.waitFor(a::isFinishing);

        a = open();
        assertEquals(View.GONE, a.findViewById(R.id.btnPunchIn).getVisibility());
        // While punched in, the in button is hidden, the meal punch-out shows and a message is
        // filled in.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnPunchOutMeal).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.TimeClockMessage)).getText().length() > 0);
        a.findViewById(R.id.btnPunchOut).performClick();
        TestServer.waitFor(a::isFinishing);

        assertEquals(View.VISIBLE, open().findViewById(R.id.btnPunchIn).getVisibility());
    }

    /** With the server down, the status reply is empty: the message shows and the progress dialog closes. */
    @Test
    public void serverDownClosesTheProgress() throws Exception {
        // Stopping the server first makes the status request fail; the test waits for a toast,
        // then expects the progress dialog to be closed.
        shop.stop();
        Robolectric.buildActivity(TimeClockActivity.class).setup();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
