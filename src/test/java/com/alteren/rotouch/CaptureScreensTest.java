/*
 * Drives the picture, video, signature, estimate-authorization, web and video-viewer screens under
 * Robolectric and checks two things for each: the result code the screen finishes with, and what
 * reached the shop server's data. setUp starts a TestServer and writes the camera photo into the
 * app file myImage before each test, and tearDown stops the server. The helpers start an activity
 * from extra pairs, fetch server paths over HTTP, draw one stroke on a view and wait for an
 * activity to finish. Several tests chain screens by handing one screen's result intent to the
 * next, as the callers do.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import shopserver.ShopData;

/** The capture and viewing screens against the shop server stand-in, each started with its callers' extras. */
@RunWith(RobolectricTestRunner.class)
public class CaptureScreensTest {
    /**
     * A new server is made for each test in setUp and stopped in tearDown; its server field gives
     * the base URL and the data the screens write into.
     */
    private TestServer shop;

    @Before
    public void setUp() throws Exception {
        shop = new TestServer();
        // What the callers leave in myImage before they open the preview or the editor: the camera stand-in's photo.
        try (var out = RuntimeEnvironment.getApplication().openFileOutput("myImage", 0)) {
            // The path is relative to the directory the tests run in, so if the file is absent,
            // setUp throws and each test in the class fails before it starts.
            out.write(Files.readAllBytes(Path.of("stubs/device/camera.jpg")));
        }
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when a test fails, so no test's server outlives it.
        shop.stop();
    }

    /**
     * Extras come as key, value pairs: start(X.class, "RONumber", "1001", "ROType", "R") puts two
     * string extras. An odd count makes extras[i + 1] throw ArrayIndexOutOfBoundsException. Only
     * string extras pass this way, so tests that need an int extra build the intent themselves.
     */
    private static <T extends Activity> T start(Class<T> c, String... extras) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int i = 0; i < extras.length; i += 2) in.putExtra(extras[i], extras[i + 1]);
        // setup() runs create, start, resume and makes the activity visible, so its views can be
        // clicked at once.
        return Robolectric.buildActivity(c, in).setup().get();
    }

    private byte[] get(String path) throws Exception {
        // Each path is resolved under /rowrest/rowrest/: get("Images/1001/R") requests baseUrl +
        // "/rowrest/rowrest/Images/1001/R" and returns the whole body as bytes.
        try (InputStream in = new URL(shop.server.baseUrl() + "/rowrest/rowrest/" + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Sends one stroke as a down at (10,10), a move to (60,40) and an up at (90,30), 10 ms apart,
     * so the pad gets a full gesture rather than a single point.
     */
    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 30, 0));
    }

    /**
     * Waits until the activity has called finish, then returns its shadow so the result code and
     * intent it set can be read.
     */
    private static ShadowActivity finished(Activity a) throws InterruptedException {
        TestServer.waitFor(a::isFinishing);
        return shadowOf(a);
    }

    @Test
    public void orderPictureRotatedSavedAndListed() throws Exception {
        // An empty Caption and no VehicleImage extra make this an order picture, saved with
        // save_ro.
        PreviewImageActivity a = start(PreviewImageActivity.class, "RONumber", "1001", "ROType", "R", "Caption", "");
        // One rotation: the saved JPEG's width and height are checked swapped at the end.
        a.findViewById(R.id.rotate_action).performClick();
        ((EditText) a.findViewById(R.id.comment_input_edittext)).setText("Cracked belt");
        a.findViewById(R.id.save_ro).performClick();
        assertEquals(PreviewImageActivity.RESULT_SAVED, finished(a).getResultCode());

        // The order's image list for order 1001, type R, must carry the typed comment.
        String list = new String(get("Images/1001/R"), StandardCharsets.UTF_8);
        assertTrue(list, list.contains("Cracked belt"));
        // The last record in the server's Images list is taken as the one just saved.
        ShopData.ImageRec rec = shop.server.data().Images.get(shop.server.data().Images.size() - 1);
        assertEquals("R", rec.Type);
        // The thumbnail's name is the full name with ".jpg" replaced by "-s.jpg" (a.jpg becomes
        // a-s.jpg), and both requests must return the same bytes.
        assertArrayEquals(get("getFullImage/" + rec.Name), get("getImage/" + rec.Name.replace(".jpg", "-s.jpg")));   // its thumbnail
        byte[] saved = get("getFullImage/" + rec.Name);
        Bitmap b = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertEquals(480, b.getWidth());   // the 640x480 photo, turned a quarter
        assertEquals(640, b.getHeight());
    }

    @Test
    public void vehiclePhotoAndChecklistItemPicture() throws Exception {
        // VehicleImage "1" puts the preview in vehicle-photo mode: save_ro is hidden and
        // save_vehicle_action stores the picture as the vehicle's.
        PreviewImageActivity a = start(PreviewImageActivity.class, "RONumber", "1001", "ROType", "R", "Caption", "", "VehicleImage", "1");
        assertEquals(View.GONE, a.findViewById(R.id.save_ro).getVisibility());
        a.findViewById(R.id.save_vehicle_action).performClick();
        ShadowActivity s = finished(a);
        assertEquals(PreviewImageActivity.RESULT_VEHICLE_IMAGE, s.getResultCode());
        // The result intent names the stored image, and the vehicle record V2001 must point to
        // that same name.
        String name = s.getResultIntent().getStringExtra("VehicleImage");
        assertEquals(name, shop.server.data().vehicle("V2001").VehicleImage);
        assertTrue(get("getFullImage/" + name).length > 0);

        // A checklist item picture needs the int extra ItemNumber, which start() can't pass, so
        // this intent is built by hand together with CLID and CheckListID.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putExtra("RONumber", "1001").putExtra("ROType", "R").putExtra("CLID", "102")
                .putExtra("CheckListID", "2").putExtra("ItemNumber", 1).putExtra("Caption", "Pad at 3 mm");
        a = Robolectric.buildActivity(PreviewImageActivity.class, in).setup().get();
        // In checklist mode the customer save button is hidden, and the caption shows up in the
        // item's image list on the server.
        assertEquals(View.GONE, a.findViewById(R.id.save_customer_action).getVisibility());
        a.findViewById(R.id.save_ro).performClick();
        assertEquals(PreviewImageActivity.RESULT_SAVED, finished(a).getResultCode());
        assertTrue(new String(get("GetCheckListImages/102/2/R"), StandardCharsets.UTF_8).contains("Pad at 3 mm"));
    }

    @Test
    public void editLoopResultCodes() throws Exception {
        // The caption "Dent" must come back in the result intent of the edit action.
        PreviewImageActivity p = start(PreviewImageActivity.class, "RONumber", "1001", "ROType", "R", "Caption", "Dent");
        p.findViewById(R.id.edit_action).performClick();
        assertEquals(PreviewImageActivity.RESULT_EDIT, finished(p).getResultCode());
        assertEquals("Dent", shadowOf(p).getResultIntent().getStringExtra("Caption"));

        // A new picture goes back to the preview with result 9 and its caption.
        EditImageActivity e = start(EditImageActivity.class, "Action", "GetFromArray", "ImageID", "", "Desc", "", "Date", "", "Caption", "Dent");
        sign(e.findViewById(R.id.MyDrawView));
        // save() is called directly rather than through a menu item.
        e.save();
        assertEquals(EditImageActivity.RESULT_EDITED, finished(e).getResultCode());
        assertEquals("Dent", shadowOf(e).getResultIntent().getStringExtra("Caption"));
    }

    @Test
    public void editExistingPictureAndSave() throws Exception {
        // A non-empty ImageID makes the editor load that stored picture before the drawing.
        EditImageActivity e = start(EditImageActivity.class, "Action", "GetFromArray", "ImageID", "img3001.jpg",
                "Desc", "Front pads close-up", "Date", "", "Caption", "Front pads close-up");
        // buttonupleft is clicked once before drawing; the stored picture read back afterwards
        // must still be 640 wide.
        e.findViewById(R.id.buttonupleft).performClick();
        sign(e.findViewById(R.id.MyDrawView));
        ((EditText) e.findViewById(R.id.editImageDescription)).setText("Front pads, worn edge marked");
        shadowOf(e).clickMenuItem(R.id.action_saveimage);
        assertEquals(EditImageActivity.RESULT_SAVED, finished(e).getResultCode());

        // The record with ID 3001 gets the new description and a new file name, so the name must
        // differ from the one passed in.
        ShopData.ImageRec rec = shop.server.data().image("3001");
        assertEquals("Front pads, worn edge marked", rec.Description);
        assertFalse(rec.Name.equals("img3001.jpg"));
        byte[] bytes = get("getFullImage/3001");
        assertEquals(640, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }

    @Test
    public void viewedPictureHandedToTheEditorWhole() throws Exception {
        ViewImageActivity v = start(ViewImageActivity.class, "ImageID", "img3001.jpg", "Desc", "Front pads close-up", "Date", "");
        ImageView image = v.findViewById(R.id.ViewImageImage);
        // The picture loads asynchronously; the edit action is clicked only once a BitmapDrawable
        // is set on the view.
        TestServer.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        shadowOf(v).clickMenuItem(R.id.action_editfromviewimage);
        // Result code 8 is what the callers receive, and the file myImage now holds the viewed
        // picture.
        assertEquals(8, finished(v).getResultCode());
        Bitmap b = BitmapFactory.decodeStream(v.openFileInput("myImage"));
        assertEquals(320, b.getWidth());   // the stored 320x240 picture, not a crop of it
        assertEquals(240, b.getHeight());
    }

    @Test
    public void saveVideo() throws Exception {
        // The recording is copied into the app's cache dir and passed as a file: URI string under
        // videoFile.
        File rec = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recording.mp4");
        byte[] video = Files.readAllBytes(Path.of("stubs/device/recording.mp4"));
        Files.write(rec.toPath(), video);
        PreviewVideoActivity a = start(PreviewVideoActivity.class, "videoFile", Uri.fromFile(rec).toString(), "RONumber", "1001", "ROType", "R");
        ((EditText) a.findViewById(R.id.comment_input_edittext)).setText("Noise at idle");
        a.findViewById(R.id.save_ro).performClick();
        assertEquals(PreviewVideoActivity.RESULT_SAVED, finished(a).getResultCode());

        // The saved record must carry the comment, have a name containing mp4, and return exactly
        // the recorded bytes from getFullVideo.
        ShopData.ImageRec r = shop.server.data().Images.get(shop.server.data().Images.size() - 1);
        assertEquals("Noise at idle", r.Description);
        assertTrue(r.Name.contains("mp4"));
        assertArrayEquals(video, get("getFullVideo/" + r.Name));
    }

    @Test
    public void estimateAuthorizationWithSignature() throws Exception {
        // Total arrives as the formatted text "$1,234.50" and must reach the server as 1234.5.
        EstimateAuthorization a = start(EstimateAuthorization.class, "ROType", "R", "RONumber", "1001", "Vehicle", "2018 Toyota Camry",
                "License", "JSK4821", "Phone", "5125550100", "CustName", "Ann Lee", "Total", "$1,234.50", "LastAmount", "1000", "UserName", "maria");
        // In Person Signature without a signature is refused: nothing is sent.
        a.saveAuthorization(null);
        // Nothing was sent, so the screen is still open.
        assertFalse(a.isFinishing());

        // The signature button starts the capture screen for a result with Mode "E"; the test
        // builds that screen from the same intent and feeds its result back by hand.
        a.findViewById(R.id.bGetAuthSignature).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("E", started.intent.getStringExtra("Mode"));
        SignatureCaptureActivity s = Robolectric.buildActivity(SignatureCaptureActivity.class, started.intent).setup().get();
        // OK with no stroke drawn leaves the capture screen open.
        s.findViewById(R.id.ok_button).performClick();
        assertFalse("an empty signature is refused", s.isFinishing());
        sign(s.findViewById(R.id.signatureCapture));
        s.findViewById(R.id.ok_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // receiveResult delivers the capture result to the authorization screen, which then shows
        // its signature image.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivEstSignature2).getVisibility());

        // Only the positive button is pressed, so the picked time is the time the picker opened
        // with.
        a.getTime(null);   // the time picker opens at the current time of day
        ((android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String picked = ((Button) a.findViewById(R.id.bSetApprovalTime)).getText().toString();
        // The minutes are stripped so that only hour and AM/PM are compared: "9:05 AM" becomes "9
        // AM", the form SimpleDateFormat("h a") gives for now.
        assertEquals(new java.text.SimpleDateFormat("h a").format(new java.util.Date()), picked.replaceAll(":\\d\\d", ""));

        ((Button) a.findViewById(R.id.bSetApprovalDate)).setText("03/14/2026");
        ((Button) a.findViewById(R.id.bSetApprovalTime)).setText("9:30 AM");
        // A rejected post keeps the screen and its entry; the retry still sends the signature.
        TestServer.prefs().edit().putString("DataPath", shop.server.baseUrl() + "/none").commit();
        // With DataPath pointing at a path the server doesn't serve, the post fails; the test
        // waits for the error toast and checks that the screen stays open.
        a.saveAuthorization(null);
        TestServer.waitFor(() -> "Unable to save authorization.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // With DataPath restored, the same screen sends again without a new signature.
        TestServer.prefs().edit().putString("DataPath", shop.server.baseUrl()).commit();
        a.saveAuthorization(null);
        assertEquals(10, finished(a).getResultCode());
        ShopData.Approval ap = shop.server.data().order("1001", "R").Approval;
        // The date and time button texts are combined into one value; "9:30 AM" becomes "09:30".
        assertEquals("2026-03-14T09:30", ap.AuthDate);
        assertEquals(1234.5, ap.EstAmount, 0.001);
        // The signature arrives Base64-encoded (flag 0 is DEFAULT) and must decode to a non-empty
        // bitmap.
        byte[] png = android.util.Base64.decode(ap.Signature, 0);
        assertTrue("the signature is sent", png.length > 0);
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    @Test
    public void textingSignatureSaved() throws Exception {
        // The statement shown on the texting signature screen is read from the TextStatement
        // preference.
        TestServer.prefs().edit().putString("TextStatement", "I agree to receive texts.").commit();
        // Mode "T" makes this the texting signature. On OK, the customer of order 1002 is set to
        // allow texting and keeps the signature.
        SignatureCaptureActivity s = start(SignatureCaptureActivity.class, "ROType", "R", "RONumber", "1002", "Vehicle", "2015 Honda Civic",
                "License", "JSK4821", "Phone", "5125550100", "CustName", "Ann Lee", "Total", "$1,234.50", "Mode", "T", "UserName", "maria");
        assertEquals("I agree to receive texts.", ((TextView) s.findViewById(R.id.tvTextSigStatement)).getText().toString());
        sign(s.findViewById(R.id.signatureCapture));
        s.findViewById(R.id.ok_button).performClick();
        assertEquals(SignatureCaptureActivity.RESULT_TEXTING_SAVED, finished(s).getResultCode());
        ShopData.Customer c = shop.server.data().customer("C1002");
        assertEquals("Y", c.AllowTexting);
        assertFalse(c.TextSignature.isEmpty());
    }

    @Test
    public void webPageShown() throws Exception {
        String url = shop.server.baseUrl() + "/media/checklist-1001-R.htm";
        WebViewActivity w = start(WebViewActivity.class, "url", url);
        // Robolectric's WebView shadow records the URL given to loadUrl without fetching it.
        assertEquals(url, shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void videoViewerSurvivesAnEmptyReply() throws Exception {
        // Central mode with an image store that can't be reached: the reply is empty.
        TestServer.prefs().edit().putBoolean("UseCentralServices", true).putBoolean(RuntimeEnvironment.getApplication().getString(R.string.advanced), true)
                .putString(RuntimeEnvironment.getApplication().getString(R.string.image_path), "http://127.0.0.1:1").commit();
        // The video viewer is started from a hand-built intent whose video name is vid3004.mp4.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ViewVideoActivity.class)
                .putExtra("ImageID", "vid3004.mp4").putExtra("Desc", "Brake squeal").putExtra("Date", "");
        ActivityController<ViewVideoActivity> c = Robolectric.buildActivity(ViewVideoActivity.class, in).setup();
        // The test passes once no URL has been loaded into the WebView and the latest dialog
        // exists but is no longer showing; the viewer must then still be open.
        TestServer.waitFor(() -> shadowOf((WebView) c.get().findViewById(R.id.webView)).getLastLoadedUrl() == null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The empty reply ends the load without closing the screen.
        assertFalse(c.get().isFinishing());
    }
}
