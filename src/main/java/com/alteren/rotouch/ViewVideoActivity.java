/*
 * Plays a stored video in a WebView and shows its description and date. onCreate reads the ID,
 * description and date from the intent. With UseCentralServices it posts a MediaUrls request for
 * that one blob under a modal loading dialog, and onDataAdapterComplete loads the first SAS URL
 * returned. Otherwise it loads a getFullVideo URL built from the DataPath preference. The up
 * button finishes with RESULT_CANCELED.
 */
package com.alteren.rotouch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.alteren.rotouch.data.model.Blob;
import com.alteren.rotouch.data.model.GetMediaURLs;
import com.alteren.rotouch.utils.extensions.PrimitiveExtensionKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ViewVideoActivity extends AppCompatActivity implements DataAdapterCompleted {

    final Context context = this;
    VideoView videoView;
    ProgressDialog pDialog;
    String videourl;
    private String ImageID = "";
    private String Desc = "";
    private String Date = "";
    private String videoPath = "url";
    private Boolean UseCentralServices = false;
    private String JWTToken = "";
    private AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewvideo);
        Bundle bundle = getIntent().getExtras();
        ImageID = bundle.getString("ImageID");
        Desc = bundle.getString("Desc");
        Date = bundle.getString("Date");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences config = context.getSharedPreferences("ROTouch", MODE_PRIVATE);
        UseCentralServices = config.getBoolean("UseCentralServices", false);
        // The image path preference serves for videos too; the derived path is worked out before
        // the branch, but only the central-services request uses it.
        String cloudPath = config.getString(getString(R.string.image_path), "");
        boolean isAdvanced = config.getBoolean(context.getString(R.string.advanced), false);
        String advancedImageCloudPath = PrimitiveExtensionKt.isAdvancedImageCloudPath(cloudPath, isAdvanced, this);
        WebView webView = findViewById(R.id.webView);
        if (UseCentralServices) {
            List<Blob> blobs = new ArrayList<>();
            Blob blob = new Blob(ImageID, "", 0);
            blobs.add(blob);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.loading_layout);
            builder.setCancelable(false);
            // Not cancelable, so the dialog stays until onDataAdapterComplete dismisses it.
            progressDialog = builder.create();

            progressDialog.show();
            new DataAdapter(this).execute(advancedImageCloudPath + "/BlobStorage/MediaUrls", "POST", new Gson().toJson(new GetMediaURLs(24, blobs)), "MediaURLs");
        } else {
            // Without central services the video URL is DataPath followed by
            // "/rowrest/rowrest/getFullVideo/" and the ImageID, loaded straight into the WebView.
            String url = config.getString("DataPath", "") + "/rowrest/rowrest/";
            url = url + "getFullVideo/" + ImageID;

            webView.loadUrl(url);
        }
        TextView textView = findViewById(R.id.ViewImageTitle);
        textView.setText(Desc);
        textView = findViewById(R.id.ViewImageDate);
        textView.setText(Date);
    }

    /**
     * Copies in chunks of up to 1024 bytes, writing only the count each read returns, until read
     * returns -1 at the end of the stream.
     */
    private static void copyInputStreamToFile(InputStream inputStream, File file) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    @Override
    public void onDataAdapterComplete(String data, String error, String tag) {
        // Dismissed whatever the reply, including a null one.
        if (progressDialog != null){
            progressDialog.dismiss();
        }
        if (data != null) {
            WebView webView = findViewById(R.id.webView);
            // The reply is a JSON array of Blob; only the first entry's SAS URL is loaded,
            // matching the single blob requested.
            Blob[] blobs = new Gson().fromJson(data, Blob[].class);
            if (blobs != null && blobs.length > 0 && blobs[0].getSasUrl() != null) {
                webView.loadUrl(blobs[0].getSasUrl());
            }
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
