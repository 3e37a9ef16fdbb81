/*
 * Lists the technicians for the ROType in the extras, loaded with a GET to "TechList/" + ROType.
 * onResume calls refresh on every return, which replaces any open progress dialog and starts the
 * request. onDataAdapterComplete dismisses the dialog, parses the JSON and sets a new TechAdapter.
 * A row tap opens TechViewCustomerActivity with the technician's ID, name and ROType, and the next
 * resume reloads the counts. The menu offers a manual refresh and a switch to the order view
 * through the result code.
 */
package com.alteren.rotouch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.alteren.rotouch.ui.techviewcustomer.TechViewCustomerActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The technicians with their open jobs and hours for ROType; a tap opens that technician's jobs.
 * "Switch to RO View" returns 2 (4 for estimates) to the main menu.
 */
public class TechViewTechsActivity extends AppCompatActivity implements DataAdapterCompleted {
    final Context context = this;
    ProgressDialog dialog = null;
    /**
     * Replaced on each load, and it is the list the current adapter shows.
     */
    ArrayList<DataClasses.TechListData> MyTechs = null;
    String ROType = "";

    /**
     * Inflates a new row on each call and sets name, job count and hours from the item's strings.
     */
    public class TechAdapter extends ArrayAdapter<DataClasses.TechListData> {
        public TechAdapter(Context context, ArrayList<DataClasses.TechListData> techs) {
            super(context, R.layout.techviewtechitem, techs);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View row = LayoutInflater.from(context).inflate(R.layout.techviewtechitem, parent, false);
            DataClasses.TechListData data = getItem(position);
            ((TextView) row.findViewById(R.id.TechViewTechsTechName)).setText(data.Name);
            ((TextView) row.findViewById(R.id.TechViewTechJobs)).setText(data.Jobs);
            ((TextView) row.findViewById(R.id.TechViewTechHours)).setText(data.Hours);
            return row;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read through getExtras(), so the caller must supply extras; the value forms the request
        // path and is passed on with each tap.
        ROType = getIntent().getExtras().getString("ROType");
        setContentView(R.layout.activity_techviewtechs);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(R.string.technicians);
        }
        ListView listView = findViewById(R.id.TechViewTechList);
        // The click handler is set once here and reads from whatever adapter the latest load
        // installed.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            DataClasses.TechListData tech = (DataClasses.TechListData) parent.getItemAtPosition(position);
            Bundle extras = new Bundle();
            extras.putString("TechID", tech.TechID);
            extras.putString("TechName", tech.Name);
            extras.putString("ROType", ROType);
            Intent intent = new Intent(context, TechViewCustomerActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
        });
    }

    /** Loads on every return, so the counts follow the jobs changed in the technician's list. */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // Dismissing a dialog still showing keeps a quick second refresh from leaving an earlier
        // dialog on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
        new DataAdapter(context).execute("TechList/" + ROType, "GET", "", "Techs");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.techviewmenu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.TechViewRefresh) {
            refresh();
        } else if (id == R.id.TechViewSwitchToROView) {
            // Returns 4 for estimates ("E") and 2 for any other type, so the main menu knows which
            // order view to open.
            setResult("E".equals(ROType) ? 4 : 2);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onDataAdapterComplete(String response, String error, String tag) {
        // refresh always creates the dialog before a request, so it is non-null here.
        dialog.dismiss();
        // A reply that fails to parse or bind shows a generic toast and leaves the previous list
        // in place.
        try {
            MyTechs = new Gson().fromJson(response, new TypeToken<ArrayList<DataClasses.TechListData>>() {
            }.getType());
            ((ListView) findViewById(R.id.TechViewTechList)).setAdapter(new TechAdapter(context, MyTechs));
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
