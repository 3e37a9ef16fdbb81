/*
 * Tests technician T1's job screen against a local ShopServer with ROType "R". Taps on job rows
 * send requests to the server. Waits then check both the server's labor records, read live through
 * shop.server.data(), and the adapter's customers after the reply lands. LimitTech is set to "0"
 * before the first open().
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.alteren.rotouch.ui.adapters.CustomerHeaderAdapter;
import com.alteren.rotouch.ui.techviewcustomer.TechViewCustomerActivity;
import com.alteren.rotouch.ui.techviewcustomer.TechViewCustomerViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import shopserver.ShopData;

/** One technician's jobs (TechViewCustomerActivity): each job action changes the stand-in's data and the list. */
@RunWith(RobolectricTestRunner.class)
public class TechViewCustomerActivityTest {
    private TestServer shop;
    /**
     * Reassigned by open(), so tests that reopen use the new activity from then on.
     */
    private TechViewCustomerActivity a;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
        TestServer.prefs().edit().putString("LimitTech", "0").commit();
        open();
    }

    private void open() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TechViewCustomerActivity.class)
                .putExtra("TechID", "T1").putExtra("TechName", "Jake Miller").putExtra("ROType", "R");
        a = Robolectric.buildActivity(TechViewCustomerActivity.class, i).setup().get();
        // The job list loads from the server asynchronously, so this waits until the adapter is
        // set.
        TestServer.waitFor(() -> headers() != null);
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private CustomerHeaderAdapter headers() {
        return (CustomerHeaderAdapter) a.binding.techViewCustomerRecyclerView.getAdapter();
    }

    private ShopData.Labor labor(String id) {
        // The server's live labor record; tests both read it for checks and change it to set up
        // state.
        return shop.server.data().labor(id).labor;
    }

    /** Lays the list out and taps a button of the job at row of the first customer. */
    private void tap(int row, int button) {
        // Measuring and laying out at 1080×6000 makes the RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition returns null. The first customer's row holds an inner
        // RecyclerView of jobs.
        RecyclerView rv = a.binding.techViewCustomerRecyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView inner = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_recycler_view);
        inner.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
    }

    private int jobs() {
        // Counts the first customer's jobs left after the finished-jobs filter.
        return headers().getCustomers().get(0).getFilteredValue().size();
    }

    @Test
    public void jobsListedFinishedAndClocked() throws Exception {
        // T1 starts with one customer, 1001, with three job rows; rows 1 and 2 are jobs 102 and
        // 103.
        assertEquals(1, headers().getItemCount());
        assertEquals("1001", headers().getCustomers().get(0).getFirst().RONumber);
        assertEquals(3, jobs());

        tap(2, R.id.finish_action);                                   // 103
        // First the server must store Finished, then the reloaded list must show "Y" on row 2.
        TestServer.waitFor(() -> labor("103").Finished);
        TestServer.waitFor(() -> "Y".equals(headers().getCustomers().get(0).getFilteredValue().get(2).Finished));

        // The clock action toggles, so two taps take 102 out and back in.
        tap(1, R.id.clock_action);                                    // 102 is clocked in: out
        TestServer.waitFor(() -> labor("102").ClockedInAt == null);
        tap(1, R.id.clock_action);                                    // and in again (Jake is punched in)
        TestServer.waitFor(() -> labor("102").ClockedInAt != null);

        a.onOptionsItemSelected(new RoboMenuItem(R.id.show_hide_finished_jobs));
        assertEquals(1, jobs());                                      // only 102 is unfinished
        // The menu item toggles, so a second pick shows all three jobs again.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.show_hide_finished_jobs));
        assertEquals(3, jobs());
    }

    /** A clock reply that cannot be read still ends the wait: the progress bar hides. */
    @Test
    public void unreadableReplyHidesTheProgress() throws Exception {
        a.binding.progressBarGroup.setVisibility(View.VISIBLE);
        // Passes a non-JSON body straight to the view model as a ToggleClock reply, without going
        // through the server.
        new ViewModelProvider(a).get(TechViewCustomerViewModel.class).onDataAdapterComplete("<html>Bad Gateway</html>", null, "ToggleClock");
        TestServer.waitFor(() -> a.binding.progressBarGroup.getVisibility() == View.GONE);
    }

    @Test
    public void changeTechnicianMovesTheJob() throws Exception {
        // Opens a list dialog of technicians; picking item 2 moves job 103 to T3 on the server,
        // and the job then leaves T1's list, leaving two.
        tap(2, R.id.change_technician_action);
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);   // Dan Reyes
        TestServer.waitFor(() -> "T3".equals(labor("103").TechID));
        TestServer.waitFor(() -> jobs() == 2);
    }

    @Test
    public void editJobAndChecklistOpenTheirScreens() throws Exception {
        tap(2, R.id.edit_action);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditJobActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("103", edit.getStringExtra("CLID"));
        // Result code 4 from the edit screen sets HasEdit to "Y" on job 103; the assert needs no
        // wait.
        shadowOf(a).receiveResult(edit, 4, null);
        assertEquals("Y", headers().getCustomers().get(0).getFilteredValue().get(2).HasEdit);

        tap(1, R.id.checklist_action);
        Intent checklist = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckListActivity.class.getName(), checklist.getComponent().getClassName());
        assertEquals("102", checklist.getStringExtra("CLID"));
        assertEquals("1001", checklist.getStringExtra("RONumber"));
        // Marks 102 finished on the server before result 6, so the reload that follows reads it.
        labor("102").Finished = true;
        shadowOf(a).receiveResult(checklist, 6, new Intent());
        TestServer.waitFor(() -> "Y".equals(headers().getCustomers().get(0).getFilteredValue().get(1).Finished));
    }

    @Test
    public void sortsByROByNameOrByPriorityRuns() throws Exception {
        // Gives T1 jobs on a second RO before reopening.
        labor("111").TechID = "T1";                                   // 1002's jobs, priorities 1 and 2
        labor("112").TechID = "T1";
        open();
        assertEquals("1002", headers().getCustomers().get(0).getFirst().RONumber);   // RO, descending
        a.onOptionsItemSelected(new RoboMenuItem(R.id.sort_by_priority));
        // Priority runs alternate between the ROs, giving four headers.
        assertEquals(4, headers().getItemCount());                    // runs 1002, 1001, 1002, 1001
        a.onOptionsItemSelected(new RoboMenuItem(R.id.sort_by_name));
        assertEquals(2, headers().getItemCount());
        assertEquals("1002", headers().getCustomers().get(0).getFirst().RONumber);   // Garcia before Smith
        open();
        assertEquals("1002", headers().getCustomers().get(0).getFirst().RONumber);   // the saved order applies on load
        // The tech view saves its order under its own key, apart from the WIP list's SortingOrder.
        assertEquals("NAME", TestServer.prefs().getString("SortingOrderTechView", ""));
    }
}
