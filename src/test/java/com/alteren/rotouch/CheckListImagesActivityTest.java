package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import androidx.core.content.FileProvider;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckListImagesActivityTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        clearFileProviderCache();
    }

    /** FileProvider keeps the paths it read in a static cache, but each test has new app directories. */
    static void clearFileProviderCache() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private static int rows(CheckListImagesActivity a) {
        ListView list = a.findViewById(R.id.CLImagesList);
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** As CheckListActivity opens it for the Brakes item (row 1) of the inspection on labor line 102. */
    @Test
    public void takePictureThenDeleteOne() throws Exception {
        Intent in = new Intent().putExtra("CLID", "102").putExtra("ROType", "R").putExtra("CheckListID", "2")
                .putExtra("RONumber", "1001").putExtra("ItemNumber", 1);
        CheckListImagesActivity a = Robolectric.buildActivity(CheckListImagesActivity.class, in).setup().get();
        TestServer.waitFor(() -> rows(a) == 1);

        // The camera stand-in writes its photo where the app asked and answers OK.
        a.TakePicture(null);
        IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Files.copy(Path.of("stubs/device/camera.jpg"), Path.of(CheckListImagesActivity.CameraCaptureFile));
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);

        IntentForResult preview = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("2", preview.intent.getStringExtra("CheckListID"));
        PreviewImageActivity p = Robolectric.buildActivity(PreviewImageActivity.class, preview.intent).setup().get();
        ((EditText) p.findViewById(R.id.comment_input_edittext)).setText("Rear pads");
        p.findViewById(R.id.save_ro).performClick();
        TestServer.waitFor(p::isFinishing);
        shadowOf(a).receiveResult(preview.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        TestServer.waitFor(() -> rows(a) == 2);

        ListView list = a.findViewById(R.id.CLImagesList);
        list.getAdapter().getView(0, null, list).findViewById(R.id.CLImagesItemDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> rows(a) == 1);
        assertTrue(shop.server.data().Images.stream().noneMatch(i -> "3101".equals(i.ImageID)));
        assertEquals("Rear pads", ((DataClasses.ImageData) list.getAdapter().getItem(0)).Description);

        shadowOf(a).clickMenuItem(android.R.id.home);
        assertEquals(2, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("HasImage", false));
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("ItemNumber", -1));
    }

    /** Preview "edit" (7) opens the editor, the editor's new picture (9) goes back to the preview, the viewer's "edit" (8) edits a saved one. */
    @Test
    public void editResultsLoop() throws Exception {
        Intent in = new Intent().putExtra("CLID", "102").putExtra("ROType", "R").putExtra("CheckListID", "2")
                .putExtra("RONumber", "1001").putExtra("ItemNumber", 1);
        CheckListImagesActivity a = Robolectric.buildActivity(CheckListImagesActivity.class, in).setup().get();
        a.onActivityResult(101, 7, new Intent().putExtra("Caption", "Rear pads"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("ImageID"));
        assertEquals("Rear pads", next.getStringExtra("Caption"));

        a.onActivityResult(101, 9, new Intent().putExtra("Caption", "Rear pads, marked"));
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("CheckListID"));
        assertEquals("Rear pads, marked", next.getStringExtra("Caption"));

        a.onActivityResult(1, 8, new Intent().putExtra("ImageID", "img3101.jpg").putExtra("Desc", "Front pad thickness"));
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("img3101.jpg", next.getStringExtra("ImageID"));
    }
}
