/*
 * Calls TechViewCustomerViewModel.formattedCustomers directly on hand-built TIPData lists, with no
 * server or activity. The second argument decides whether finished jobs stay in each customer's
 * filtered jobs. The last argument switches from one group per RO to groups split by priority
 * runs. Results are read through getFirst, getValue, getFilteredValue and isClockedIn.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.alteren.rotouch.data.model.Customer;
import com.alteren.rotouch.ui.techviewcustomer.TechViewCustomerViewModel;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tech job list's rules: grouping by RO or by priority runs, finished jobs hidden or shown. */
@RunWith(RobolectricTestRunner.class)
public class TechJobGroupingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TechViewCustomerViewModel model = new TechViewCustomerViewModel();

    /**
     * Sets only RO number, priority and the "Y"/"N" Finished and ClockedIn flags.
     */
    private static DataClasses.TIPData job(String ro, int priority, String finished, String clockedIn) {
        DataClasses.TIPData t = new DataClasses.TIPData();
        t.RONumber = ro;
        t.Priority = priority;
        t.Finished = finished;
        t.ClockedIn = clockedIn;
        return t;
    }

    /**
     * Built fresh on each call, so the later test can add to its own copy. The two 1001 jobs are
     * not adjacent: 1002 sits between them.
     */
    private static ArrayList<DataClasses.TIPData> jobs() {
        ArrayList<DataClasses.TIPData> l = new ArrayList<>();
        l.add(job("1001", 1, "Y", "N"));
        l.add(job("1002", 1, "N", "Y"));
        l.add(job("1001", 2, "N", "N"));
        return l;
    }

    @Test
    public void groupsByROOrByPriorityRuns() {
        // By RO, 1001's two jobs form one customer, which is not clocked in because neither of its
        // jobs is; 1002's one job is clocked in.
        ArrayList<Customer> byRO = model.formattedCustomers(jobs(), true, context, false);
        assertEquals(2, byRO.size());
        assertEquals("1001", byRO.get(0).getFirst().RONumber);
        assertEquals(2, byRO.get(0).getValue().size());
        assertFalse(byRO.get(0).isClockedIn());
        assertTrue(byRO.get(1).isClockedIn());

        // By priority runs, the 1002 job splits the two 1001 jobs, so there are three groups and
        // the last one is 1001.
        ArrayList<Customer> byPriority = model.formattedCustomers(jobs(), true, context, true);
        assertEquals(3, byPriority.size());
        assertEquals("1001", byPriority.get(2).getFirst().RONumber);
    }

    @Test
    public void finishedJobsHiddenOrShown() {
        ArrayList<DataClasses.TIPData> l = jobs();
        l.add(job("1003", 3, "Y", "N"));
        // With finished jobs shown, 1001 keeps both its jobs, the finished priority-1 job
        // included.
        ArrayList<Customer> shown = model.formattedCustomers(l, true, context, false);
        assertEquals(3, shown.size());
        assertEquals(2, shown.get(0).getFilteredValue().size());

        // With finished jobs hidden, 1001 keeps only its unfinished priority-2 job.
        ArrayList<Customer> hidden = model.formattedCustomers(l, false, context, false);
        assertEquals(2, hidden.size());   // 1003 has only a finished job
        assertEquals(1, hidden.get(0).getFilteredValue().size());
        assertEquals("N", hidden.get(0).getFilteredValue().get(0).Finished);
    }
}
