/*
 * Reads the recorded video from its content URI, plays it in a VideoView, and on a save tap sends
 * the whole file Base64-encoded as JSON to the SaveVideo endpoint through DataAdapter. onCreate
 * sets up the screen and the three save buttons. save() reads the bytes, builds SaveVideoData and
 * locks the buttons. onDataAdapterComplete either unlocks them after a failure or closes the
 * screen with RESULT_SAVED. The only field that differs between the three buttons is the type
 * letter: "R", "C" or "V".
 */
package com.alteren.rotouch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alteren.rotouch.databinding.ActivityPreviewvideoBinding;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Plays the video the recorder returned (extra videoFile, a content URI), with its progress view
 * shown until the video is ready, and saves it with SaveVideo: to a checklist item (CLID,
 * CheckListID, ItemNumber) or to the order as order, customer or vehicle media. A save returns 102.
 */
public class PreviewVideoActivity extends AppCompatActivity implements DataAdapterCompleted {

    /**
     * Result code the caller sees when the server accepted the video; the home arrow returns
     * RESULT_CANCELED instead.
     */
    static final int RESULT_SAVED = 102;

    private ActivityPreviewvideoBinding binding;
    private Uri videoFile;
    /**
     * These are read once in onCreate, and nz() turns missing extras into "" so the request never
     * carries null for them.
     */
    private String RONumber = "";
    private String ROType = "";
    private String CLID = "";
    private String CheckListID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewvideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent in = getIntent();
        videoFile = Uri.parse(in.getStringExtra("videoFile"));
        RONumber = nz(in.getStringExtra("RONumber"));
        ROType = nz(in.getStringExtra("ROType"));
        CLID = nz(in.getStringExtra("CLID"));
        CheckListID = nz(in.getStringExtra("CheckListID"));

        // A non-empty CLID means the video belongs to a checklist item, so only the single save
        // button stays and it is relabelled.
        if (!CLID.isEmpty()) {
            binding.saveCustomerAction.setVisibility(View.GONE);
            binding.saveVehicleAction.setVisibility(View.GONE);
            binding.saveRo.setText("Save");
        }

        // The spinner covers the time until the player reports the video prepared; then it is
        // hidden and playback starts.
        binding.compressionProgress.setVisibility(View.VISIBLE);
        binding.videoView.setOnPreparedListener(mp -> {
            binding.compressionProgress.setVisibility(View.GONE);
            binding.videoView.start();
        });
        binding.videoView.setVideoURI(videoFile);

        binding.saveRo.setOnClickListener(v -> save("R"));
        binding.saveCustomerAction.setOnClickListener(v -> save("C"));
        binding.saveVehicleAction.setOnClickListener(v -> save("V"));
    }

    private void save(String type) {
        byte[] bytes;
        // Copies the stream into memory in 8 KB chunks, and try-with-resources closes it either
        // way. A failed open or read shows a toast and sends nothing.
        try (InputStream is = getContentResolver().openInputStream(videoFile)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) != -1; ) bos.write(buf, 0, n);
            bytes = bos.toByteArray();
        } catch (Exception ex) {
            Toast.makeText(this, "Unable to read the video.", Toast.LENGTH_LONG).show();
            return;
        }
        DataClasses.SaveVideoData d = new DataClasses.SaveVideoData();
        d.Description = binding.commentInputEdittext.getText() == null ? "" : binding.commentInputEdittext.getText().toString();
        // FileSize is the raw byte count, taken before Base64 grows the data by a third: 3,000,000
        // bytes become 4,000,000 characters. NO_WRAP keeps the encoded text on one line.
        d.FileSize = (long) bytes.length;
        d.ImageData = Base64.encodeToString(bytes, Base64.NO_WRAP);
        // The name comes from the current time in milliseconds, so two saves made a moment apart
        // get different names.
        d.ImageName = "VID_" + System.currentTimeMillis() + ".mp4";
        // ItemID carries CheckListID and LaborID carries CLID; both are "" for order, customer or
        // vehicle media.
        d.ItemID = CheckListID;
        d.LaborID = CLID;
        d.RONumber = RONumber;
        d.ROType = ROType;
        d.Type = type;
        d.VideoID = "";
        // The buttons stay disabled while the request runs, so a second tap cannot post the same
        // video again; onDataAdapterComplete re-enables them only on failure.
        binding.saveRo.setEnabled(false);
        binding.saveCustomerAction.setEnabled(false);
        binding.saveVehicleAction.setEnabled(false);
        binding.compressionProgress.setVisibility(View.VISIBLE);
        new DataAdapter(this).execute("SaveVideo", "POST", new Gson().toJson(d), "SaveVideo");
    }

    @Override
    public void onDataAdapterComplete(String data, String error, String tag) {
        binding.compressionProgress.setVisibility(View.GONE);
        // An error, or a null or empty body, counts as failure; the screen stays open so the user
        // can retry.
        if (error != null || data == null || data.isEmpty()) {
            binding.saveRo.setEnabled(true);
            binding.saveCustomerAction.setEnabled(true);
            binding.saveVehicleAction.setEnabled(true);
            Toast.makeText(this, "Unable to save the video.", Toast.LENGTH_LONG).show();
            return;
        }
        setResult(RESULT_SAVED);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
