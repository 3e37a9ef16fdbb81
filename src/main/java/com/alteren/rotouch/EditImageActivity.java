/*
 * Lets the user draw over a picture and save the result, either back to the private file it came
 * from or to the server. onCreate reads the extras, loads the picture into the drawing view and
 * wires the colour buttons, arrow buttons and line-width spinner. Each of these pushes its choice
 * into binding.MyDrawView and keeps one highlighted frame: colourFrame for the colour, arrowFrame
 * for the arrow. The save menu item compresses the view's bitmap once, and ImageID then picks the
 * branch. An empty ImageID writes the file and finishes at once. Otherwise the picture is posted
 * through DataAdapter, and the activity finishes only when onDataAdapterComplete gets a good
 * reply.
 */
package com.alteren.rotouch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alteren.rotouch.databinding.ActivityEditimageactivityBinding;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Draws on the picture in the private file "myImage" (Action "GetFromArray") with MyDrawingView:
 * colours, arrows, line width and a caption. A new picture (ImageID "") is written back to myImage
 * and returned with result 9 and its Caption, so the caller opens the preview again; an existing
 * image (ImageID = its name) is saved with SaveExistingImage and returns 102.
 */
public class EditImageActivity extends AppCompatActivity implements DataAdapterCompleted {

    static final int RESULT_EDITED = 9;
    static final int RESULT_SAVED = 102;
    /**
     * The spinner's row position indexes this array both for the preview bar and for
     * setStrokeWidth, so the rows and the widths always stay in step.
     */
    static final Integer[] LINE_WIDTHS = {5, 10, 15, 20, 30};

    private ActivityEditimageactivityBinding binding;
    private String ImageID = "";
    /**
     * The highlighted colour frame. It is set in onCreate before any click can happen, because
     * each colour click unhighlights it without a null check.
     */
    private FrameLayout colourFrame;
    /**
     * Null while drawing by hand, otherwise the frame of the arrow button that is switched on.
     */
    private FrameLayout arrowFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditimageactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent in = getIntent();
        ImageID = in.getStringExtra("ImageID") == null ? "" : in.getStringExtra("ImageID");
        binding.editImageDescription.setText(in.getStringExtra("Caption"));
        if ("GetFromArray".equals(in.getStringExtra("Action"))) {
            // Any exception while opening or reading the file shows a toast, and the activity
            // stays open without a loaded picture.
            try (FileInputStream fis = openFileInput("myImage")) {
                binding.MyDrawView.setImageBitmap(BitmapFactory.decodeStream(fis));
            } catch (Exception ex) {
                Toast.makeText(this, "Unable to read the picture.", Toast.LENGTH_LONG).show();
            }
        }

        colour(binding.buttonred, binding.redframe, Color.RED);
        colour(binding.buttongreen, binding.greenframe, Color.GREEN);
        colour(binding.buttonblack, binding.blackframe, Color.BLACK);
        colour(binding.buttonwhite, binding.whiteframe, Color.WHITE);
        select(binding.redframe, true);
        // Red starts highlighted, so the first colour click has a frame to clear.
        colourFrame = binding.redframe;
        arrow(binding.buttonupleft, binding.buttonupleftframe, "ul");
        arrow(binding.buttonupright, binding.buttonuprightframe, "ur");
        arrow(binding.buttondownleft, binding.buttondownleftframe, "dl");
        arrow(binding.buttondownright, binding.buttondownrightframe, "dr");

        // Each row shows a black bar drawn by line() instead of the number, using the row layout
        // and its ImageView.
        binding.lineSpinner.setAdapter(new ArrayAdapter<Integer>(this, R.layout.linespinneritem, R.id.LineImageView, LINE_WIDTHS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the spinner offers one.
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.linespinneritem, parent, false);
                ((ImageView) row.findViewById(R.id.LineImageView)).setImageBitmap(line(LINE_WIDTHS[position]));
                return row;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // The drop-down list shows the same bar images as the closed spinner.
                return getView(position, convertView, parent);
            }
        });
        // Index 1 is width 10 in LINE_WIDTHS.
        binding.lineSpinner.setSelection(1);
        binding.lineSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.MyDrawView.setStrokeWidth(LINE_WIDTHS[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * Draws a 128×32 preview with a black bar centred on y = 16 whose height equals the width. For
     * example, width 15 spans y 8.5 to 23.5, and width 30 spans 1 to 31, which still fits.
     */
    private static Bitmap line(int width) {
        Bitmap b = Bitmap.createBitmap(128, 32, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        new Canvas(b).drawRect(0, 16 - width / 2f, 128, 16 + width / 2f, p);
        return b;
    }

    private void select(FrameLayout frame, boolean on) {
        frame.setBackgroundColor(on ? Color.GRAY : Color.TRANSPARENT);
    }

    private void colour(View button, FrameLayout frame, int colour) {
        button.setOnClickListener(v -> {
            // The old frame is cleared before the new one is lit. Tapping the already chosen
            // colour clears it and lights it again, so it stays highlighted.
            select(colourFrame, false);
            select(frame, true);
            colourFrame = frame;
            binding.MyDrawView.setColor(colour);
        });
    }

    /** An arrow button makes the next tap draw that arrow; tapping it again goes back to drawing by hand. */
    private void arrow(View button, FrameLayout frame, String type) {
        button.setOnClickListener(v -> {
            // Tracing the taps: "ul" with nothing on sets off false, lights ul and sets isDrawing
            // false. Tapping "ul" again sets off true, clears it, nulls arrowFrame and sets
            // isDrawing true. Tapping "ur" while ul is on clears ul and lights ur.
            boolean off = frame == arrowFrame;
            if (arrowFrame != null) select(arrowFrame, false);
            arrowFrame = off ? null : frame;
            if (!off) select(frame, true);
            binding.MyDrawView.isDrawing = off;
            binding.MyDrawView.ArrowType = type;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.editimagemenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        } else if (id == R.id.action_clearimage) {
            binding.MyDrawView.Reset();
            return true;
        } else if (id == R.id.action_saveimage) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void save() {
        Bitmap bitmap = binding.MyDrawView.getBitmap();
        // With no bitmap, nothing is saved and the activity stays open.
        if (bitmap == null) return;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The JPEG bytes are produced once at quality 50, and both branches below use them.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
        String caption = binding.editImageDescription.getText().toString();
        if (ImageID.isEmpty()) {
            try (FileOutputStream fos = openFileOutput("myImage", MODE_PRIVATE)) {
                fos.write(bos.toByteArray());
            } catch (Exception ex) {
                // A write failure shows the exception text and keeps the activity open, so no
                // result is set.
                Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            Intent data = new Intent();
            data.putExtra("Caption", caption);
            setResult(RESULT_EDITED, data);
            finish();
            return;
        }
        DataClasses.SaveExistingImageData d = new DataClasses.SaveExistingImageData();
        d.Description = caption;
        // NO_WRAP keeps the Base64 text on one line inside the JSON body.
        d.ImageData = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        d.ImageName = ImageID;
        // The new file name is built from the current time in milliseconds.
        d.NewImageName = "IMG_" + System.currentTimeMillis() + ".jpg";
        // The reply comes back through onDataAdapterComplete, and the activity stays open until
        // then.
        new DataAdapter(this).execute("SaveExistingImage", "POST", new Gson().toJson(d), "SaveExistingImage");
    }

    @Override
    public void onDataAdapterComplete(String data, String error, String tag) {
        // An error, a null reply or an empty reply all count as failure. The activity stays open
        // so the user can save again.
        if (error != null || data == null || data.isEmpty()) {
            Toast.makeText(this, "Unable to save the picture.", Toast.LENGTH_LONG).show();
            return;
        }
        setResult(RESULT_SAVED);
        finish();
    }
}
