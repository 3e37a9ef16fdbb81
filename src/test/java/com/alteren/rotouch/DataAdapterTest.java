/*
 * Runs DataAdapter against a fresh TestServer for each test and checks the three values its
 * callback hands back. Each test points the prefs at a server, makes one GET through call(), and
 * reads the response, error and tag captured in reply. setUp starts the server and tearDown stops
 * it, so no test sees another's server.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DataAdapter's own rules: local and central URLs, the central headers, a 401 body, an unreachable server. */
@RunWith(RobolectricTestRunner.class)
public class DataAdapterTest {
    private TestServer shop;
    /**
     * Holds the callback's response, error and tag in that order; it stays null until the callback
     * has run.
     */
    private String[] reply;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private void call(String path) throws Exception {
        // Cleared first so the wait below cannot be satisfied by a previous call's reply.
        reply = null;
        new DataAdapter(RuntimeEnvironment.getApplication(), (response, error, tag) -> reply = new String[] {response, error, tag})
                .execute(path, "GET", "", "Tag");
        TestServer.waitFor(() -> reply != null);
    }

    /**
     * Turns on central services and points the cloud and image paths at this test's server, with
     * the given CIM and token.
     */
    private void central(String token, String cim) {
        TestServer.prefs().edit().putBoolean("UseCentralServices", true).putBoolean("Advanced", true)
                .putString("CloudPath", shop.server.cloudUrl()).putString("ImagePath", shop.server.imageUrl())
                .putString("CIM", cim).putString("Token", token).commit();
    }

    @Test
    public void localPathAndTag() throws Exception {
        call("TCStatus/E102/sam");
        assertTrue(reply[0], reply[0].contains("\"PunchedIn\":\"false\""));
        assertNull(reply[1]);
        assertEquals("Tag", reply[2]);
    }

    @Test
    public void centralSendsCimAndToken() throws Exception {
        central(shop.server.data().issueToken("sam"), "ALT-1001");
        call("TCStatus/E102/sam");
        assertTrue(reply[0], reply[0].contains("\"PunchedIn\":\"false\""));

        // A token the server never issued gives a 401 that arrives in the response body, with the
        // error left null.
        central("not-handed-out", "ALT-1001");
        call("TCStatus/E102/sam");
        assertTrue(reply[0], reply[0].contains("401"));
        assertNull(reply[1]);

        // A valid token with an empty CIM is also refused with 401.
        central(shop.server.data().issueToken("sam"), "");
        call("TCStatus/E102/sam");
        assertTrue(reply[0], reply[0].contains("401"));
    }

    @Test
    public void unreachableServerGivesItsError() throws Exception {
        // With the server stopped before the call, the response is empty and the error carries the
        // adapter's fixed message.
        shop.stop();
        call("TCStatus/E102/sam");
        assertEquals("", reply[0]);
        assertEquals("Unable to retrieve data.", reply[1]);
    }
}
