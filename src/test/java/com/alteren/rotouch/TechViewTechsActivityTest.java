/*
 * Tests the technician list screen against a local ShopServer. open() waits for the adapter and
 * then creates the row views, so that getChildAt works. The tests check the first row's name, job
 * count and hours, the extras sent when a row is tapped, and the result code of the
 * switch-to-RO-view menu item for each ROType.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TechViewTechsActivityTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    static TechViewTechsActivity open(String roType) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TechViewTechsActivity.class).putExtra("ROType", roType);
        TechViewTechsActivity a = Robolectric.buildActivity(TechViewTechsActivity.class, i).setup().get();
        ListView list = a.findViewById(R.id.TechViewTechList);
        TestServer.waitFor(() -> list.getAdapter() != null);
        // Without populateItems the ListView has no child views and getChildAt(0) returns null.
        shadowOf(list).populateItems();
        return a;
    }

    @Test
    public void techniciansWithJobsOpenOneTechsList() throws Exception {
        TechViewTechsActivity a = open("R");
        ListView list = a.findViewById(R.id.TechViewTechList);
        TextView name = list.getChildAt(0).findViewById(R.id.TechViewTechsTechName);
        assertEquals("Jake Miller", name.getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.TechViewTechJobs)).getText().toString());
        // Hours are shown with two decimals, as "2.10".
        assertEquals("2.10", ((TextView) list.getChildAt(0).findViewById(R.id.TechViewTechHours)).getText().toString());

        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(a).getNextStartedActivity();
        // These are the same three extras TechViewCustomerActivityTest builds by hand.
        assertEquals("com.alteren.rotouch.ui.techviewcustomer.TechViewCustomerActivity", next.getComponent().getClassName());
        assertEquals("T1", next.getStringExtra("TechID"));
        assertEquals("Jake Miller", next.getStringExtra("TechName"));
        assertEquals("R", next.getStringExtra("ROType"));
    }

    @Test
    public void switchToROViewReturns2Or4() throws Exception {
        // Each pair is an ROType and its expected result code: "R" gives 2 and "E" gives 4, each
        // on a freshly opened activity.
        for (String[] c : new String[][]{{"R", "2"}, {"E", "4"}}) {
            TechViewTechsActivity a = open(c[0]);
            a.onOptionsItemSelected(new RoboMenuItem(R.id.TechViewSwitchToROView));
            assertEquals(Integer.parseInt(c[1]), shadowOf(a).getResultCode());
            assertEquals(true, a.isFinishing());
        }
    }
}
