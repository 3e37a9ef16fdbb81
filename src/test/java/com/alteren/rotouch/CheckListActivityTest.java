package com.alteren.rotouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import shopserver.ShopData;

/** The checklist of labor line 102 (order 1001: items 1-3 of 7 answered), opened as ChecklistFragment opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h3000dp")
public class CheckListActivityTest {
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /**
     * Position is an int extra and comes back unchanged in the result; V2001 is the vehicle whose
     * mileage and photo are checked.
     */
    static Intent checklist() {
        return new Intent().putExtra("CLID", "102").putExtra("ROType", "R").putExtra("RONumber", "1001")
                .putExtra("Title", "Multi-Point Inspection").putExtra("VehicleImage", "").putExtra("mileage", "45210")
                .putExtra("vehicleID", "V2001").putExtra("Position", 1);
    }

    static CheckListActivity open() throws Exception {
        CheckListActivity a = Robolectric.buildActivity(CheckListActivity.class, checklist()).setup().get();
        // The count reaches seven only after the items have arrived and list() has laid them out.
        TestServer.waitFor(() -> list(a).getChildCount() == 7);
        return a;
    }

    static ListView list(CheckListActivity a) {
        ListView l = a.findViewById(R.id.CheckListList);
        // A ListView creates child views only during layout, and only for rows that fit. A height
        // of 6000 px leaves room for all seven, so getChildAt(i) is row i.
        l.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 800, 6000);
        return l;
    }

    static View row(CheckListActivity a, int i) {
        return list(a).getChildAt(i);
    }

    static String label(CheckListActivity a, int i) {
        TextView t = row(a, i).findViewById(R.id.checklist_good_label);
        // A hidden label reads as "", so an unanswered or cleared item compares equal to "".
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    static Intent leave(CheckListActivity a) throws Exception {
        // Back is sent through onKeyDown, and the screen is expected to finish with result code 6.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestServer.waitFor(a::isFinishing);
        assertEquals(6, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void answerItemsSaveAndReopen() throws Exception {
        CheckListActivity a = open();
        assertEquals("Pads worn", label(a, 1));
        // Rows count from zero, so row 3 is item 4.
        row(a, 3).findViewById(R.id.checklist_good_action).performClick();
        ((EditText) row(a, 4).findViewById(R.id.comment_input_edittext)).setText("Terminals cleaned");
        Intent result = leave(a);
        assertEquals(0, result.getIntExtra("Finished", -1));   // items 5-7 still unanswered
        assertEquals(1, result.getIntExtra("Position", -1));
        // The JSON extra carries IncompleteCL as a string: "1" here with items 5-7 unanswered, and
        // "0" once all seven are answered.
        assertTrue(result.getStringExtra("JSON").contains("\"IncompleteCL\":\"1\""));

        a = open();
        assertEquals("Good", label(a, 3));
        assertEquals("Terminals cleaned", ((EditText) row(a, 4).findViewById(R.id.comment_input_edittext)).getText().toString());
        // Rows 4-6 were unanswered, and the comment already typed on row 4 must survive its
        // answer.
        for (int i = 4; i < 7; i++) row(a, i).findViewById(R.id.checklist_good_action).performClick();
        result = leave(a);
        assertEquals(1, result.getIntExtra("Finished", -1));
        assertTrue(result.getStringExtra("JSON").contains("\"IncompleteCL\":\"0\""));
        // Item "5" is row 4, and its comment is checked on the server's labor record.
        assertEquals("Terminals cleaned", ShopData.answer(shop.server.data().labor("102").labor.Checklist, "5").Comments);
    }

    /** Tires requires an image: with none, "good" first opens the item's images; an image there marks it good. */
    @Test
    public void itemRequiringAnImage() throws Exception {
        CheckListActivity a = open();
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.image_required_label).getVisibility());
        row(a, 0).findViewById(R.id.checklist_good_action).performClick();   // "Good" again clears the answer
        assertEquals("", label(a, 0));
        row(a, 0).findViewById(R.id.checklist_good_action).performClick();
        // With no image yet, the second Good starts CheckListImagesActivity for item 1 instead of
        // answering.
        IntentForResult images = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CheckListImagesActivity.class.getName(), images.intent.getComponent().getClassName());
        assertEquals("1", images.intent.getStringExtra("CheckListID"));
        // Result code 2 with HasImage true and ItemNumber 0 answers row 0 as Good and hides its
        // image-required label.
        shadowOf(a).receiveResult(images.intent, 2, new Intent().putExtra("HasImage", true).putExtra("ItemNumber", 0));
        assertEquals("Good", label(a, 0));
        assertEquals(View.INVISIBLE, row(a, 0).findViewById(R.id.image_required_label).getVisibility());
    }

    /** Turned before the items arrive: the new screen asks for them again; an item without HasImages still shows. */
    @Test
    public void recreatedBeforeTheItemsArriveAndAnItemWithoutHasImages() throws Exception {
        List<Runnable> requests = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(requests::add);   // the requests wait until the screen has turned
        // recreate() right after setup() destroys the first screen while its item request is still
        // queued, so the new screen has to ask for the items itself.
        CheckListActivity a = Robolectric.buildActivity(CheckListActivity.class, checklist()).setup().recreate().get();
        // All queued requests, the first screen's included, run only after the new screen exists.
        requests.forEach(Runnable::run);
        TestServer.waitFor(() -> list(a).getChildCount() == 7);

        // This reply's item has RequireImage "1" and a checked Good condition but no HasImages
        // field, and Good must still show as its label.
        a.onDataAdapterComplete("[{\"ID\":\"1\",\"Title\":\"Horn\",\"CheckImage\":\"\",\"Comments\":\"\","
                + "\"Conditions\":[{\"Condition\":\"Good\",\"Checked\":\"true\",\"RequireImage\":\"1\"}]}]", null, "");
        assertEquals("Good", label(a, 0));
    }

    /** Central mode: the mileage row shows; a new mileage is sent at once and comes back in the result. */
    @Test
    public void mileageUpdated() throws Exception {
        String base = shop.server.baseUrl();
        // Central mode with Advanced on uses the stored CloudPath and ImagePath, and the token
        // comes from the server's data.
        TestServer.prefs().edit().putBoolean("UseCentralServices", true).putString("CloudPath", base + "/cloud")
                .putString("ImagePath", base + "/images").putBoolean("Advanced", true).putString("CIM", "ALT-1001")
                .putString("Token", shop.server.data().issueToken("maria")).commit();
        CheckListActivity a = open();
        TextView mileage = a.findViewById(R.id.mileageLabel);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mileage_layout).getVisibility());
        // The mileage extra "45210" is shown grouped as "45,210".
        assertEquals("45,210", mileage.getText().toString());
        mileage.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.mileage)).setText("46,002");
        // The typed "46,002" is stored on the vehicle without grouping, as "46002", and the same
        // value comes back in the result.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> "46002".equals(shop.server.data().vehicle("V2001").Mileage));
        assertEquals("46002", leave(a).getStringExtra("mileage"));
    }

    /** The camera's picture goes to the preview as a vehicle photo; its result turns the button to "update". */
    @Test
    public void vehiclePhoto() throws Exception {
        CheckListActivity a = open();
        Button button = a.findViewById(R.id.addVehicleImageButton);
        assertEquals(a.getString(R.string.add_vehicle_image_symbol), button.getText().toString());
        // The photo is placed in the app's external files dir, and the static CameraCaptureFile is
        // pointed at it, as a camera would have left it.
        Files.write(Path.of(a.getExternalFilesDir(null).getPath(), "car.jpg"), Files.readAllBytes(Path.of("stubs/device/camera.jpg")));
        CheckListActivity.CameraCaptureFile = a.getExternalFilesDir(null).getPath() + "/car.jpg";
        // Request code 106 with RESULT_OK starts the preview with VehicleImage "1".
        a.onActivityResult(106, Activity.RESULT_OK, null);
        IntentForResult preview = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("1", preview.intent.getStringExtra("VehicleImage"));
        PreviewImageActivity p = Robolectric.buildActivity(PreviewImageActivity.class, preview.intent).setup().get();
        p.findViewById(R.id.save_vehicle_action).performClick();
        TestServer.waitFor(p::isFinishing);
        // The preview's result turns the button text to update, and leaving returns the image name
        // now on vehicle V2001.
        shadowOf(a).receiveResult(preview.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals(a.getString(R.string.update_vehicle_image), button.getText().toString());
        assertEquals(shop.server.data().vehicle("V2001").VehicleImage, leave(a).getStringExtra("VehicleImage"));
    }
}
