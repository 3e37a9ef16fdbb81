/*
 * Drives the locations screen through its add and edit dialogs and its row delete action, then
 * checks both the rendered rows and the preference keys the screen saves. The helpers follow one
 * pattern: idle the main looper so a shown dialog fragment is attached, act on its view, then idle
 * again so the result is applied. The list helper forces a layout so that rows exist as child
 * views. The single test depends on this order, since each step reads the state the previous step
 * left.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationsActivityTest {
    private final SharedPreferences prefs = TestServer.prefs();

    /** Fills the open location dialog (tag) and taps OK. */
    private static void fill(LocationsActivity a, String tag, String name, boolean local, String path, String cim) {
        // Dialog fragments are committed asynchronously, so the looper must be idled before the
        // tag lookup can find the dialog and requireView can succeed.
        shadowOf(Looper.getMainLooper()).idle();
        View v = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        ((TextView) v.findViewById(R.id.location_name_input)).setText(name);
        // The local branch picks the local radio button before typing a path. The cloud branch
        // clicks no radio button and fills only the CIM field, so it relies on the state the
        // dialog opens in.
        if (local) {
            v.findViewById(R.id.local_data_radio_button).performClick();
            ((TextView) v.findViewById(R.id.local_data_location_input)).setText(path);
        } else {
            ((TextView) v.findViewById(R.id.cim_input)).setText(cim);
        }
        v.findViewById(R.id.ok_action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(LocationsActivity a) {
        RecyclerView r = a.findViewById(R.id.location_recycler_view);
        // A RecyclerView creates child views only after measure and layout, and getChildAt needs
        // those views to read or click rows.
        r.measure(0, 0);
        r.layout(0, 0, 1000, 2000);
        return r;
    }

    /**
     * Here i is the child index of the laid-out row and id is the TextView inside that row.
     */
    private static String row(LocationsActivity a, int i, int id) {
        return ((TextView) list(a).getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void locationsAreAddedEditedAndDeleted() {
        LocationsActivity a = Robolectric.buildActivity(LocationsActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_locations_found_label).getVisibility());

        shadowOf(a).clickMenuItem(R.id.action_add_location);
        fill(a, "AddLocation", "Main shop", true, "127.0.0.1:8080", null);
        // Each default is the opposite of the expected value, so a missing key also fails. One
        // location leaves the flag false, and adding the second sets it.
        assertFalse(prefs.getBoolean("HasMultiLocation", true));
        shadowOf(a).clickMenuItem(R.id.action_add_location);
        fill(a, "AddLocation", "Cloud shop", false, null, "ALT-1001");
        assertTrue(prefs.getBoolean("HasMultiLocation", false));
        assertEquals(2, list(a).getAdapter().getItemCount());
        assertEquals("Local: http://127.0.0.1:8080", row(a, 0, R.id.path_label));
        assertEquals("Cloud (CIM ALT-1001)", row(a, 1, R.id.path_label));

        // Tapping a row opens the EditLocation dialog for that row.
        list(a).getChildAt(0).performClick();
        fill(a, "EditLocation", "Front shop", true, "127.0.0.1:9090", null);
        assertEquals("Front shop", row(a, 0, R.id.title_label));
        // The edited entry keeps index 0, so its new address is saved under DataPath0 with the
        // scheme added.
        assertEquals("http://127.0.0.1:9090", prefs.getString("DataPath0", ""));

        // Deleting row 0 shifts "Cloud shop" to index 0 and lowers LocationsLength to 1. With a
        // single location left, HasMultiLocation returns to false.
        list(a).getChildAt(0).findViewById(R.id.delete_location_action).performClick();
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertEquals("Cloud shop", prefs.getString("LocationName0", ""));
        assertEquals(1, prefs.getInt("LocationsLength", 0));
        assertFalse(prefs.getBoolean("HasMultiLocation", true));
    }
}
