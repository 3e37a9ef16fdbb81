/*
 * Shows the photos and videos attached to one checklist item, and lets the user capture, pick or
 * delete them before returning to the caller with a HasImage flag. onCreate reads the item keys
 * from the intent extras and chooses between two image sources from shared preferences, then
 * RefreshImages requests the list. Every server reply arrives in onDataAdapterComplete, which
 * branches on the action tag. In central-services mode a list reply triggers a second request for
 * signed URLs of the "-s" thumbnails before the list is shown. Captures run through
 * onActivityResult, which hands off to the preview, edit and video-preview activities and
 * refreshes the list once a save comes back. MyImages, the progress dialog, the static ServerURL
 * and the static CameraCaptureFile are shared across these steps.
 */
package com.alteren.rotouch;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alteren.rotouch.data.model.Blob;
import com.alteren.rotouch.data.model.GetMediaURLs;
import com.alteren.rotouch.utils.extensions.PrimitiveExtensionKt;
import com.alteren.rotouch.utils.extensions.ViewExtensionKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every DataAdapter started here reports back through onDataAdapterComplete. The action tags it
 * matches are the fourth arguments passed to execute by DeletePicture and by the blob URL request.
 */
public class CheckListImagesActivity extends AppCompatActivity implements DataAdapterCompleted {

    /**
     * These five fields are copied from the launching intent. They form the request paths and
     * bodies and are forwarded unchanged to the preview activities. ItemNumber stays -1 when the
     * extra is absent.
     */
    private String RONumber = "";
    private String ROType = "";
    private String CLID = "";
    private String CheckListID = "";
    private int ItemNumber = -1;
    /**
     * One progress dialog is shared by every request. RefreshImages creates it lazily or re-shows
     * it, DeletePicture replaces it, and it is dismissed in onDataAdapterComplete and onPause.
     */
    ProgressDialog dialog = null;
    /**
     * When true, thumbnails load from per-image signed URLs fetched in a second request. When
     * false, they are built from ServerURL plus "getImage/".
     */
    private Boolean UseCentralServices = false;
    private String JWTToken = "";
    /**
     * Base for the BlobStorage/MediaUrls request. It is only assigned in central-services mode.
     */
    private String ImageURL;
    /**
     * Always this activity, so the instanceof Activity checks in RefreshImages hold whenever they
     * are reached.
     */
    final Context context = this;
    /**
     * Full path of the last file made by getOutputMediaFile, which onActivityResult reads for
     * request 100. Being static, the value set before launching the camera outlives this activity
     * instance within the same process.
     */
    static String CameraCaptureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The launching intent must carry extras. getExtras returns null otherwise, and the next
        // line would throw.
        Bundle bundle = getIntent().getExtras();
        RONumber = bundle.getString("RONumber", "");
        ROType = bundle.getString("ROType", "");
        CLID = bundle.getString("CLID", "");
        ItemNumber = bundle.getInt("ItemNumber", -1);
        CheckListID = bundle.getString("CheckListID", "");

        // Both modes read their settings from the same private preferences file.
        SharedPreferences sp = context.getSharedPreferences("ROTouch",
                Context.MODE_PRIVATE);
        String path;
        this.UseCentralServices = sp.getBoolean("UseCentralServices", false );
        if ( this.UseCentralServices ) {
            path = sp.getString(getString(R.string.cloud_path), "");
            String imagePath = sp.getString(getString(R.string.image_path), "");
            boolean isAdvanced = sp.getBoolean(context.getString(R.string.advanced), false);
            // Both the image path and the data path pass through the same advanced-mode helpers
            // before they are stored.
            imagePath = PrimitiveExtensionKt.isAdvancedImageCloudPath(imagePath, isAdvanced, this);
            path = PrimitiveExtensionKt.isAdvancedCloudPath(path, isAdvanced, this);
            this.JWTToken = sp.getString("Token", "");
            // ServerURL is static so the inner adapter's getView can build image URLs from it. It
            // is written on every onCreate.
            ServerURL = path;
            this.ImageURL = imagePath;

        } else {
            path = sp.getString("DataPath", "");
            // Local mode uses a fixed suffix. A DataPath of X gives X/rowrest/rowrest/, and a
            // thumbnail then loads from X/rowrest/rowrest/getImage/<Name>.
            path += "/rowrest/rowrest/";
            ServerURL = path;
        }

        // The layout must be set before the first reply arrives, because the result handler looks
        // up CLImagesList in it.
        setContentView(R.layout.activity_checklistimages);
        ActionBar ab = getSupportActionBar();
        // With the up button enabled, a tap reaches onOptionsItemSelected as android.R.id.home and
        // goes through GoBack.
        if (ab!=null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        RefreshImages();

    }
    /**
     * Returns result code 2 with the item number and whether the item has any images. HasImage is
     * false both when no list has been parsed yet (MyImages null) and when the list is empty.
     */
    void GoBack(){
        Intent intent = new Intent();
        intent.putExtra("ItemNumber", ItemNumber);
        if ( MyImages == null ){
            intent.putExtra("HasImage", false);
        }
        else if ( MyImages.size() == 0 ) {
            intent.putExtra("HasImage", false );
        } else {
            intent.putExtra("HasImage", true );
        }
        setResult(2, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                GoBack();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            GoBack();
        } else {
            if (id == R.id.EIPSwitchToROView) {
                setResult(3);
                finish();

            }
        }
        return super.onOptionsItemSelected(item);
    }

    private static String ServerURL;
     /**
      * Shows or re-shows the progress dialog on the UI thread, then asks for the image list. With
      * CLID 7, CheckListID 12 and ROType A, the path is GetCheckListImages/7/12/A. The call passes
      * no action tag, so its reply takes the list-parsing branch of onDataAdapterComplete. Nothing
      * is requested while the activity is finishing.
      */
     void RefreshImages(){
        if ( context != null ){
            if ( !(context instanceof Activity) || !((Activity)context).isFinishing() ) {
                if ( context instanceof Activity ) {
                    ((Activity) context).runOnUiThread(() -> {
                        // The dialog is created only once and then reused. A dialog that already
                        // exists but is hidden is shown again rather than stacked.
                        if ( dialog == null ){
                            dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);

                        } else {
                            if ( !dialog.isShowing() ){
                                dialog.show();
                            }
                        }
                    });
                }
                DataAdapter da = new DataAdapter(context);
                da.execute("GetCheckListImages/" + CLID + "/" + CheckListID + "/" + ROType, "GET", "");
            }
        }
    }

    @Override
    public void onDataAdapterComplete(String results, String errormsg, String action) {
        // The dialog stays up whenever another request follows. That covers a remove, which is
        // followed by a refresh, and a central-mode list reply with an empty action tag, which is
        // followed by the URL request. In local mode only a remove keeps it open.
        if ( !this.UseCentralServices || ! action.isEmpty() ) {
            if (action.equals("RemoveImage") == false) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }

        try {
            // The reply body of a remove is ignored. The list is always reloaded from the server
            // instead.
            if ( action.equals("RemoveImage") ){
                RefreshImages();
            } else{
                if ( action == "MediaURLs" ){
                    Gson gson = new Gson();
                    // The reply is a JSON array of blobs. Each blob whose signed URL is non-empty
                    // is matched back to the image it was requested for.
                    Blob[] myBlobs = gson.fromJson(results, Blob[].class);
                    if ( myBlobs != null ) {
                        for (Blob tmp : myBlobs) {
                            if ( tmp.getSasUrl() != null ) {
                                if (!tmp.getSasUrl().isEmpty()) {
                                    String name = null;
                                    if ( tmp.getBlobName() != null ) {
                                        // Removing "-s" recovers the image name from its thumbnail
                                        // name, so "photo-s.jpg" becomes "photo.jpg". replace
                                        // removes every occurrence, not just the suffix.
                                        name = tmp.getBlobName().replace("-s", "");
                                    }
                                    // holder gathers the images whose Name equals the recovered
                                    // name. The second loop then gives the signed URL to every
                                    // image with that same Name, so duplicate names share one URL.
                                    List<DataClasses.ImageData> holder = new ArrayList<>();
                                    for (DataClasses.ImageData tmp2 : MyImages) {
                                        if ( tmp2.Name != null ) {
                                            if (tmp2.Name.equals(name)) {
                                                holder.add(tmp2);
                                            }
                                        }
                                    }
                                    for (DataClasses.ImageData tmp2 : MyImages) {
                                        if (holder.size() > 0) {
                                            if ( holder.get(0).Name != null ) {
                                                if (holder.get(0).Name.equals(tmp2.Name)) {
                                                    tmp2.URL = tmp.getSasUrl();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The list is rebuilt only after all blobs are matched. Images with no
                    // matching blob keep a null URL.
                    ListView listView = findViewById(R.id.CLImagesList);

                    if (listView != null) {
                        adapter = new ImageAdapter(context, MyImages);
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Tapping a row opens a viewer for that image. The viewer's result
                                // returns under request code 1, where onActivityResult checks only
                                // the result code, for example code 8 to open the editor.
                                DataClasses.ImageData o = (DataClasses.ImageData) parent.getItemAtPosition(position);
                                Bundle bundle = new Bundle();
                                bundle.putString("ImageID", o.Name);
                                bundle.putString("Desc", o.Description);
                                bundle.putString("Date", o.SavedDate);
                                Intent intent = null;
                                // A Name such as "clip.mp4" has index 5, which is above 0, so it
                                // opens the video viewer. A name that does not contain "mp4" opens
                                // the image viewer.
                                if ( o.Name.indexOf("mp4") > 0 ) {
                                    intent = new Intent(context, ViewVideoActivity.class);
                                } else {
                                    intent = new Intent(context, ViewImageActivity.class);
                                }
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 1);
                            }
                        });

                    }
                } else {
                    //Parse the Json data and send it to the ImageAdapter
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic element type, so Gson builds ImageData
                    // objects rather than maps.
                    Type ListType = new TypeToken<ArrayList<DataClasses.ImageData>>() {
                    }.getType();

                    // Gson returns null for an empty reply. In that case nothing below runs, and
                    // the list already on screen stays as it was.
                    MyImages = gson.fromJson(results, ListType);
                    if ( MyImages != null ) {
                        if (this.UseCentralServices) {
                            List<Blob> blobs = new ArrayList<Blob>();
                            if (MyImages != null) {
                                for (DataClasses.ImageData img : MyImages) {
                                    // A null Name throws here, and the catch below then shows the
                                    // error dialog.
                                    if ( !img.Name.isEmpty() ) {
                                        // The name is split at its first dot to build the
                                        // thumbnail blob name. "photo.front.jpg" becomes
                                        // "photo-s.front.jpg". A name without a dot adds no blob,
                                        // so that image gets no URL.
                                        String[] img_name = img.Name.split("\\.", 2);
                                        if (img_name.length == 2) {
                                            Blob tmp = new Blob(img_name[0] + "-s." + img_name[1], "", 3);
                                            blobs.add(tmp);
                                        }
                                    }
                                }
                            }
                            // The dialog may have been dismissed by onPause. It is shown again
                            // because the URL request still has to finish.
                            if ( dialog != null ){
                                if ( !dialog.isShowing() ){
                                    dialog.show();
                                }
                            }

                            DataAdapter da = new DataAdapter(context);
                            GetMediaURLs tmp = new GetMediaURLs(24, blobs);
                            // The "MediaURLs" tag brings this reply back into the signed-URL
                            // branch above.
                            da.execute(this.ImageURL + "/BlobStorage/MediaUrls", "POST", gson.toJson(tmp), "MediaURLs");
                        } else {

                            // In local mode the list is shown at once, since thumbnail URLs are
                            // built from ServerURL in getView.
                            ListView listView = findViewById(R.id.CLImagesList);

                            if (listView != null) {
                                adapter = new ImageAdapter(context, MyImages);
                                listView.setAdapter(adapter);
                                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        DataClasses.ImageData o = (DataClasses.ImageData) parent.getItemAtPosition(position);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ImageID", o.Name);
                                        bundle.putString("Desc", o.Description);
                                        bundle.putString("Date", o.SavedDate);
                                        Intent intent = null;
                                        if (o.Name.indexOf("mp4") > 0) {
                                            intent = new Intent(context, ViewVideoActivity.class);
                                        } else {
                                            intent = new Intent(context, ViewImageActivity.class);
                                        }
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent, 1);
                                    }
                                });

                            }
                        }
                    }
                }
            }
        } catch ( Exception ex ){
            // The dialog shows errormsg from the data layer, not the exception's own message.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Data Error: " + errormsg)
                    .setTitle(R.string.error_dialog_title);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }


    /**
     * Sends a removal request keyed by the image's ImageID, not its Name, together with the item,
     * labor and RO type keys. A new progress dialog replaces the shared one, and the "RemoveImage"
     * tag makes the reply trigger a refresh.
     */
    void DeletePicture(String ID){
        String servicename = "RemoveChecklistImage";
        String servicemethod = "POST";
        DataClasses.RemoveChecklistImageData data = new DataClasses.RemoveChecklistImageData();
        data.ImageID = ID;
        data.ItemID = CheckListID;
        data.LaborID = CLID;
        data.ROType = ROType;
        Gson gson = new  Gson();
        dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
        DataAdapter da = new DataAdapter(context);
        da.execute(servicename, servicemethod, gson.toJson(data), "RemoveImage");
    }

    /**
     * An inner class, so getView can read UseCentralServices and ServerURL and call DeletePicture
     * on the enclosing activity.
     */
    public class ImageAdapter extends ArrayAdapter<DataClasses.ImageData> {
        private final Context context;
        private ArrayList<DataClasses.ImageData> values;

        public ImageAdapter(Context context, ArrayList<com.alteren.rotouch.DataClasses.ImageData> values) {
            super(context, R.layout.techviewtechitem, values);
            this.context = context;
            this.values = values;
        }


        /**
         * Inflates a fresh row on every call instead of reusing convertView.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.checklistimageitem, parent, false);
            ImageView imageView = rowView.findViewById(R.id.CLImagesItemImage);
            TextView txtDate = rowView.findViewById(R.id.CLImagesItemDate);
            TextView txtDesc = rowView.findViewById(R.id.CLImagesItemDesc);
            final ImageView btnDelete = rowView.findViewById(R.id.CLImagesItemDelete);
            final DataClasses.ImageData currImage = values.get(position);
            txtDate.setText(currImage.SavedDate);
            txtDesc.setText(currImage.Description);
            // Any name containing "mp4" gets the fixed video thumbnail, centred and unscaled.
            if ( currImage.Name.contains("mp4") ){
                imageView.setImageResource(R.drawable.thumnail_video);
                imageView.setScaleType(ImageView.ScaleType.CENTER);

            } else{
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // In central mode the thumbnail loads from the signed URL set in
                // onDataAdapterComplete. In local mode it loads from ServerURL + "getImage/" +
                // Name.
                ViewExtensionKt.loadImageFitCenter(imageView, (UseCentralServices) ? currImage.URL : ServerURL + "getImage/" + currImage.Name, false);
            }

            btnDelete.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    // Deletion happens only after the user confirms. "No" closes the dialog and
                    // does nothing else.
                    new AlertDialog.Builder(context).setMessage("Are you sure you want to delete this image?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    DeletePicture(currImage.ImageID);
                                }
                            })
                            .setNegativeButton("No", null)
                            .show();
                }
            });

            return rowView;
        }


    }
    ImageAdapter adapter;
    /**
     * Stays null until the first list reply is parsed. GoBack reads it to decide HasImage.
     */
    ArrayList<DataClasses.ImageData> MyImages = null;
    /**
     * Starts the camera for a still photo once permissions are in place. Without them it requests
     * permissions under code 1, and onRequestPermissionsResult then starts the same capture.
     */
    public void TakePicture(View view){
        try{
            boolean hasCameraPermission = ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            // On API 33 and above, either both media permissions or the legacy storage permission
            // count as access. Below API 33 only the legacy storage permission counts.
            boolean hasImagePermission = (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) ==
                        PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) ==
                        PackageManager.PERMISSION_GRANTED)
                    || ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if ( !hasCameraPermission || !hasImagePermission  ) {
                // The request array has three entries on API 33 and above and two below it. These
                // are the lengths that onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(this, ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO} :
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}),
                        1);

            } else {
                Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                // getOutputMediaFile(1) makes a new IMG_ file path and records it in
                // CameraCaptureFile. The FileProvider URI lets the camera app write the full-size
                // image there.
                Uri outputFileUri = FileProvider.getUriForFile(getApplicationContext(), "com.alteren.rotouchandroid.provider", getOutputMediaFile(1));

                // The camera app needs both grants to write the capture through the content URI.
                takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputFileUri);
                // Request code 100 sends the result to the EXIF and resize path in
                // onActivityResult.
                startActivityForResult(takePictureIntent, 100);

            }
        } catch ( Exception ex ){
            // Any failure, including the FileProvider lookup or the missing output directory, ends
            // in the same permissions message.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Unable to take a picture.  Check app permissions in settings.  You must allow Camera and Storage.")
                    .setTitle("Take Picture");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }
    /**
     * Mirrors TakePicture but records video under permission code 2. No output file is given, so
     * the camera app chooses the location and returns its URI in the result intent.
     */
    public void TakeVideo(View view){
        try{
            boolean hasCameraPermission = ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean hasImagePermission = (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) ==
                        PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) ==
                        PackageManager.PERMISSION_GRANTED)
                    || ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if ( !hasCameraPermission || !hasImagePermission  ) {
                ActivityCompat.requestPermissions(this, ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO} :
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}),
                        2);

            } else {
                Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
                // The duration limit is in seconds, so recordings stop at one minute.
                takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT, 60);
                startActivityForResult(takePictureIntent, 105);
            }
        } catch ( Exception ex ){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Unable to take a picture.  Check app permissions in settings.  You must allow Camera and Storage.")
                    .setTitle("Take Picture");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ( (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) ||
                grantResults.length == 2 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED ||
                grantResults.length == 3 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED  ) {
            try {
                if (requestCode == 1) {
                    Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri outputFileUri = FileProvider.getUriForFile(getApplicationContext(), "com.alteren.rotouchandroid.provider", getOutputMediaFile(1));

                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, outputFileUri);
                    startActivityForResult(takePictureIntent, 100);
                } else if (requestCode == 2) {
                    Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
                    takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT, 60);
                    startActivityForResult(takePictureIntent, 105);
                }
            }catch ( Exception ex ){
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Unable to take a picture.  Check app permissions in settings.  You must allow Camera and Storage.")
                        .setTitle("Take Picture");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Unable to take a picture.  Check app permissions in settings.  You must allow Camera and Storage.")
                    .setTitle("Take Picture");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Opens the system content picker for images. The chosen URI returns under request 103.
     */
    public void GetExistingPicture(View view){
        try {
            Intent takePictureIntent = new Intent(Intent.ACTION_GET_CONTENT);
            takePictureIntent.setTypeAndNormalize("image/*");
            startActivityForResult(takePictureIntent, 103);
        }catch ( Exception ex ){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Unable to retrieve a picture.  Check app permissions.")
                    .setTitle("Take Picture");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture is ignored.
        if ( requestCode == 100 && resultCode == RESULT_OK ){
            try {
                int rotation = 0;

                // The EXIF data comes from the full-size file the camera wrote at
                // CameraCaptureFile.
                ExifInterface exif = new ExifInterface(CameraCaptureFile);
                // Only 90, 180 and 270 degrees are handled. The mirrored orientations leave the
                // bitmap as decoded.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch(orientation) {

                    case ExifInterface.ORIENTATION_NORMAL:

                        // Do nothing. The original image is fine.
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_90:

                        rotation= 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:

                        rotation= 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:

                        rotation= 270;
                        break;

                }
                //This function gets the large image, so we need to save it to a
                //smaller file

                Bitmap bitmap = BitmapFactory.decodeFile(CameraCaptureFile);
                // The rotation turns the image upright. For ROTATE_90, a 4000x3000 bitmap becomes
                // 3000x4000.
                if ( rotation > 0 ){
                    Matrix m = new Matrix();
                    m.postRotate(rotation);
                    try {
                        // Memory is reclaimed before a second full-size bitmap is allocated. If
                        // createBitmap throws an Exception, the unrotated bitmap is kept.
                        System.gc();
                    } catch ( Exception ee ){
                        try {
                            Runtime.getRuntime().gc();
                        } catch ( Exception ex ){

                        }
                    }
                    try {
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    } catch ( Exception ex ){
                    }
                }
                // The full-size capture is deleted once it is decoded, since only the compressed
                // copy written by saveBitmap is kept.
                try {
                    //Delete full  picture
                    new File(CameraCaptureFile).delete();

                    //Make sure deleted image does not show up in gallery
                    callBroadCast();
                }catch (Exception se){

                }
                // The preview opens only after the compressed copy is written. A failed write
                // returns without any message.
                if (saveBitmap(bitmap) == null) return;

                Intent intent = new Intent(this, PreviewImageActivity.class);
                intent.putExtra("RONumber", RONumber );
                intent.putExtra("ROType", ROType );
                intent.putExtra("CLID", CLID);
                intent.putExtra("CheckListID", CheckListID );
                intent.putExtra("ItemNumber", ItemNumber );
                intent.putExtra("Caption", "" );
                startActivityForResult(intent, 101);
            } catch ( Exception ex ){
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else{
            if (resultCode == PreviewImageActivity.RESULT_SAVED) {
                RefreshImages();
            } else {
                // A picked image is decoded from the content resolver and saved the same way as a
                // capture, but with no EXIF rotation.
                if ( requestCode == 103 && resultCode == RESULT_OK){
                    try {
                        Uri selectedImage = data.getData();
                        InputStream imageStream = getContentResolver().openInputStream(selectedImage);
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        if (saveBitmap(bitmap) == null) return;
                        Intent intent = new Intent(this, PreviewImageActivity.class);
                        intent.putExtra("RONumber", RONumber );
                        intent.putExtra("ROType", ROType );
                        intent.putExtra("CLID", CLID);
                        intent.putExtra("CheckListID", CheckListID );
                        intent.putExtra("ItemNumber", ItemNumber );
                        intent.putExtra("Caption", "" );
                        startActivityForResult(intent, 101);
                    } catch ( Exception ex ){
                        Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Opens the editor with an empty ImageID and forwards the preview's caption.
                    // The editor's result returns under request 101, and so does the preview that
                    // follows it.
                    if (resultCode == PreviewImageActivity.RESULT_EDIT) {
                        String caption = data.getStringExtra("Caption");

                        //Call the other Activity to edit the image
                        Intent intent = new Intent(this, EditImageActivity.class);
                        intent.putExtra("RONumber", RONumber);
                        intent.putExtra("ROType", ROType);
                        intent.putExtra("Action", "GetFromArray");
                        intent.putExtra("ImageID", "");
                        intent.putExtra("Desc", "");
                        intent.putExtra("Date", "");
                        intent.putExtra("Caption", caption);
                        startActivityForResult(intent, 101);
                    } else if (resultCode == 8) {
                        String desc = data.getStringExtra("Desc");
                        String imageid = data.getStringExtra("ImageID");

                        //Call the other Activity to edit the image
                        Intent intent = new Intent(this, EditImageActivity.class);
                        intent.putExtra("RONumber", RONumber);
                        intent.putExtra("ROType", ROType);
                        intent.putExtra("Action", "GetFromArray");
                        intent.putExtra("ImageID", imageid);
                        intent.putExtra("Desc", desc);
                        intent.putExtra("Date", "");
                        intent.putExtra("Caption", desc);

                        startActivityForResult(intent, 101);
                    } else if (resultCode == EditImageActivity.RESULT_EDITED) {
                        String caption = data.getStringExtra("Caption");
                        Intent intent = new Intent(this, PreviewImageActivity.class);
                        intent.putExtra("RONumber", RONumber);
                        intent.putExtra("ROType", ROType);
                        intent.putExtra("CLID", CLID);
                        intent.putExtra("CheckListID", CheckListID);
                        intent.putExtra("ItemNumber", ItemNumber);
                        intent.putExtra("Caption", caption);
                        startActivityForResult(intent, 101);
                    } else if (requestCode == 105 && resultCode == RESULT_OK) {
                        //Send the file to the next intent
                        Intent intent = new Intent(this, PreviewVideoActivity.class);
                        intent.putExtra("videoFile", data.getData().toString());
                        intent.putExtra("RONumber", RONumber);
                        intent.putExtra("ROType", ROType);
                        intent.putExtra("CLID", CLID);
                        intent.putExtra("CheckListID", CheckListID);
                        intent.putExtra("ItemNumber", ItemNumber);
                        startActivityForResult(intent, 106);


                    } else if (requestCode == 106 && resultCode == RESULT_OK) {
                        RefreshImages();
                    }
                }
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 50 to the private file "myImage" and returns that name.
     * Each call overwrites the previous file. A null bitmap, for example from decodeStream on
     * non-image data, throws inside the try and returns null.
     */
    public String saveBitmap(Bitmap bitmap){
        String fileName="myImage";

        try{
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
            try (FileOutputStream fo = openFileOutput(fileName, Context.MODE_PRIVATE)) {
                fo.write(bytes.toByteArray());
            }
        } catch ( Exception ex){
            fileName = null;
            ex.printStackTrace();
        }
        return fileName;
    }

    /**
     * Returns a timestamped file in the app-specific Pictures directory: IMG_yyyyMMdd_HHmmss.jpg
     * for type 1 and VID_yyyyMMdd_HHmmss.mp4 for type 2. Any other type returns null and leaves
     * CameraCaptureFile unchanged. Two calls within the same second produce the same name.
     */
    private File getOutputMediaFile(int type){
        File reportImageStorageDir = getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        if (! reportImageStorageDir.exists()){
            if (! reportImageStorageDir.mkdirs()){
                Log.d("ROTouch", "failed to create directory");
            }
        }
        // A .nomedia file tells the media scanner not to index this folder, so raw captures stay
        // out of the gallery.
        File nomedia_file = new File(reportImageStorageDir.getPath() + File.separator + ".nomedia");
        if ( !nomedia_file.exists() ){
            String filename = nomedia_file.toString();
            try (FileOutputStream outputStream = new FileOutputStream(filename)) {
                String nomedia = "nomedia";
                outputStream.write(nomedia.getBytes(), 0, nomedia.getBytes().length);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch ( Throwable e ){
                throw e;
            }
        }
        // The timestamp uses the default locale and clock at the moment of the call.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = null;
        if (type == 1){
            // Create a media file name
            mediaFile = new File(reportImageStorageDir.getPath() + File.separator
                    + "IMG_"+ timeStamp + ".jpg");
        } else
        if ( type == 2 ){
            mediaFile = new File(reportImageStorageDir.getPath() + File.separator
                    + "VID_"+ timeStamp + ".mp4");
        } else {
            return null;
        }

        CameraCaptureFile = mediaFile.toString();
        return mediaFile;
    }

     /**
      * Deletes depth-first, with children before their directory, because File.delete does not
      * remove a directory that still has entries.
      */
     void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    public void callBroadCast(){
        Log.e("-->", " >= 14");
        // Asks the media scanner to rescan the external storage root so the deleted capture drops
        // out of the gallery. The callback only logs the result.
        MediaScannerConnection.scanFile(this, new String[] { Environment.getExternalStorageDirectory().toString() }, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Log.e("ExternalStorage", "Scanned " + path + ":");
                Log.e("ExternalStorage", "-> uri=" + uri);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if ( dialog != null ){
            if ( dialog.isShowing() ) {
                try {
                    dialog.dismiss();
                } catch ( IllegalArgumentException e ){

                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
