/*
 * Drives MediaHandler through its two dialogs inside the WebViewActivity that
 * MediaHandlerTest.pick() builds, where the handler belongs to a PickFragment. Each handler call
 * is followed by idling the main looper, so the dialog fragment is committed before it is looked
 * up by tag. The first test follows the rationale dialog into the system permission request, then
 * the photo selector into the camera intent. The second checks that a camera granted beforehand is
 * left out of the request, and that the selector still appears once storage is granted.
 */
package com.alteren.rotouch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.MediaStore;
import com.alteren.rotouch.ui.permission.CustomDialogFragment;
import com.alteren.rotouch.ui.photoselector.PhotoSelectorDialogFragment;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The permission rationale and the photo selector of MediaHandler. */
@RunWith(RobolectricTestRunner.class)
public class MediaHandlerDialogsTest {

    @Test
    public void rationaleThenPhotoSelectorThenCamera() throws Exception {
        // The MediaHandlerTest instance serves only as a fixture: pick() sets its host field,
        // which the next lines read.
        MediaHandlerTest t = new MediaHandlerTest();
        MediaHandlerTest.PickFragment f = t.pick();
        WebViewActivity host = t.host;
        f.handler.requestPermissions(new String[]{Manifest.permission.CAMERA}, R.string.file_and_camera_message, false, () -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // The tag has to match the one the handler gives the rationale dialog, or
        // findFragmentByTag returns null and getBinding() throws.
        CustomDialogFragment rationale = (CustomDialogFragment) host.getSupportFragmentManager().findFragmentByTag("PermissionRationaleDialog");
        assertEquals(host.getString(R.string.file_and_camera_message), rationale.getBinding().message.getText().toString());
        rationale.getBinding().button2Action.performClick();   // continue: the system asks
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow records a permission request only after the continue tap, and the first
        // requested entry is the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);

        f.handler.showPhotoSelectorDialog();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoSelectorDialogFragment selector = (PhotoSelectorDialogFragment) host.getSupportFragmentManager().findFragmentByTag("PhotoSelectorDialog");
        assertEquals(host.getString(R.string.add_photo), selector.getBinding().titleLabel.getText().toString());
        // No looper idle comes before the assertion, so the click must start the capture activity
        // synchronously.
        selector.getBinding().cameraLabel.performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(host).getNextStartedActivityForResult().intent.getAction());
    }

    /** The camera was granted before, so only storage is asked for: once it is granted the user still chooses. */
    @Test
    public void cameraGrantedBeforeStillOffersTheChoice() throws Exception {
        MediaHandlerTest t = new MediaHandlerTest();
        MediaHandlerTest.PickFragment f = t.pick();
        WebViewActivity host = t.host;
        // With the camera already held, the handler leaves it out of the system request that
        // follows.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String[] storage = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        f.handler.requestPermissions(new String[]{storage[0], storage[1], Manifest.permission.CAMERA}, R.string.file_and_camera_message, false, () -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        ((CustomDialogFragment) host.getSupportFragmentManager().findFragmentByTag("PermissionRationaleDialog")).getBinding().button2Action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // assertArrayEquals checks order as well: the two storage entries stay in the order given
        // and the camera is dropped.
        assertArrayEquals(storage, asked.requestedPermissions);
        shadowOf(host.getApplication()).grantPermissions(storage);
        // Robolectric does not call back on its own, so the test delivers the result; 0 is
        // PERMISSION_GRANTED for both storage entries.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("PhotoSelectorDialog"));
    }
}
