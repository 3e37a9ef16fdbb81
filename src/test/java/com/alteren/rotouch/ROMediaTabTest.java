/*
 * Checks that ROActivity's media tab lists the order's items and gains one after a photo is picked
 * and saved. It reuses an ROActivityTest instance for the server, the settings and the tab and
 * relay helpers. The flow runs from the gallery button, through a faked gallery result, to the
 * preview screen's save, and then a relay back to the tab.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.alteren.rotouch.ui.ro.ROActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The repair order's media tab: its lists (item_images, bound through DataBindingUtil) and a photo added. */
@RunWith(RobolectricTestRunner.class)
public class ROMediaTabTest {
    /**
     * Gives this test its own server through ROActivityTest's setUp and tearDown, which are called
     * by hand because JUnit runs them only for that class's own tests.
     */
    private final ROActivityTest ro = new ROActivityTest();

    @Before
    public void setUp() throws Exception {
        ro.setUp();
    }

    @After
    public void tearDown() {
        ro.tearDown();
    }

    @Test
    public void mediaListedAndPhotoAdded() throws Exception {
        ROActivity a = ro.open("1001");
        View v = ROActivityTest.tab(a, 4, t -> count(t, R.id.ro_est_recycler_view) > 0);
        int before = count(v, R.id.ro_est_recycler_view);
        // Permissions are granted before the gallery button is clicked, so the click opens the
        // picker instead of asking for permission.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.CAMERA);
        v.findViewById(R.id.gallery_action).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        // Fakes the picker returning an image file, which is expected to lead the activity to
        // start the preview screen for the same order.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(
                java.nio.file.Path.of("stubs/device/camera.jpg").toAbsolutePath().toFile())));
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent toPreview = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals("1001", toPreview.getStringExtra("RONumber"));
        PreviewImageActivity p = Robolectric.buildActivity(PreviewImageActivity.class, toPreview).setup().get();
        ((TextView) p.findViewById(R.id.comment_input_edittext)).setText("Worn belt");
        p.findViewById(R.id.save_ro).performClick();
        TestServer.waitFor(p::isFinishing);
        ROActivityTest.relay(p, a);
        // The recycler is polled until it has exactly one item more than before, so an item added
        // twice would also fail.
        TestServer.waitFor(() -> count(v, R.id.ro_est_recycler_view) == before + 1);
    }

    private static int count(View v, int recycler) {
        androidx.recyclerview.widget.RecyclerView r = v.findViewById(recycler);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

}
