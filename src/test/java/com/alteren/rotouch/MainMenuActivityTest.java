/*
 * Tests the main menu reached through a real sign-in against TestServer. signIn drives
 * LoginActivity, waits for it to finish, and builds MainMenuActivity from the intent that login
 * started, so the menu reads the preferences the login wrote. The helpers read tile headings from
 * the SimpleListAdapter and the short class name of the next started activity, and that read
 * consumes the intent. Notification permission is granted before each test. The tests cover the
 * tiles each user's rights show, where each tile and menu item leads, logout and the daily login
 * check, location switching with auto-login, and the about and exit dialogs.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alteren.rotouch.data.model.LocationData;
import com.alteren.rotouch.ui.adapters.SimpleListAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    private TestServer shop;
    private final SharedPreferences prefs = TestServer.prefs();

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /** Signs in on the login screen and opens the main menu it asks for. */
    private MainMenuActivity signIn(Intent loginIntent, String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        // A null user skips typing, for intents whose AutoLogin extra makes the login screen sign
        // in by itself.
        if (user != null) {
            ((TextView) login.findViewById(R.id.username)).setText(user);
            ((TextView) login.findViewById(R.id.password)).setText(password);
            login.findViewById(R.id.email_sign_in_button).performClick();
        }
        TestServer.waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The test fails here if login ended anywhere else. The same intent, with its extras, is
        // then used to build the menu.
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
    }

    private static RecyclerView tiles(MainMenuActivity a) {
        RecyclerView r = a.findViewById(R.id.main_menu_recycler_view);
        // Measuring and laying out give the RecyclerView child views, so tiles can be clicked by
        // position.
        r.measure(0, 0);
        r.layout(0, 0, 1000, 3000);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static List<String> headings(MainMenuActivity a) {
        List<String> h = new ArrayList<>();
        // Headings come from the adapter's items, not from views, so the list includes every tile
        // whether or not it is laid out.
        for (MainMenuActivity.MainMenu m : ((SimpleListAdapter<MainMenuActivity.MainMenu>) tiles(a).getAdapter()).getItems())
            h.add(m.getHeading());
        return h;
    }

    private static String started(MainMenuActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // The short class name is relative to the app package, for example ".TimeClockActivity". A
        // null result means nothing was started.
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void eachUserSeesTheTilesTheirRightsGive() throws Exception {
        MainMenuActivity a = signIn(null, "maria", "wrench1");
        // The stored user name "maria" is greeted with its first letter capitalised.
        assertEquals("Hey, Maria", ((TextView) a.findViewById(R.id.MainMenuUserLabel)).getText().toString());
        assertEquals(List.of("Work In Progress", "Estimates In Progress", "New Repair Order", "New Estimate", "Time Clock",
                "Shop Pulse"), headings(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.chat_fab).getVisibility());

        a = signIn(null, "jake", "tech123");
        // jake's flags "110010" leave three tiles. sam's "111110" drops only Shop Pulse, and the
        // chat button is hidden for sam.
        assertEquals(List.of("Work In Progress", "Estimates In Progress", "Time Clock"), headings(a));
        a = signIn(null, "sam", "writer1");
        assertEquals(List.of("Work In Progress", "Estimates In Progress", "New Repair Order", "New Estimate", "Time Clock"), headings(a));
        assertEquals(View.GONE, a.findViewById(R.id.chat_fab).getVisibility());

        // no rights: the no-permission label; a short name is greeted as stored
        prefs.edit().putString("AllowWIP", "0").putString("AllowEIP", "0").putString("AllowRO", "0").putString("AllowEST", "0")
                .putString("AllowTimeClock", "0").putString("UserName", "al").commit();
        // Built with no intent, the menu reads the edited preferences directly. AllowPulse is
        // already "0" from sam's sign-in.
        a = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_permission_label).getVisibility());
        assertEquals("Hey, al", ((TextView) a.findViewById(R.id.MainMenuUserLabel)).getText().toString());
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        MainMenuActivity a = signIn(null, "maria", "wrench1");
        // The expected screen for each tile position in maria's order. While TechView is "1", both
        // progress tiles open TechViewTechsActivity, and both new-order tiles open
        // NewROEstimateActivity.
        String[] screens = {".TechViewTechsActivity", ".TechViewTechsActivity", ".NewROEstimateActivity",
                ".NewROEstimateActivity", ".TimeClockActivity", ".ShopPulseActivity"};
        for (int i = 0; i < screens.length; i++) {
            tiles(a).getChildAt(i).performClick();
            assertEquals(screens[i], started(a));
        }
        a.findViewById(R.id.chat_fab).performClick();
        assertEquals(".MessangerActivity", started(a));
        // The roview menu item switches TechView to "0", after which the first tile opens ShowWIP
        // instead.
        shadowOf(a).clickMenuItem(R.id.action_roview);
        assertEquals("0", prefs.getString("TechView", ""));
        tiles(a).getChildAt(0).performClick();
        assertEquals(".ShowWIP", started(a));
        shadowOf(a).clickMenuItem(R.id.action_settings);
        assertEquals(".SettingsActivity", started(a));
        shadowOf(a).clickMenuItem(R.id.action_multipleconnections);
        assertEquals(".LocationsActivity", started(a));

        a = signIn(null, "jake", "tech123");
        tiles(a).getChildAt(0).performClick();
        // For jake, the same first tile opens the customer tech view.
        assertEquals(".ui.techviewcustomer.TechViewCustomerActivity", started(a));

        RecyclerView r = tiles(a);
        r.getAdapter().notifyDataSetChanged();   // a tile tapped while the list updates opens nothing
        r.getChildAt(0).performClick();
        assertNull(started(a));
    }

    @Test
    public void logoutEndsTheSessionAndTheDailyCheckAsksForLogin() throws Exception {
        MainMenuActivity a = signIn(null, "sam", "writer1");
        shadowOf(a).clickMenuItem(R.id.action_logout);
        // Logout clears LastLoggedIn to an empty string; the "?" default shows the key was
        // written, not missing.
        assertEquals(".LoginActivity", started(a));
        assertEquals("", prefs.getString("LastLoggedIn", "?"));

        // In central mode, logout also revokes the token on the server. That happens
        // asynchronously, so the test waits with peekNextStartedActivity, which does not consume
        // the intent.
        prefs.edit().putBoolean("UseCentralServices", true).putString("CIM", "ALT-1001").putBoolean("Advanced", true)
                .putString("CloudPath", shop.server.cloudUrl()).putString("ImagePath", shop.server.imageUrl()).commit();
        a = signIn(null, "maria", "wrench1");
        String token = prefs.getString("Token", "");
        assertEquals("maria", shop.server.data().tokenUser(token));
        shadowOf(a).clickMenuItem(R.id.action_logout);
        // The lambda can only capture an effectively final variable, and a is reassigned, so it
        // captures this copy instead.
        MainMenuActivity menu = a;
        TestServer.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(".LoginActivity", started(a));
        assertNull(shop.server.data().tokenUser(token));

        // A LastLoggedIn date in the past makes a directly opened menu send the user back to
        // login.
        prefs.edit().putString("LastLoggedIn", "2020-01-01").commit();
        a = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertEquals(".LoginActivity", started(a));
    }

    @Test
    public void switchingLocationSignsInAgainThere() throws Exception {
        Utility util = new Utility(RuntimeEnvironment.getApplication());
        ArrayList<LocationData> locations = new ArrayList<>();
        // Only the second location points at the test server, so the switch must pick index 1 for
        // the new sign-in to reach it.
        locations.add(new LocationData("Main shop", "http://127.0.0.1:1", null, null, null, true, false));
        locations.add(new LocationData("Second shop", shop.server.baseUrl(), null, null, null, true, false));
        util.saveLocations(locations);
        MainMenuActivity a = signIn(null, "jake", "tech123");
        shadowOf(a).clickMenuItem(R.id.action_locations);
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Choosing item 1 stores "Second shop" as CurrentLocation and starts LoginActivity with
        // AutoLogin set.
        shadowOf(d).clickOnItem(1);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertTrue(login.getBooleanExtra("AutoLogin", false));
        assertEquals("Second shop", prefs.getString("CurrentLocation", ""));

        // Passing that intent with no user lets the login screen sign in by itself at the new
        // location.
        a = signIn(login, null, null);
        assertEquals("jake", shop.server.data().tokenUser(prefs.getString("Token", "")));
        assertEquals("Location: Second shop", ((TextView) a.findViewById(R.id.location_name_label)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionsAndBackAsksFirst() throws Exception {
        MainMenuActivity a = signIn(null, "sam", "writer1");
        shadowOf(a).clickMenuItem(R.id.action_about);
        String text = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
        // The about message must contain both the app version line and the data server version
        // line.
        assertTrue(text, text.contains("Version 1.0\nData Server 20"));
        // Back shows an exit confirmation instead of finishing. The activity finishes only after
        // the positive button is clicked and the looper is idled.
        a.onBackPressed();
        assertEquals("Are you sure you want to exit?", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
        assertTrue(!a.isFinishing());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
