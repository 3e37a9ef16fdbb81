/*
 * Drives NewROEstimateActivity under Robolectric by opening it with an ROType extra, typing into
 * one search field, clicking that field's button and reading the intent the click started. The two
 * helpers hold that sequence, so each test only picks the field, the button and the text. A null
 * intent from a search means the screen refused to start anything.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The new RO / estimate search screen: its searches and what it refuses. */
@RunWith(RobolectricTestRunner.class)
public class NewROEstimateActivityTest {
    /**
     * Builds the activity from an intent that carries only the ROType extra; setup() takes it
     * through create, start and resume, so its views exist before any text is typed.
     */
    private static NewROEstimateActivity open(String roType) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewROEstimateActivity.class).putExtra("ROType", roType);
        return Robolectric.buildActivity(NewROEstimateActivity.class, i).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what its own
     * click started, or null when nothing was started.
     */
    private static Intent search(NewROEstimateActivity a, int input, int button, String text) {
        ((EditText) a.findViewById(input)).setText(text);
        a.findViewById(button).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void searchesOpenTheirListsWithSevenDigitPhonesFormatted() {
        // With ROType "E" the action bar is expected to show the new-estimate title, and the same
        // ROType must be passed on to the customer list.
        NewROEstimateActivity a = open("E");
        assertEquals(a.getString(R.string.new_estimate), a.getSupportActionBar().getTitle().toString());
        Intent phone = search(a, R.id.phone_input_edittext, R.id.phone_search_image_button, "5551234");
        assertEquals(CustomerListActivity.class.getName(), phone.getComponent().getClassName());
        // Seven typed digits, 5551234, are expected to reach the list hyphenated after the third
        // digit as 555-1234, under search type "P".
        assertEquals("555-1234", phone.getStringExtra("SearchValue"));
        assertEquals("P", phone.getStringExtra("SearchType"));
        assertEquals("E", phone.getStringExtra("ROType"));

        // A VIN search passes its text through unchanged, under type "V", to VehicleListActivity
        // instead of the customer list.
        Intent vin = search(a, R.id.vin_input_edittext, R.id.vin_search_image_button, "JU123456");
        assertEquals(VehicleListActivity.class.getName(), vin.getComponent().getClassName());
        assertEquals("V", vin.getStringExtra("SearchType"));
        assertEquals("JU123456", vin.getStringExtra("SearchValue"));
    }

    @Test
    public void emptySearchIsRefused() {
        NewROEstimateActivity a = open("R");
        // Both empty searches must start nothing; only the latest toast is checked, so it holds
        // the refusal message from the license search.
        assertNull(search(a, R.id.name_input_edittext, R.id.name_search_image_button, ""));
        assertNull(search(a, R.id.license_input_edittext, R.id.license_search_image_button, ""));
        assertEquals(a.getString(R.string.enter_more_information), ShadowToast.getTextOfLatestToast());
    }
}
