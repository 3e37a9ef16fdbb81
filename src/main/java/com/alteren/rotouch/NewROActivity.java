/*
 * Reads the caller's extras and asks for the mileage through Utility.showMileageInputDialog.
 * CreateRO then posts either a barcode request or a vehicle request through DataAdapter.
 * onDataAdapterComplete handles the reply. On success it opens ROActivity with the new order
 * number and the type, then closes; otherwise it shows the server's message. The dialog field also
 * works as a marker: it is set only when CreateRO runs, and the mileage dialog's dismiss listener
 * checks it before closing the screen.
 */
package com.alteren.rotouch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.alteren.rotouch.ui.ro.ROActivity;
import com.google.gson.Gson;

/**
 * Creates a repair order or an estimate, for a chosen vehicle (extras CustomerID, VehicleID,
 * ROType) or for a scanned barcode (extras Barcode, ROType). It asks the mileage first, then opens
 * the new order.
 */
public class NewROActivity extends AppCompatActivity implements DataAdapterCompleted {
    final Context context = this;
    ProgressDialog dialog = null;
    String ROType = "";
    String VehicleID = null;
    String Barcode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // getExtras must not be null here, so every caller has to pass at least ROType.
        ROType = extras.getString("ROType");
        VehicleID = extras.getString("VehicleID");
        Barcode = extras.getString("Barcode");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // "E" gets the estimate title, and any other value gets the repair-order title.
            supportActionBar.setTitle("E".equals(ROType) ? R.string.new_estimate : R.string.new_ro);
        }
        // Leaving the dialog without a mileage goes back to the screen the user came from.
        new Utility(this).showMileageInputDialog(null, mileage -> {
            // CreateRO sets dialog, so once a mileage is accepted the dismiss listener no longer
            // finishes the screen.
            CreateRO(mileage);
            // Java has to return Unit.INSTANCE to satisfy the Kotlin callback type.
            return kotlin.Unit.INSTANCE;
        }).setOnDismissListener(d -> { if (dialog == null) finish(); });
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * A barcode goes to ROFromBarcode, a vehicle to NewRO. The writer is the logged-in employee.
     */
    private void CreateRO(String mileage) {
        String writerID = getSharedPreferences("ROTouch", MODE_PRIVATE).getString("EmployeeID", "");
        Gson gson = new Gson();
        dialog = ProgressDialog.show(context, "Saving", "Please wait...", true);
        // If a Barcode extra is present it wins, even when a VehicleID was also passed.
        if (Barcode != null) {
            DataClasses.ROFromBarcode data = new DataClasses.ROFromBarcode();
            data.Barcode = Barcode;
            data.Mileage = mileage;
            data.Type = ROType;
            data.WriterID = writerID;
            new DataAdapter(context).execute("ROFromBarcode", "POST", gson.toJson(data), "NewRO");
        } else {
            DataClasses.NewROData data = new DataClasses.NewROData();
            data.Mileage = mileage;
            data.Type = ROType;
            data.VehicleID = VehicleID;
            data.WriterID = writerID;
            new DataAdapter(context).execute("NewRO", "POST", gson.toJson(data), "NewRO");
        }
    }

    public void onDataAdapterComplete(String response, String error, String tag) {
        dialog.dismiss();
        try {
            DataClasses.NewROResponse resp = new Gson().fromJson(response, DataClasses.NewROResponse.class);
            // Success is only an OK of exactly "1". A null or empty reply parses to null, and the
            // exception that follows is caught below and shows the generic message.
            if (resp.Status != null && "1".equals(resp.Status.OK)) {
                Intent intent = new Intent(context, ROActivity.class);
                // ROActivity reads the order number and type under these lowercase keys.
                intent.putExtra("roNumber", resp.RO);
                intent.putExtra("roType", ROType);
                startActivity(intent);
                finish();
            } else {
                // A reply with no Status shows the generic message; otherwise the server's Message
                // is shown.
                Toast.makeText(context, resp.Status == null ? getString(R.string.something_went_wrong) : resp.Status.Message, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
