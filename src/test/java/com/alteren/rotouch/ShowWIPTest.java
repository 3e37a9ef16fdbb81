/*
 * Tests the work-in-progress list screen (ShowWIP) against a local ShopServer that TestServer
 * starts from shop.json, covering search, sorting, row taps and the tech-view menu result. Each
 * test gets a fresh server and prefs in setUp. A ShowWIP activity is then opened with an ROType
 * extra, and the test waits for its list adapter before asserting. Activities load their data
 * during setup, so the server and every pref must be in place before open() is called.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import androidx.appcompat.widget.SearchView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ShowWIPTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
        // commit() writes synchronously, so hideCustomerInfo is stored before any activity reads
        // it.
        TestServer.prefs().edit().putString("hideCustomerInfo", "0").commit();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /**
     * Runs the activity through its full lifecycle. It then pumps the main looper until the list
     * has an adapter, because the server reply arrives asynchronously; the wait fails after 500
     * tries of 20 ms.
     */
    static ShowWIP open(String roType) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowWIP.class).putExtra("ROType", roType);
        ShowWIP a = Robolectric.buildActivity(ShowWIP.class, i).setup().get();
        ListView list = a.findViewById(R.id.WIPList);
        TestServer.waitFor(() -> list.getAdapter() != null);
        return a;
    }

    /**
     * The cast relies on the adapter holding WIPData items.
     */
    private static String ro(ListView list, int i) {
        return ((DataClasses.WIPData) list.getAdapter().getItem(i)).RONumber;
    }

    @Test
    public void workInProgressSearchedSortedAndOpened() throws Exception {
        // Before any sort is chosen, row 0 is 1004 of four rows; after WIPSortROButton it is 1001,
        // so the starting order is not RO-ascending.
        ShowWIP a = open("R");
        ListView list = a.findViewById(R.id.WIPList);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("1004", ro(list, 0));

        ((SearchView) a.findViewById(R.id.searchView)).setQuery("acme", false);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1003", ro(list, 0));

        // Choosing a sort brings back all four rows and stores "NAME" under SortingOrder.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.WIPSortNameButton));
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("NAME", TestServer.prefs().getString("SortingOrder", ""));
        assertEquals("1003", ro(list, 0));   // Acme Plumbing LLC first by name
        a.onOptionsItemSelected(new RoboMenuItem(R.id.WIPSortROButton));
        assertEquals("1001", ro(list, 0));
        // A second ShowWIP reads SortingOrder on load, so the RO order chosen just above is still
        // in effect.
        assertEquals("1001", ro(open("R").findViewById(R.id.WIPList), 0));   // the saved order applies on the next load

        // populateItems creates the row views so performItemClick has a row to click; in RO order,
        // row 1 is 1002.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.alteren.rotouch.ui.ro.ROActivity", next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("roNumber"));
        assertEquals("R", next.getStringExtra("roType"));
    }

    @Test
    public void estimatesListAndSwitchToTechView() throws Exception {
        ShowWIP a = open("E");
        ListView list = a.findViewById(R.id.WIPList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("5002", ro(list, 0));
        a.onOptionsItemSelected(new RoboMenuItem(R.id.WIPSwitchToTechView));
        // Switching to tech view finishes with result code 3 from an estimates list and 1 from an
        // RO list.
        assertEquals(3, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        a = open("R");
        a.onOptionsItemSelected(new RoboMenuItem(R.id.WIPSwitchToTechView));
        assertEquals(1, shadowOf(a).getResultCode());
    }
}
