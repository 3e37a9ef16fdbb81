/*
 * Tests the scan screen on a device with no camera. open() picks barcode or text mode through the
 * isBarcode extra. The processors' onSuccess is called directly with hand-built ML Kit results,
 * and each test checks the activity's result code and result extras.
 */
package com.alteren.rotouch.barcodescanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.widget.Button;
import com.alteren.rotouch.R;
import com.alteren.rotouch.barcodescanning.barcodedetector.BarcodeScannerProcessor;
import com.alteren.rotouch.barcodescanning.textdetector.TextRecognitionProcessor;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraXLivePreviewActivityTest {

    private static CameraXLivePreviewActivity open(boolean isBarcode) {
        // The host runs ML Kit's init provider at start; Robolectric starts no providers by itself.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        Intent i = new Intent().putExtra("isBarcode", isBarcode);
        return Robolectric.buildActivity(CameraXLivePreviewActivity.class, i).setup().get();
    }

    private static Text.TextBlock block(String text, int height) {
        // Only the box height differs between blocks: TEXAS is 120 tall and the plate 80.
        return new Text.TextBlock(text, new Rect(0, 0, 300, height), List.of(), "und", new Matrix(), List.of());
    }

    @Test
    public void withoutCameraItSaysSoAndCancels() {
        CameraXLivePreviewActivity a = open(true);
        Button b = a.findViewById(R.id.detecting_action);
        // With no camera, the action button shows the no_camera text, and tapping it cancels.
        assertEquals(a.getString(R.string.no_camera), b.getText().toString());
        b.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void barcodeProcessorReturnsTheVin() {
        CameraXLivePreviewActivity a = open(true);
        // A dynamic proxy implements BarcodeSource: getRawValue returns the VIN, int methods
        // return 0 and the rest return null.
        BarcodeSource src = (BarcodeSource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BarcodeSource.class},
                (p, m, args) -> m.getName().equals("getRawValue") ? "1FTFW1ET5CFA40617" : m.getReturnType() == int.class ? 0 : null);
        // Passes the activity as both constructor arguments; a decoded barcode ends with result
        // code 2 and a VIN extra.
        new BarcodeScannerProcessor(a, a).onSuccess(List.of(new Barcode(src)), a.findViewById(R.id.graphic_overlay));
        assertEquals(2, shadowOf(a).getResultCode());
        assertEquals("1FTFW1ET5CFA40617", shadowOf(a).getResultIntent().getStringExtra("VIN"));
    }

    @Test
    public void plateIsReturnedOnceReadThreeTimesSkippingStateNames() {
        CameraXLivePreviewActivity a = open(false);
        TextRecognitionProcessor p = new TextRecognitionProcessor(a, TextRecognizerOptions.DEFAULT_OPTIONS, a);
        Text frame = new Text("TEXAS\nJSK-4821", List.of(block("TEXAS", 120), block("JSK-4821", 80)));
        // The same frame is passed three times: after two the activity is still open, and the
        // third ends it with result code 1 and the plate without its hyphen, TEXAS skipped.
        p.onSuccess(frame, a.findViewById(R.id.graphic_overlay));
        p.onSuccess(frame, a.findViewById(R.id.graphic_overlay));
        assertFalse(a.isFinishing());
        p.onSuccess(frame, a.findViewById(R.id.graphic_overlay));
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("JSK4821", shadowOf(a).getResultIntent().getStringExtra("license"));
    }
}
