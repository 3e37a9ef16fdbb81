/*
 * Opens EULAActivity with a server running and checks that it loads eula.htm from the server's
 * base URL. Once the page has finished, a script mentioning EULAPrint is loaded. The first button
 * asks for agreement in a dialog and leaves the activity open, and the second button finishes it.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EULAActivityTest {

    @Test
    public void loadsTheLicencePageFromTheDataLocation() throws Exception {
        TestServer shop = new TestServer();
        try {
            EULAActivity a = Robolectric.buildActivity(EULAActivity.class).setup().get();
            WebView web = a.findViewById(R.id.eula_view);
            assertEquals(shop.server.baseUrl() + "/rowrest/eula.htm", shadowOf(web).getLastLoadedUrl());
            // The shadow WebView does not fire its client's callbacks itself, so onPageFinished is
            // called by hand to make the activity load its script.
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            assertTrue(shadowOf(web).getLastLoadedUrl().contains("getElementById('EULAPrint')"));

            // The button row is taken as the WebView's parent's second child, so a change in
            // layout order breaks these indexes.
            ViewGroup buttons = (ViewGroup) ((ViewGroup) web.getParent()).getChildAt(1);
            buttons.getChildAt(0).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("You cannot run this software without agreeing to the license.", shadowOf(dialog).getMessage().toString());
            // Confirming the dialog only dismisses it and does not finish the activity.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(a.isFinishing());

            buttons.getChildAt(1).performClick();
            assertTrue(a.isFinishing());
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave it
            // running.
            shop.stop();
        }
    }
}
