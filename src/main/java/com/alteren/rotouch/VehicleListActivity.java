/*
 * Searches for vehicles and lets the user pick one or add a new one. onCreate reads the RO type,
 * search type and search value from the intent, shows a dialog and sends one of two GET searches.
 * onDataAdapterComplete parses the JSON list, shows a message when it is empty, and otherwise
 * binds it to the list through VehAdapter. Tapping a row opens NewROActivity with that row's
 * customer and vehicle IDs plus the RO type. NewVehicle opens EditVehicleActivity with "New" as
 * the vehicle ID.
 */
package com.alteren.rotouch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class VehicleListActivity extends AppCompatActivity implements DataAdapterCompleted {
    final Context context = this;
    ProgressDialog dialog = null;
    ArrayList<DataClasses.VehicleData> MyVeh = null;
    VehAdapter adapter;
    private String ROType = "";
    String SearchType = "";
    String SearchValue = "";

    /**
     * Renders each VehicleData as a vehiclelistitem row: the customer name, a "year make model"
     * line such as "2015 Ford F150", and "License: " followed by the plate.
     */
    public class VehAdapter extends ArrayAdapter<DataClasses.VehicleData> {
        private final Context context;
        private ArrayList<DataClasses.VehicleData> values;

        public VehAdapter(Context context, ArrayList<DataClasses.VehicleData> vehicles) {
            super(context, R.layout.vehiclelistitem, vehicles);
            this.context = context;
            this.values = vehicles;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View row = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.vehiclelistitem, parent, false);
            TextView customerText = row.findViewById(R.id.VehicleListCustomer);
            TextView vehicleText = row.findViewById(R.id.VehicleListVehicle);
            TextView licenseText = row.findViewById(R.id.VehicleListLicense);
            DataClasses.VehicleData vehicleData = this.values.get(position);
            customerText.setText(vehicleData.Name);
            vehicleText.setText(vehicleData.Year + " " + vehicleData.Make + " " + vehicleData.Model);
            licenseText.setText("License: " + vehicleData.License);
            return row;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // ROType is not used for the search; it is only passed on to NewROActivity or
        // EditVehicleActivity.
        ROType = extras.getString("ROType");
        SearchValue = extras.getString("SearchValue");
        SearchType = extras.getString("SearchType");
        setContentView(R.layout.activity_vehiclelist);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        dialog = ProgressDialog.show(context, "Searching", "Please wait...", true);
        // A "CI" search treats SearchValue as a customer ID and keeps the New button visible,
        // which matters because NewVehicle passes SearchValue on as the CustomerID. Any other
        // search type goes into the path and hides the button.
        if (SearchType.equals("CI")) {
            // No tag is passed, so onDataAdapterComplete treats every reply as a vehicle list.
            new DataAdapter(context).execute("SearchVehicleByCustomerID/" + SearchValue, "GET", "");
        } else {
            new DataAdapter(context).execute("SearchVehicle/" + SearchType + "/" + SearchValue, "GET", "");
            Button button = findViewById(R.id.VehicleListNewBtn);
            if (button != null) {
                button.setVisibility(View.GONE);
            }
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // RESULT_CANCELED tells the caller that no vehicle was chosen.
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onDataAdapterComplete(String response, String error, String tag) {
        // Dismissed before parsing, so the dialog closes even when parsing throws.
        dialog.dismiss();
        try {
            ListView listView = findViewById(R.id.VehicleListList);
            MyVeh = new Gson().fromJson(response, new TypeToken<ArrayList<DataClasses.VehicleData>>() {
            }.getType());
            // A null or empty response parses to null, so size() throws and the catch shows the
            // exception text.
            if (MyVeh.size() == 0) {
                TextView textView = findViewById(R.id.VehicleListMessage);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            } else if (listView != null) {
                adapter = new VehAdapter(context, MyVeh);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item comes from the adapter backed by MyVeh, so the position maps
                        // straight to the tapped vehicle.
                        DataClasses.VehicleData vehicleData = (DataClasses.VehicleData) parent.getItemAtPosition(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("CustomerID", vehicleData.CustomerID);
                        bundle.putString("VehicleID", vehicleData.VehicleID);
                        bundle.putString("ROType", ROType);
                        Intent intent = new Intent(context, NewROActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reachable only from a "CI" search, because other searches hide the button, so SearchValue
     * holds a customer ID here.
     */
    public void NewVehicle(View view) {
        Intent intent = new Intent(this, EditVehicleActivity.class);
        intent.putExtra("CustomerID", SearchValue);
        intent.putExtra("ROType", ROType);
        intent.putExtra("VehicleID", "New");
        startActivity(intent);
    }
}
