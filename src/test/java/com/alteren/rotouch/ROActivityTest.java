/*
 * Exercises ROActivity against a TestServer created fresh for each test, reading expected values
 * back from the server's order and customer data. The helpers open an order, wait until all twelve
 * tabs exist, show one tab and wait on a readiness check of its fragment view. They also hand the
 * result of a child activity back to the activity that started it. The child screens (customer,
 * vehicle, checklist, quick job, requests) are built by hand from the intent the tab started,
 * driven to save and finish, and their result is relayed so the tab can update. The last test
 * calls view models directly with failed or unreadable replies.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.alteren.rotouch.data.model.Result;
import com.alteren.rotouch.ui.adapters.ROViewPagerAdapter;
import com.alteren.rotouch.ui.history.HistoryViewModel;
import com.alteren.rotouch.ui.notes.NotesViewModel;
import com.alteren.rotouch.ui.ro.ROActivity;
import com.alteren.rotouch.ui.ro.ROActivityViewModel;
import com.alteren.rotouch.ui.services.ServicesViewModel;
import com.google.android.material.tabs.TabLayout;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopData;

@RunWith(RobolectricTestRunner.class)
public class ROActivityTest {
    /**
     * Package-private and set in setUp, so ROMediaTabTest can reuse this class's setup, teardown
     * and helpers on its own instance.
     */
    TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
        // Stored before any activity is built so each screen reads these settings on creation:
        // tech limiting off, tech T2, location 1, customer info shown.
        TestServer.prefs().edit().putString("LimitTech", "0").putString("TechID", "T2").putString("LocationID", "1")
                .putString("hideCustomerInfo", "0").commit();
    }

    @After
    public void tearDown() {
        // Stops the server each test started in setUp.
        shop.stop();
    }

    private ShopData.Order order(String ro) {
        // Reads the server's current copy of an "R" order, so assertions see what the screens
        // actually saved.
        return shop.server.data().order(ro, "R");
    }

    /** ROActivity as ShowWIP and the tech view start it. */
    ROActivity open(String ro) throws Exception {
        // ROType "R" is the default when a test does not choose a type.
        return open(ro, "R");
    }

    ROActivity open(String ro, String type) throws Exception {
        return started(ro, type).get();
    }

    private ActivityController<ROActivity> started(String ro, String type) throws Exception {
        // Extra keys here are lower-case "roNumber" and "roType", unlike the "RONumber" and
        // "ROType" keys other screens use.
        Intent i = new Intent().putExtra("roNumber", ro).putExtra("roType", type);
        ActivityController<ROActivity> c = Robolectric.buildActivity(ROActivity.class, i.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), ROActivity.class)).setup();
        // Waiting for all twelve tabs makes sure the order has loaded before any tab index is
        // used.
        TestServer.waitFor(() -> tabs(c.get()).getTabCount() == 12);
        return c;
    }

    private static TabLayout tabs(Activity a) {
        return a.findViewById(R.id.tab_layout);
    }

    /** Shows tab i and waits until its view holds what `ready` looks for. */
    static View tab(ROActivity a, int i, java.util.function.Predicate<View> ready) throws Exception {
        ((ViewPager2) a.findViewById(R.id.pager)).setCurrentItem(i, false);
        Supplier<View> v = () -> {
            // ViewPager2's fragment adapter tags each page "f" plus its item id, which is how the
            // page at position i is found here; it stays null until the page has been created.
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + i);
            return f == null ? null : f.getView();
        };
        // Waits both for the view to exist and for the page's data to have arrived, so assertions
        // never read a half-filled page.
        TestServer.waitFor(() -> v.get() != null && ready.test(v.get()));
        return v.get();
    }

    private static boolean listFilled(View v) {
        ListView l = v.findViewById(R.id.list_view);
        // A list counts as filled only once an adapter with at least one row is attached.
        return l.getAdapter() != null && l.getAdapter().getCount() > 0;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Hands the result an activity set back to the one that started it (as the host does). */
    static void relay(Activity from, Activity to) {
        // Takes the for-result start off the starter's queue, so each relay must match exactly one
        // earlier startActivityForResult.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        assertNotNull(started);
        // Passes on whatever result code and intent the child set before it finished, as the
        // system would.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void opensWithTabsAndBadges() throws Exception {
        ROActivity a = open("1001");
        assertEquals("Authorization", tabs(a).getTabAt(1).getText().toString());
        assertEquals("Checklist", tabs(a).getTabAt(3).getText().toString());
        // The checklist badge must equal the server's count of incomplete checklists for this
        // order, not a fixed number.
        assertEquals(shop.server.data().incompleteChecklists(order("1001")), tabs(a).getTabAt(3).getBadge().getNumber());
        assertEquals(3, tabs(a).getTabAt(5).getBadge().getNumber());   // customer, vehicle and order notes
    }

    @Test
    public void customerAndVehicleShownMaskedAndEdited() throws Exception {
        ROActivity a = open("1001");
        View v = tab(a, 0, t -> text(t, R.id.ROCustomerName).length() > 0);
        assertEquals("1200 Congress Ave", text(v, R.id.ROCustomerAddress));
        assertEquals("Camry", text(v, R.id.ROVehicleModel));
        assertEquals("4T1B11HK5JU123456", text(v, R.id.ROVehicleVIN));

        v.findViewById(R.id.btnEditCustomer).performClick();
        // peek, not get: the start stays queued so that relay can take it after the child activity
        // finishes.
        Intent toCustomer = shadowOf(a).peekNextStartedActivityForResult().intent;
        EditCustomerActivity c = Robolectric.buildActivity(EditCustomerActivity.class, toCustomer).setup().get();
        // Saving before the state spinner has loaded would race the child's own data request.
        TestServer.waitFor(() -> ((android.widget.Spinner) c.findViewById(R.id.editCustomerState)).getCount() > 0);
        ((TextView) c.findViewById(R.id.editCustomerAddress)).setText("77 Lamar Blvd");
        // Calls the save handler directly with a null view, so the handler must not use its
        // argument.
        c.SaveCustomer(null);
        TestServer.waitFor(c::isFinishing);
        relay(c, a);
        assertEquals("77 Lamar Blvd", text(v, R.id.ROCustomerAddress));
        // The new address must show on the tab after the relay and also be stored on customer
        // C1001 on the server.
        assertEquals("77 Lamar Blvd", shop.server.data().customer("C1001").Address);

        v.findViewById(R.id.btnEditVehicle).performClick();
        Intent toVehicle = shadowOf(a).peekNextStartedActivityForResult().intent;
        // The vehicle editor is expected to receive the order's vehicle id, V2001.
        assertEquals("V2001", toVehicle.getStringExtra("VehicleID"));
        EditVehicleActivity e = Robolectric.buildActivity(EditVehicleActivity.class, toVehicle).setup().get();
        // Waits until the model spinner has selected Camry, so the loaded vehicle is not
        // overwritten by empty fields when it is saved.
        TestServer.waitFor(() -> "Camry".equals(String.valueOf(((android.widget.Spinner) e.findViewById(R.id.editVehicleModel)).getSelectedItem())));
        ((TextView) e.findViewById(R.id.editVehicleLicense)).setText("NEW999");
        shadowOf(e).clickMenuItem(R.id.save_vehicle);
        TestServer.waitFor(e::isFinishing);
        relay(e, a);
        assertEquals("NEW999", text(v, R.id.ROVehicleLicense));

        // A second activity opened after the setting changes shows the masked layout: the address
        // becomes asterisks and the customer edit button is hidden.
        TestServer.prefs().edit().putString("hideCustomerInfo", "1").commit();
        View m = tab(open("1001"), 0, t -> text(t, R.id.ROCustomerName).length() > 0);
        assertEquals("*************", text(m, R.id.ROCustomerAddress));
        assertEquals(View.GONE, m.findViewById(R.id.btnEditCustomer).getVisibility());
    }

    /** After a recreate the adapter hands out the pages the pager shows. */
    @Test
    public void pagesFoundAfterRecreate() throws Exception {
        ActivityController<ROActivity> c = started("1001", "R");
        tab(c.get(), 0, t -> text(t, R.id.ROCustomerName).length() > 0);
        // Recreating destroys and rebuilds the activity, so its pages come back from saved state
        // rather than from a fresh setup.
        ROActivity a = c.recreate().get();
        TestServer.waitFor(() -> tabs(a).getTabCount() == 12);
        // getFragment(0) must return the restored page the pager shows, one holding loaded vehicle
        // data, not an empty new instance.
        Fragment page = ((ROViewPagerAdapter) ((ViewPager2) a.findViewById(R.id.pager)).getAdapter()).getFragment(0);
        assertEquals("Camry", text(page.requireView(), R.id.ROVehicleModel));
    }

    @Test
    public void approvalShownAndMobilePhoneSaved() throws Exception {
        // Estimate 5002 opens as type "E"; its authorization tab is expected to name the approver.
        ROActivity a = open("5002", "E");
        View v = tab(a, 1, t -> text(t, R.id.tvAuthBy).length() > 0);
        assertTrue(text(v, R.id.tvAuthBy).contains("John Smith"));
        ((TextView) v.findViewById(R.id.etMobilePhone)).setText("5125550177");
        v.findViewById(R.id.save_mobile_number_action).performClick();
        // The save goes out asynchronously, so the test waits on the server's customer record
        // rather than on the screen.
        TestServer.waitFor(() -> "5125550177".equals(shop.server.data().customer("C1001").MobilePhone));
    }

    @Test
    public void checklistOpenedAndDocumentShown() throws Exception {
        ROActivity a = open("1001");
        View v = tab(a, 3, t -> ((ListView) t.findViewById(R.id.checklist_list_view)).getAdapter() != null);
        shadowOf((ListView) v.findViewById(R.id.checklist_list_view)).performItemClick(0);
        // peek keeps the for-result start for relay; the getNextStartedActivity call after it
        // clears the same start from the plain queue, so the later wait on the display click sees
        // only that new start.
        Intent toChecklist = shadowOf(a).peekNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        assertEquals("com.alteren.rotouch.CheckListActivity", toChecklist.getComponent().getClassName());
        // Checklist item 0 is expected to carry checklist id 102 and its title to the checklist
        // screen.
        assertEquals("102", toChecklist.getStringExtra("CLID"));
        assertEquals("Multi-Point Inspection", toChecklist.getStringExtra("Title"));
        CheckListActivity c = Robolectric.buildActivity(CheckListActivity.class, toChecklist).setup().get();
        TestServer.waitFor(() -> CheckListActivityTest.list(c).getChildCount() == 7);
        // Marking rows 3 through 6 good is expected to complete this checklist.
        for (int i = 3; i < 7; i++) CheckListActivityTest.row(c, i).findViewById(R.id.checklist_good_action).performClick();
        CheckListActivityTest.leave(c);
        // The badge must still be there before the relay, which shows the tab updates from the
        // returned result and not on its own.
        assertNotNull(tabs(a).getTabAt(3).getBadge());
        relay(c, a);
        assertEquals(null, tabs(a).getTabAt(3).getBadge());   // no checklist left incomplete

        v.findViewById(R.id.display_checklist_action).performClick();
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String url = shadowOf((android.webkit.WebView) w.findViewById(R.id.webView)).getLastLoadedUrl();
        // The displayed document's URL must name the checklist of order 1001, type R.
        assertTrue(url, url.contains("checklist-1001-R"));
    }

    @Test
    public void servicesListedStatusChangedAndQuickJobAdded() throws Exception {
        ROActivity a = open("1001");
        View v = tab(a, 2, t -> ((ListView) t.findViewById(R.id.services_list_view)).getAdapter() != null);
        // Row count taken before the quick job, so the check at the end can prove a row was added.
        int rows = ((ListView) v.findViewById(R.id.services_list_view)).getAdapter().getCount();
        assertEquals("In Progress", text(v, R.id.status_label));

        v.findViewById(R.id.change_status_action).performClick();
        // The status picker appears asynchronously, so the test waits for it to be the newest
        // dialog.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, 3, 3);   // Ready
        // Picking index 3 is expected to store status "4" on the server's order, and the label
        // then reads Ready.
        TestServer.waitFor(() -> "4".equals(order("1001").Status));
        assertEquals("Ready", text(v, R.id.status_label));

        v.findViewById(R.id.add_quick_job_action).performClick();
        Intent toQuick = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals("1001", toQuick.getStringExtra("RONumber"));
        QuickJobActivity q = Robolectric.buildActivity(QuickJobActivity.class, toQuick).setup().get();
        ListView jobs = q.findViewById(R.id.QuickJobList);
        TestServer.waitFor(() -> jobs.getAdapter() != null);
        shadowOf(jobs).performItemClick(1);   // Tire rotation
        // The quick-job list's click goes straight to the job editor, carrying the chosen job's
        // labor op.
        Intent toEdit = shadowOf(q).getNextStartedActivityForResult().intent;
        assertEquals("ROT", toEdit.getStringExtra("LaborOp"));
        EditJobActivity e = Robolectric.buildActivity(EditJobActivity.class, toEdit).setup().get();
        TestServer.waitFor(() -> ((android.widget.Spinner) e.findViewById(R.id.EditJobTechs)).getAdapter() != null);
        e.SaveComments(null);
        TestServer.waitFor(e::isFinishing);
        // The job editor's result is delivered to QuickJobActivity by hand, and QuickJobActivity
        // is then expected to set result code 5 for ROActivity.
        shadowOf(q).receiveResult(toEdit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        assertEquals(5, shadowOf(q).getResultCode());
        relay(q, a);
        ListView services = v.findViewById(R.id.services_list_view);
        assertTrue(services.getAdapter().getCount() > rows);
        // The new labor line must exist on the server, not only in the list on screen.
        assertTrue(order("1001").Labor.stream().anyMatch(l -> "ROT".equals(l.LaborOp)));
    }

    /** No technician is active, so the list is empty: the quick job is still added, to no one. */
    @Test
    public void quickJobAddedWithNoTechnicianToPick() throws Exception {
        // Every technician is made inactive before the editor loads, so its technician spinner
        // gets an adapter with nothing to choose.
        shop.server.data().Technicians.forEach(t -> t.Active = false);
        Intent in = new Intent().putExtra("RONumber", "1001").putExtra("ROType", "R").putExtra("Category", "Maintenance")
                .putExtra("LaborOp", "ROT").putExtra("Description", "Tire rotation");
        EditJobActivity e = Robolectric.buildActivity(EditJobActivity.class, in).setup().get();
        TestServer.waitFor(() -> ((android.widget.Spinner) e.findViewById(R.id.EditJobTechs)).getAdapter() != null);
        e.SaveComments(null);
        TestServer.waitFor(e::isFinishing);
        // The job must still be saved, with an empty TechID.
        assertTrue(order("1001").Labor.stream().anyMatch(l -> "ROT".equals(l.LaborOp) && l.TechID.isEmpty()));
    }

    @Test
    public void cannedRequestAppendedAndSaved() throws Exception {
        ROActivity a = open("1002");
        // Order 1002 already has request text, so the wait ends once that text has loaded.
        View v = tab(a, 6, t -> text(t, R.id.edit_text_service_request).length() > 0);
        v.findViewById(R.id.add_request_action).performClick();
        RequestsActivity r = Robolectric.buildActivity(RequestsActivity.class,
                shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
        ListView list = r.findViewById(R.id.RequestsList);
        TestServer.waitFor(() -> list.getAdapter() != null);
        shadowOf(list).performItemClick(0);
        // Picking a canned request sets result code 1 at once, with no wait.
        assertEquals(1, shadowOf(r).getResultCode());
        relay(r, a);
        assertTrue(text(v, R.id.edit_text_service_request).endsWith("Perform an oil and filter change."));
        v.findViewById(R.id.save_action).performClick();
        // The canned text is appended after the existing request, never put in its place.
        TestServer.waitFor(() -> order("1002").Requests.endsWith("Perform an oil and filter change."));
        assertTrue(order("1002").Requests.startsWith("Customer states the A/C"));
    }

    @Test
    public void notesSavedAndReloadedWithBadge() throws Exception {
        ROActivity a = open("1001");
        View v = tab(a, 5, t -> text(t, R.id.edit_text_customer_notes).length() > 0);
        ((TextView) v.findViewById(R.id.edit_text_ro_notes)).setText("  Loaner car given.  ");
        ((TextView) v.findViewById(R.id.edit_text_vehicle_notes)).setText("");
        v.findViewById(R.id.save_action).performClick();
        TestServer.waitFor(() -> "Loaner car given.".equals(order("1001").RONote) && ShadowToast.shownToastCount() == 1);
        // The notes badge counts notes that are not empty, so it drops from three to two.
        assertEquals(2, tabs(a).getTabAt(5).getBadge().getNumber());
        v.findViewById(R.id.save_action).performClick();   // a second save shows one toast, not two
        TestServer.waitFor(() -> ShadowToast.shownToastCount() == 2);

        ROActivity b = open("1001");
        View w = tab(b, 5, t -> text(t, R.id.edit_text_ro_notes).length() > 0);
        assertEquals("Loaner car given.", text(w, R.id.edit_text_ro_notes));
        assertEquals(2, tabs(b).getTabAt(5).getBadge().getNumber());

        // A single space counts as empty, so all three notes are blank here.
        for (int id : new int[]{R.id.edit_text_customer_notes, R.id.edit_text_vehicle_notes, R.id.edit_text_ro_notes})
            ((TextView) w.findViewById(id)).setText(" ");
        w.findViewById(R.id.save_action).performClick();   // all empty: refused, nothing sent
        assertEquals(b.getString(R.string.all_fields_empty), ShadowToast.getTextOfLatestToast());
        // The refused save leaves the server's order note as it was.
        assertEquals("Loaner car given.", order("1001").RONote);
    }

    @Test
    public void historyWithTechCommentsDeclinedAndRecommended() throws Exception {
        ROActivity a = open("1001");
        View h = tab(a, 7, t -> ((ListView) t.findViewById(R.id.HistoryLaborList)).getAdapter() != null);
        ListView labor = h.findViewById(R.id.HistoryLaborList);
        shadowOf(labor).performItemClick(0);
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        View d = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Clicking a history labor row is expected to show that job's technician comment in a
        // dialog.
        assertEquals("Reset the oil life monitor.", text(d, R.id.TechCommentsComments));

        // Tabs 8 and 9 are only checked for having rows; tab 9 should hold at least the vehicle's
        // two follow-ups.
        assertTrue(listFilled(tab(a, 8, ROActivityTest::listFilled)));
        ListView due = tab(a, 9, ROActivityTest::listFilled).findViewById(R.id.list_view);
        assertTrue(due.getAdapter().getCount() >= 2);   // the vehicle's two follow-ups at least
    }

    @Test
    public void quickVinAndCarFax() throws Exception {
        ROActivity a = open("1001");
        View q = tab(a, 10, t -> ((android.widget.ExpandableListView) t.findViewById(R.id.list_view)).getExpandableListAdapter() != null);
        android.widget.ExpandableListView trims = q.findViewById(R.id.list_view);
        // Every trim group is expanded so each child row is built, and the list must have at least
        // one group.
        for (int g = 0; g < trims.getExpandableListAdapter().getGroupCount(); g++) trims.expandGroup(g);
        assertTrue(trims.getExpandableListAdapter().getGroupCount() > 0);

        View c = tab(a, 11, t -> shadowOf((android.webkit.WebView) t.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        String url = shadowOf((android.webkit.WebView) c.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The CarFax page URL must name vehicle V2001.
        assertTrue(url, url.contains("carfax-V2001"));
    }

    /** An unreadable reply or a failed request ends on Error in the LiveData of its own request, not on Loading. */
    @Test
    public void unreadableRepliesAndFailuresReachTheirOwnRequest() {
        // View models are built without an activity and fed replies straight into
        // onDataAdapterComplete, with reply, error message and request name as arguments.
        ROActivityViewModel ro = new ROActivityViewModel();
        // An HTML page where data was expected counts as unreadable and must end on Error.
        ro.onDataAdapterComplete("<html>Service Unavailable</html>", null, "");
        assertTrue(ro.getResult().getValue() instanceof Result.Error);

        String down = "Unable to retrieve data.";
        ServicesViewModel services = new ServicesViewModel();
        services.onDataAdapterComplete("", down, "StatusList");
        // The error goes only to the LiveData of the request named in the third argument; the main
        // result stays null.
        assertTrue(services.getResultStatus().getValue() instanceof Result.Error);
        assertNull(services.getResult().getValue());

        NotesViewModel notes = new NotesViewModel();
        notes.onDataAdapterComplete("", down, "");
        // The notes model has no request name, yet the error still goes to its save result and not
        // to its main result.
        assertTrue(notes.getSaveDataResult().getValue() instanceof Result.Error);
        assertNull(notes.getResult().getValue());

        HistoryViewModel history = new HistoryViewModel();
        history.onDataAdapterComplete("", down, "LaborItem");
        assertTrue(history.getTechnicianComment().getValue() instanceof Result.Error);
        assertNull(history.getResult().getValue());
    }
}
