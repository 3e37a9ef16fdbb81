/*
 * Tests the sign-in screen against a local TestServer that is started before each test and stopped
 * after it. signIn fills the form, then polls with TestServer.waitFor until the activity finishes
 * or a toast appears, because the login request completes off the main thread. opensMainMenu then
 * inspects the intent the screen started. All tests share the preferences from TestServer.prefs()
 * and confirm a stored token by asking the server's data which user it belongs to. Some tests
 * clear preferences or stop and restart the server to reach the first-run and offline paths.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import com.alteren.rotouch.utils.SecurePreferences;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * This field is reassigned when a test stops and restarts the server, so tearDown always stops
     * the current instance.
     */
    private TestServer shop;
    private final SharedPreferences prefs = TestServer.prefs();

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the user and password, taps Sign In and waits for the main menu or a message. */
    private LoginActivity signIn(String user, String password) throws Exception {
        // A null intent opens the screen as a plain launch, with no extras such as AutoLogin.
        LoginActivity a = open(null);
        ((TextView) a.findViewById(R.id.username)).setText(user);
        ((TextView) a.findViewById(R.id.password)).setText(password);
        a.findViewById(R.id.email_sign_in_button).performClick();
        // The wait ends on either outcome: finishing means the main menu was started, and a toast
        // means an error message was shown. The caller must check which one happened.
        TestServer.waitFor(() -> a.isFinishing() || ShadowToast.getLatestToast() != null);
        return a;
    }

    private static boolean opensMainMenu(LoginActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // The main menu counts only if it was started with FLAG_ACTIVITY_CLEAR_TASK.
        // getNextStartedActivity consumes the intent, so a second call sees the next started
        // activity, not this one.
        return next != null && next.getComponent().getClassName().equals("com.alteren.rotouch.MainMenuActivity")
                && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
    }

    @Test
    public void eachUserSignsInWithTheirRights() throws Exception {
        // The last column holds one 0/1 flag for each name in allow, in order. For example, jake's
        // "110010" expects AllowWIP "1", AllowEIP "1", AllowRO "0", AllowEST "0", AllowTimeClock
        // "1" and AllowPulse "0".
        String[][] users = {
                // user, password, TechID, EmployeeID, LimitTech, hideCustomerInfo, TechView, WIP EIP RO EST clock pulse
                {"maria", "wrench1", "T2", "E100", "0", "0", "1", "111111"},
                {"jake", "tech123", "T1", "E101", "1", "1", "1", "110010"},
                {"sam", "writer1", "", "E102", "0", "0", "0", "111110"}};
        String[] allow = {"AllowWIP", "AllowEIP", "AllowRO", "AllowEST", "AllowTimeClock", "AllowPulse"};
        for (String[] u : users) {
            LoginActivity a = signIn(u[0], u[1]);
            assertTrue(u[0], opensMainMenu(a));
            assertEquals(u[0], prefs.getString("UserName", ""));
            assertEquals(u[0], prefs.getString("username", ""));
            // The "?" default separates sam's stored empty TechID from a key that was never
            // written.
            assertEquals(u[2], prefs.getString("TechID", "?"));
            assertEquals(u[3], prefs.getString("EmployeeID", ""));
            assertEquals(u[4], prefs.getString("LimitTech", ""));
            assertEquals(u[5], prefs.getString("hideCustomerInfo", ""));
            assertEquals(u[6], prefs.getString("TechView", ""));
            for (int i = 0; i < allow.length; i++)
                assertEquals(u[0] + " " + allow[i], String.valueOf(u[7].charAt(i)), prefs.getString(allow[i], ""));
            // The server maps the stored token back to its user, which shows that the token is a
            // live one issued for this sign-in.
            assertEquals(u[0], shop.server.data().tokenUser(prefs.getString("Token", "")));
            // The password is read back through SecurePreferences, not from the plain preferences.
            assertEquals(u[1], SecurePreferences.INSTANCE.getPassword(a));
        }
        // These keys are checked once after the loop and hold the same values whichever user
        // signed in last.
        assertEquals("TX", prefs.getString("DefaultState", ""));
        assertEquals("1001", prefs.getString("LocationID", ""));
        assertEquals(LoginActivity.today(), prefs.getString("LastLoggedIn", ""));
        // StayLoggedIn stays "0" because the stay-logged-in checkbox is never ticked in this test.
        assertEquals("0", prefs.getString("StayLoggedIn", ""));
        assertTrue(prefs.getBoolean("HAVE_VISITED_LOGIN", false));
    }

    @Test
    public void wrongPasswordOrNoServerShowsWhyAndStays() throws Exception {
        LoginActivity a = signIn("maria", "nope");
        // A rejected password shows a toast, starts nothing and stores no token.
        assertEquals("Wrong user name or password.", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing() && shadowOf(a).getNextStartedActivity() == null);
        assertEquals("", prefs.getString("Token", ""));

        // Clearing the earlier toast stops the next signIn from returning at once on the stale
        // message.
        ShadowToast.reset();
        shop.stop();
        a = signIn("maria", "wrench1");
        assertEquals("Unable to retrieve data.", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
        // A new server is started so that tearDown has a running instance to stop.
        shop = new TestServer();
    }

    @Test
    public void stayLoggedInGoesStraightOnForTheDay() throws Exception {
        LoginActivity a = signIn("sam", "writer1");
        assertTrue(opensMainMenu(a));
        // Without stay-logged-in, reopening the screen shows the form instead of moving on.
        a = open(null);
        assertNull(shadowOf(a).getNextStartedActivity());

        a.<android.widget.CheckBox>findViewById(R.id.cbStayLoggedIn).setChecked(true);
        a.<android.widget.CheckBox>findViewById(R.id.save_username_checkbox).setChecked(true);
        ((TextView) a.findViewById(R.id.password)).setText("writer1");
        ((TextView) a.findViewById(R.id.username)).setText("sam");
        a.findViewById(R.id.email_sign_in_button).performClick();
        LoginActivity signedIn = a;
        TestServer.waitFor(signedIn::isFinishing);
        assertEquals("1", prefs.getString("StayLoggedIn", ""));
        // With StayLoggedIn "1" and LastLoggedIn set to today, a fresh launch goes straight to the
        // main menu.
        assertTrue(opensMainMenu(open(null)));

        // Back-dating the last login makes the screen stay on the form. The user name is still
        // filled in because save_username was checked.
        prefs.edit().putString("LastLoggedIn", "2020-01-01").commit();
        a = open(null);
        assertTrue(!a.isFinishing());
        assertEquals("sam", ((TextView) a.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void autoLoginSignsInAgainAfterALocationSwitch() throws Exception {
        signIn("jake", "tech123");
        // Clearing the token and LastLoggedIn forces a real sign-in, and CurrentLocation is the
        // name the label must show.
        prefs.edit().putString("Token", "").putString("LastLoggedIn", "").putString("CurrentLocation", "Bay 2").commit();
        // With the AutoLogin extra, the screen signs in using the stored credentials without any
        // click.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("AutoLogin", true);
        LoginActivity a = open(i);
        assertEquals("Location: Bay 2", ((TextView) a.findViewById(R.id.location_name_label)).getText().toString());
        TestServer.waitFor(a::isFinishing);
        assertTrue(opensMainMenu(a));
        assertEquals("jake", shop.server.data().tokenUser(prefs.getString("Token", "")));
    }

    @Test
    public void centralModeSignInGetsTheTokenItsCallsCarry() throws Exception {
        // Central mode is switched on with a CIM, and the cloud and image URLs point at the test
        // server. The sign-in must still produce a token the server recognises.
        prefs.edit().putBoolean("UseCentralServices", true).putString("CIM", "ALT-1001").putBoolean("Advanced", true)
                .putString("CloudPath", shop.server.cloudUrl()).putString("ImagePath", shop.server.imageUrl()).commit();
        assertTrue(opensMainMenu(signIn("maria", "wrench1")));
        assertEquals("maria", shop.server.data().tokenUser(prefs.getString("Token", "")));
    }

    @Test
    public void forgotPasswordRecordsTheRequest() throws Exception {
        LoginActivity a = open(null);
        com.google.android.material.textfield.TextInputLayout name = a.findViewById(R.id.username_text_input_layout);
        // The first click with an empty name sets the required-field error. The second click, with
        // a name typed, clears the error and sends the reset request.
        a.findViewById(R.id.forgot_password_label).performClick();
        assertEquals("This field is required.", String.valueOf(name.getError()));
        ((TextView) a.findViewById(R.id.username)).setText("jake");
        a.findViewById(R.id.forgot_password_label).performClick();
        assertNull(name.getError());
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("A password reset link was sent to jake@alteren-auto.example.", ShadowToast.getTextOfLatestToast());
        // The server keeps a non-empty record showing that jake asked for a reset.
        assertTrue(!shop.server.data().user("jake").ResetRequested.isEmpty());
    }

    @Test
    public void aNewUserPointsTheAppAtTheServer() throws Exception {
        // Cleared preferences make this a first run, so the DataLocation dialog is shown once the
        // looper is idled.
        prefs.edit().clear().commit();
        LoginActivity a = open(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View v = ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("DataLocation")).requireView();
        v.findViewById(R.id.local_data_radio_button).performClick();
        ((TextView) v.findViewById(R.id.local_data_location_input)).setText("127.0.0.1:" + shop.server.port());
        v.findViewById(R.id.ok_action_button).performClick();
        // The typed host and port are stored as DataPath with the scheme added, matching the
        // server's baseUrl.
        assertEquals(shop.server.baseUrl(), prefs.getString("DataPath", ""));
        ((TextView) a.findViewById(R.id.username)).setText("sam");
        ((TextView) a.findViewById(R.id.password)).setText("writer1");
        a.findViewById(R.id.email_sign_in_button).performClick();
        TestServer.waitFor(a::isFinishing);
        assertTrue(opensMainMenu(a));
    }

    @Test
    public void theDataLocationDialogStoresCentralSettingsAndRefusesAnEmptyCim() throws Exception {
        prefs.edit().clear().commit();
        LoginActivity a = open(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View v = ((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("DataLocation")).requireView();
        // Choosing cloud with an empty CIM is refused with a toast, and central services stay off.
        v.findViewById(R.id.cloud_data_radio_button).performClick();
        v.findViewById(R.id.ok_action_button).performClick();
        assertEquals("CIM is required.", ShadowToast.getTextOfLatestToast());
        assertTrue(!prefs.getBoolean("UseCentralServices", false));

        ((TextView) v.findViewById(R.id.cim_input)).setText("ALT-1001");
        // Once a CIM is typed it is saved and central mode is turned on. With no server address
        // entered, CloudPath holds only the scheme prefix.
        v.findViewById(R.id.ok_action_button).performClick();
        assertEquals("ALT-1001", prefs.getString("CIM", ""));
        assertTrue(prefs.getBoolean("UseCentralServices", false));
        assertEquals("http://", prefs.getString("CloudPath", null));
    }
}
