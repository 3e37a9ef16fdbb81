/*
 * The picture lives in one Bitmap field. It is decoded from myImage at start, replaced by rotate,
 * and compressed to JPEG both for rewriting the file and for the upload. save builds one of two
 * request bodies and posts it through DataAdapter, using the endpoint name as the tag, so
 * onDataAdapterComplete can tell the vehicle-photo reply from the others. The save buttons are
 * disabled during an upload and turned back on only after a failure, because a success finishes
 * the screen.
 */
package com.alteren.rotouch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alteren.rotouch.databinding.ActivityPreviewimageBinding;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Shows the picture a caller left in the private file "myImage", lets the user rotate it, add a
 * caption or open the editor (result 7 with Caption), and saves it. Three modes, chosen by the
 * caller's extras: a checklist item's image (CLID, CheckListID, ItemNumber: SaveChecklistImage), the
 * vehicle's photo (VehicleImage "1": SaveVehicleImage, result 107 with VehicleImage) and a repair
 * order's media (RONumber, ROType: SaveImage as a customer, vehicle or order image). A save returns
 * 102.
 */
public class PreviewImageActivity extends AppCompatActivity implements DataAdapterCompleted {

    /**
     * These are the result codes the caller checks; RESULT_CANCELED comes from the Up button.
     */
    static final int RESULT_EDIT = 7;
    static final int RESULT_SAVED = 102;
    static final int RESULT_VEHICLE_IMAGE = 107;

    private ActivityPreviewimageBinding binding;
    private Bitmap bitmap;
    private String RONumber = "";
    private String ROType = "";
    private String CLID = "";
    private String CheckListID = "";
    /**
     * Only the exact extra "1" selects vehicle mode.
     */
    private boolean vehicleImage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewimageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent in = getIntent();
        RONumber = nz(in.getStringExtra("RONumber"));
        ROType = nz(in.getStringExtra("ROType"));
        CLID = nz(in.getStringExtra("CLID"));
        CheckListID = nz(in.getStringExtra("CheckListID"));
        vehicleImage = "1".equals(in.getStringExtra("VehicleImage"));
        // A missing Caption extra leaves the caption field empty.
        binding.commentInputEdittext.setText(in.getStringExtra("Caption"));

        // If decoding fails, bitmap stays null, and rotate and save then return without doing
        // anything.
        try (FileInputStream fis = openFileInput("myImage")) {
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (Exception ex) {
            Toast.makeText(this, "Unable to read the picture.", Toast.LENGTH_LONG).show();
        }
        binding.previewImageView.setImageBitmap(bitmap);

        // A checklist item's image or the vehicle photo has one place to go; order media three.
        if (!CLID.isEmpty()) {
            binding.saveCustomerAction.setVisibility(View.GONE);
            binding.saveVehicleAction.setVisibility(View.GONE);
            // Only saveRo is left, relabelled. Its "R" has no effect here, because the checklist
            // body has no Type field.
            binding.saveRo.setText("Save");
        } else if (vehicleImage) {
            // Only saveVehicleAction is left, so a vehicle photo is always sent with type "V".
            binding.saveCustomerAction.setVisibility(View.GONE);
            binding.saveRo.setVisibility(View.GONE);
        }

        binding.rotateAction.setOnClickListener(v -> rotate());
        binding.editAction.setOnClickListener(v -> {
            // No file is written here; myImage already holds any rotation, so the editor opens the
            // turned picture.
            Intent data = new Intent();
            data.putExtra("Caption", caption());
            setResult(RESULT_EDIT, data);
            finish();
        });
        binding.saveCustomerAction.setOnClickListener(v -> save("C"));
        binding.saveVehicleAction.setOnClickListener(v -> save("V"));
        binding.saveRo.setOnClickListener(v -> save("R"));
    }

    /** Turns the picture a quarter to the right and keeps it in myImage, so the editor and the save see it turned. */
    private void rotate() {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(90);
        // The width and height swap, so an 800×600 picture becomes 600×800.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        binding.previewImageView.setImageBitmap(bitmap);
        // Each rotation rewrites myImage, so the file is compressed again every time.
        try (FileOutputStream fos = openFileOutput("myImage", MODE_PRIVATE)) {
            fos.write(jpeg());
        } catch (Exception ex) {
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private byte[] jpeg() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The quality is 50 on the 0 to 100 scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        return bos.toByteArray();
    }

    private String caption() {
        return binding.commentInputEdittext.getText() == null ? "" : binding.commentInputEdittext.getText().toString();
    }

    private void save(String type) {
        if (bitmap == null) return;
        byte[] bytes = jpeg();
        // NO_WRAP keeps the Base64 text on one line inside the JSON string.
        String imageData = Base64.encodeToString(bytes, Base64.NO_WRAP);
        // The name comes from the current time in milliseconds.
        String imageName = "IMG_" + System.currentTimeMillis() + ".jpg";
        String path;
        Object body;
        if (!CLID.isEmpty()) {
            DataClasses.SaveChecklistImageData d = new DataClasses.SaveChecklistImageData();
            d.Description = caption();
            // FileSize is the length of the JPEG bytes, not of the Base64 text. A 120000-byte JPEG
            // reports 120000, although its Base64 is 160000 characters long.
            d.FileSize = (long) bytes.length;
            d.ImageData = imageData;
            d.ImageName = imageName;
            d.ItemID = CheckListID;
            d.LaborID = CLID;
            d.RONumber = RONumber;
            d.ROType = ROType;
            path = "SaveChecklistImage";
            body = d;
        } else {
            DataClasses.SaveImageData d = new DataClasses.SaveImageData();
            d.Description = caption();
            d.ImageData = imageData;
            d.ImageName = imageName;
            d.RONumber = RONumber;
            d.ROType = ROType;
            d.Type = type;
            // With no CLID, the vehicle flag picks the endpoint, and the Type field carries which
            // button was pressed.
            path = vehicleImage ? "SaveVehicleImage" : "SaveImage";
            body = d;
        }
        setButtonsEnabled(false);
        // The endpoint name doubles as the tag that onDataAdapterComplete checks.
        new DataAdapter(this).execute(path, "POST", new Gson().toJson(body), path);
    }

    private void setButtonsEnabled(boolean enabled) {
        binding.saveCustomerAction.setEnabled(enabled);
        binding.saveVehicleAction.setEnabled(enabled);
        binding.saveRo.setEnabled(enabled);
    }

    @Override
    public void onDataAdapterComplete(String data, String error, String tag) {
        // A failure, a null reply or an empty reply turns the buttons back on so the user can try
        // again.
        if (error != null || data == null || data.isEmpty()) {
            setButtonsEnabled(true);
            Toast.makeText(this, "Unable to save the picture.", Toast.LENGTH_LONG).show();
            return;
        }
        if ("SaveVehicleImage".equals(tag)) {
            // The server answers the saved photo's name (its URL in central mode).
            Intent result = new Intent();
            // The reply is parsed as a JSON string, so the quoted name comes back without its
            // quotes.
            result.putExtra("VehicleImage", new Gson().fromJson(data, String.class));
            setResult(RESULT_VEHICLE_IMAGE, result);
        } else {
            setResult(RESULT_SAVED);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up reports RESULT_CANCELED so the caller can tell it apart from a save or an edit.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns a missing extra into "", so the isEmpty checks above never see null.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
