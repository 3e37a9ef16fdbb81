/*
 * Shows one stored image with its description and date, lets the user pan and pinch-zoom it, and
 * can hand it back to the caller for editing. onCreate reads the image ID, description and date
 * from the intent. With UseCentralServices it posts a MediaUrls request for that one blob, and
 * onDataAdapterComplete loads the first SAS URL returned; otherwise it loads a getFullImage URL
 * built from the DataPath preference. onTouch runs a NONE/DRAG/ZOOM state machine over matrix,
 * savedMatrix, start, mid and oldDist and applies the result as the ImageView's image matrix. The
 * edit menu item saves the shown bitmap to an app-private file through saveBitmap and finishes
 * with result code 8.
 */
package com.alteren.rotouch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.alteren.rotouch.data.model.Blob;
import com.alteren.rotouch.data.model.GetMediaURLs;
import com.alteren.rotouch.utils.extensions.PrimitiveExtensionKt;
import com.alteren.rotouch.utils.extensions.ViewExtensionKt;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ViewImageActivity extends AppCompatActivity implements View.OnTouchListener, DataAdapterCompleted {

    /**
     * Touch modes for onTouch: DRAG follows one finger, ZOOM scales with two, and NONE ignores
     * moves.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    private static final String TAG = "Touch";
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 1f;
    final Context context = this;
    private String ImageID = "";
    private String Desc = "";
    private String Date = "";
    private Boolean UseCentralServices = false;
    private String JWTToken = "";
    /**
     * matrix is the transform drawn on the image. savedMatrix snapshots it when a gesture starts,
     * so each move is applied to that snapshot instead of adding to the previous move.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    /**
     * start is the first finger's down point; mid is the midpoint between the two fingers when a
     * zoom begins.
     */
    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * Finger spacing when the zoom began; the current spacing divided by it gives the scale.
     */
    float oldDist = 1f;
    int mode = NONE;
    private ImageView imageView;
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewimage);
        Bundle bundle = getIntent().getExtras();
        ImageID = bundle.getString("ImageID");
        Desc = bundle.getString("Desc");
        Date = bundle.getString("Date");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences config = context.getSharedPreferences("ROTouch", MODE_PRIVATE);
        UseCentralServices = config.getBoolean("UseCentralServices", false);
        imageView = findViewById(R.id.ViewImageImage);
        if (UseCentralServices) {
            String cloudPath = config.getString(getString(R.string.cloud_path), "");
            String apiUrl = config.getString(getString(R.string.image_path), "");
            boolean isAdvanced = config.getBoolean(context.getString(R.string.advanced), false);
            // The MediaUrls request below is posted under this derived path.
            String advancedImageCloudPath = PrimitiveExtensionKt.isAdvancedImageCloudPath(apiUrl, isAdvanced, this);
            PrimitiveExtensionKt.isAdvancedCloudPath(cloudPath, isAdvanced, this);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.loading_layout);
            builder.setCancelable(false);
            // Not cancelable, so the user waits until onDataAdapterComplete dismisses it.
            progressDialog = builder.create();

            progressDialog.show();

            JWTToken = config.getString("Token", "");
            List<Blob> blobs = new ArrayList<>();
            // A single blob naming this image; onDataAdapterComplete reads the SAS URL from the
            // first entry of the reply.
            Blob blob = new Blob(ImageID, "", 0);
            blobs.add(blob);

            new DataAdapter(this).execute(advancedImageCloudPath + "/BlobStorage/MediaUrls", "POST", new Gson().toJson(new GetMediaURLs(24, blobs)), "MediaURLs");
        } else {
            // Without central services the image is fetched as DataPath followed by
            // "/rowrest/rowrest/getFullImage/" and the ImageID.
            String url = config.getString("DataPath", "") + "/rowrest/rowrest/";
            if (!UseCentralServices) {
                url = url + "getFullImage/" + ImageID;
            }
            ViewExtensionKt.loadImageCenterCropWithOutTransition(imageView, url, false);
        }
        imageView.setOnTouchListener(this);
        TextView textView = findViewById(R.id.ViewImageTitle);
        textView.setText(Desc);
        textView = findViewById(R.id.ViewImageDate);
        textView.setText(Date);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.viewimagemenu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (itemId == R.id.action_editfromviewimage) {
            Drawable drawable = imageView.getDrawable();
            // Only a BitmapDrawable can be saved; before an image has loaded, or with another
            // drawable type, the item does nothing.
            if (drawable instanceof BitmapDrawable) {
                // If the bitmap cannot be written, the activity stays open and sets no result.
                if (saveBitmap(((BitmapDrawable) drawable).getBitmap()) == null) {
                    return super.onOptionsItemSelected(menuItem);
                }
                System.gc();

                Intent intent = new Intent();
                intent.putExtra("ImageID", ImageID);
                intent.putExtra("Desc", Desc);
                intent.putExtra("Date", Date);
                // Result code 8 carries the image's ID, description and date; the pixels go
                // through the "myImage" file, not through the intent.
                setResult(8, intent);
                finish();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;
        // setImageMatrix only affects drawing while the scale type is MATRIX, so it is switched on
        // every touch.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        dumpEvent(motionEvent);
        // Masking drops the pointer-index bits, so POINTER_DOWN and POINTER_UP compare alike for
        // any finger.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (mode == DRAG) {
                        // Resets to the snapshot, then translates by the total offset from start.
                        // A press at (100, 200) that is now at (130, 180) gives a shift of (30,
                        // -20).
                        matrix.set(savedMatrix);
                        matrix.postTranslate(motionEvent.getX() - start.x, motionEvent.getY() - start.y);
                    } else if (mode == ZOOM) {
                        float spacing = spacing(motionEvent);
                        Log.d(TAG, "newDist=" + spacing);
                        // Spacings of 5 pixels or less are skipped, which keeps the divisor and
                        // the scale away from tiny distances.
                        if (spacing > 5.0f) {
                            matrix.set(savedMatrix);
                            // Fingers 100 apart at the start and 150 apart now give a scale of 1.5
                            // about the midpoint.
                            float scale = spacing / oldDist;
                            matrix.postScale(scale, scale, mid.x, mid.y);
                        }
                    }
                } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    // The second finger is down. Only a spacing above 5 snapshots the transform
                    // and enters ZOOM; otherwise the previous mode stays.
                    oldDist = spacing(motionEvent);
                    Log.d(TAG, "oldDist=" + oldDist);
                    if (oldDist > 5.0f) {
                        savedMatrix.set(matrix);
                        midPoint(mid, motionEvent);
                        mode = ZOOM;
                        Log.d(TAG, "mode=ZOOM");
                    }
                } else if (action == MotionEvent.ACTION_POINTER_UP) {
                    // Lifting either finger of a pinch stops all movement; the finger left on the
                    // screen does not drag until a new touch begins.
                    mode = NONE;
                    Log.d(TAG, "mode=NONE");
                }
            } else {
                mode = NONE;
                Log.d(TAG, "mode=NONE");
            }
        } else {
            // The first finger down snapshots the current transform, so a drag starts from
            // wherever the last gesture left the image.
            savedMatrix.set(matrix);
            start.set(motionEvent.getX(), motionEvent.getY());
            Log.d(TAG, "mode=DRAG");
            mode = DRAG;
        }
        // Applied after every event; returning true keeps the rest of the gesture's events coming
        // to this listener.
        imageView.setImageMatrix(matrix);
        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1, so (0, 0) and (30, 40) give 50; the event
     * must hold two pointers.
     */
    private float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Writes the average position of the two pointers into the given point, which lets mid be
     * reused instead of allocating a new one.
     */
    private void midPoint(PointF pointF, MotionEvent motionEvent) {
        pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
    }

    private void dumpEvent(MotionEvent motionEvent) {
        // Indexed by the masked action code, from DOWN at 0 to POINTER_UP at 6.
        String[] names = {"DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"};
        StringBuilder sb = new StringBuilder();
        int action = motionEvent.getAction();
        sb.append("event ACTION_");
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append(names[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
            sb.append("(pid ");
            // The high bits of the raw action hold the index of the finger that went down or up.
            sb.append(action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
            sb.append(")");
        }
        // Builds a line such as event ACTION_MOVE[#0(pid 0)=120,340;#1(pid 1)=400,500].
        sb.append("[");
        for (int i = 0; i < motionEvent.getPointerCount(); i++) {
            sb.append("#");
            sb.append(i);
            sb.append("(pid ");
            sb.append(motionEvent.getPointerId(i));
            sb.append(")=");
            sb.append((int) motionEvent.getX(i));
            sb.append(",");
            sb.append((int) motionEvent.getY(i));
            if (i + 1 < motionEvent.getPointerCount()) {
                sb.append(";");
            }
        }
        sb.append("]");
        Log.d("Touch Events ---------", sb.toString());
    }

    public String saveBitmap(Bitmap bitmap) {
        String fileName = "myImage";
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Compresses to JPEG at quality 50 in memory, then writes the bytes to the app-private
            // file. Any exception returns null instead of the file name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            try (FileOutputStream out = openFileOutput(fileName, MODE_PRIVATE)) {
                out.write(byteArrayOutputStream.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
            fileName = null;
        }
        return fileName;
    }

    @Override
    public void onDataAdapterComplete(String data, String error, String tag) {
        // Dismissed whatever the reply, including a null one, so the loading view does not stay
        // up.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (data != null) {
            // The reply is a JSON array of Blob; only the first entry is used, which matches the
            // single blob requested.
            Blob[] blobs = new Gson().fromJson(data, Blob[].class);
            if (blobs != null && blobs.length > 0 && blobs[0].getSasUrl() != null) {
                ViewExtensionKt.loadImageCenterCropWithOutTransition(imageView, blobs[0].getSasUrl(), false);
            }
        }
    }
}
