/*
 * Checks that MediaHandler, held by a PickFragment with no view, launches the camera, gallery and
 * video recorder intents and reports the chosen URI through its callback. Each case takes the next
 * started activity from the shadow and answers it with receiveResult. It then idles the main
 * looper before reading picked. pick() is also the fixture for MediaHandlerDialogsTest, so it has
 * to leave host set and the fragment committed.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import com.alteren.rotouch.utils.MediaHandler;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The shared photo and video flow of the fragments: MediaHandler sends the camera, gallery and
 * recorder intents, and the host answers them as the launcher does, with the files in stubs/device/.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaHandlerTest {

    /**
     * picked stays null until the handler's callback runs, and after that it holds the last URI
     * reported.
     */
    public static class PickFragment extends Fragment {
        MediaHandler handler;
        Uri picked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Built in onCreate because getParentFragmentManager throws before the fragment is
            // attached; the lambda returns Unit.INSTANCE because the callback is a Kotlin function
            // type.
            handler = new MediaHandler(this, getParentFragmentManager(), uri -> { picked = uri; return Unit.INSTANCE; });
        }
    }

    /**
     * Set by pick() and read both here and by MediaHandlerDialogsTest.
     */
    WebViewActivity host;

    PickFragment pick() throws Exception {
        // FileProvider keeps its paths in a static cache, which would point into an earlier test's files.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        host = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "about:blank")).setup().get();
        PickFragment f = new PickFragment();
        // commitNow runs the transaction at once, so onCreate has already run and handler is set
        // when pick() returns.
        host.getSupportFragmentManager().beginTransaction().add(f, "pick").commitNow();
        return f;
    }

    @Test
    public void cameraGalleryAndRecorderAnsweredByTheHost() throws Exception {
        PickFragment f = pick();
        byte[] photo = Files.readAllBytes(Path.of("stubs/device/camera.jpg"));

        // Granted permissions lead straight on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A one-element array lets the lambda set a flag, since locals captured by a lambda must
        // be effectively final.
        boolean[] granted = {false};
        f.handler.requestPermissions(new String[]{Manifest.permission.CAMERA}, R.string.file_and_camera_message, false,
                () -> { granted[0] = true; return Unit.INSTANCE; });
        // This is asserted without idling the looper, so with the permission held the callback
        // runs inside requestPermissions itself.
        assertTrue(granted[0]);

        // A cancelled capture reports nothing.
        f.handler.openCamera();
        // The result is cancelled with null data, and picked must stay null.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(f.picked);

        // Camera: the host writes its photo into EXTRA_OUTPUT; the handler reports that file.
        f.handler.openCamera();
        ShadowActivity.IntentForResult cam = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        // The camera result comes back with no data intent, so the photo reaches the handler only
        // through the file at this URI, and the test writes it there first.
        Uri out = cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = host.getContentResolver().openOutputStream(out)) {
            os.write(photo);
        }
        shadowOf(host).receiveResult(cam.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(out, f.picked);
        try (InputStream in = host.getContentResolver().openInputStream(f.picked)) {
            // Reading the same bytes back shows that the reported URI resolves to the file that
            // was written.
            assertArrayEquals(photo, in.readAllBytes());
        }

        // Gallery and recorder: the host answers the picked file's URI.
        f.handler.openGallery();
        ShadowActivity.IntentForResult gal = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gal.intent.getAction());
        // The file URI is built from the absolute path, so it compares equal to the URI the
        // handler reports from the result's data.
        Uri file = Uri.fromFile(Path.of("stubs/device/camera.jpg").toAbsolutePath().toFile());
        shadowOf(host).receiveResult(gal.intent, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(file, f.picked);

        f.handler.openVideoRecorder();
        ShadowActivity.IntentForResult rec = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, rec.intent.getAction());
        // If the extra were missing, getIntExtra would return its default of 0, so 60 shows the
        // recorder limit is set.
        assertEquals(60, rec.intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        Uri video = Uri.fromFile(Path.of("stubs/device/recording.mp4").toAbsolutePath().toFile());
        shadowOf(host).receiveResult(rec.intent, Activity.RESULT_OK, new Intent().setData(video));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(video, f.picked);
    }
}
