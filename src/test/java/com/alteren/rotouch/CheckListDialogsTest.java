/*
 * Opens the checklist through CheckListActivityTest's helpers and works its dialog fragments.
 * dialog() drains the main looper so that a just-shown DialogFragment is added, then looks it up
 * by the empty tag. pickCondition lays out the conditions RecyclerView so that a row view exists
 * to click. One test marks two items bad and reopens the checklist, and the other starts the
 * camera from the selector.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The checklist's dialogs (conditions, photo selector), which bind their layouts through DataBindingUtil.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h3000dp")
public class CheckListDialogsTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private static View row(CheckListActivity a, int i) {
        return CheckListActivityTest.row(a, i);
    }

    private static String label(CheckListActivity a, int i) {
        return CheckListActivityTest.label(a, i);
    }

    private static DialogFragment dialog(CheckListActivity a) {
        // Fragment transactions run on the main looper, so until it is idled, a dialog that was
        // just shown is not yet in the fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        // The test relies on the dialogs being shown under the tag "".
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("");
    }

    /** A bad answer is picked among the item's conditions; "Leaking" requires an image, so the item's images open first. */
    @Test
    public void markBadWithConditionSaveAndReopen() throws Exception {
        CheckListActivity a = CheckListActivityTest.open();
        row(a, 3).findViewById(R.id.checklist_bad_action).performClick();
        // Condition index 1 for row 3 must set the label "Lens damaged".
        pickCondition(a, 1);
        assertEquals("Lens damaged", label(a, 3));
        row(a, 5).findViewById(R.id.checklist_bad_action).performClick();
        pickCondition(a, 1);
        // Row 5's picked condition requires an image, so the item's images screen opens for
        // CheckListID 6 before any label is set.
        IntentForResult images = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("6", images.intent.getStringExtra("CheckListID"));
        // Result code 2 with HasImage true for row 5 completes the answer.
        shadowOf(a).receiveResult(images.intent, 2, new Intent().putExtra("HasImage", true).putExtra("ItemNumber", 5));
        assertEquals("Leaking", label(a, 5));
        CheckListActivityTest.leave(a);

        a = CheckListActivityTest.open();
        assertEquals("Lens damaged", label(a, 3));
        assertEquals("Leaking", label(a, 5));
    }

    private static void pickCondition(CheckListActivity a, int i) {
        RecyclerView rv = dialog(a).getDialog().findViewById(R.id.checklist_conditions_recycler_view);
        // A RecyclerView binds view holders only during layout; AT_MOST 2000 lets it take its
        // wrapped height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 800, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        // The click's follow-up work runs on the main looper, so it is drained before the label is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With camera and gallery allowed, the vehicle-image button offers both; the camera writes to a file of the app. */
    @Test
    public void vehiclePhotoFromTheSelector() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Each test gets new app directories, so FileProvider's cached paths are cleared before
        // the camera file URI is made.
        CheckListImagesActivityTest.clearFileProviderCache();
        CheckListActivity a = CheckListActivityTest.open();
        a.findViewById(R.id.addVehicleImageButton).performClick();
        dialog(a).getDialog().findViewById(R.id.camera_label).performClick();
        IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // 106 is the request code that CheckListActivityTest feeds back with the photo.
        assertEquals(106, camera.requestCode);
    }
}
