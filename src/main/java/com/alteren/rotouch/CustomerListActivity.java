/*
 * Shows the results of a customer search. onCreate reads the search type, value and RO type from
 * the intent extras, shows a progress dialog and starts a DataAdapter request.
 * onDataAdapterComplete later dismisses the dialog, parses the JSON reply into customer records
 * and binds them to the list. Tapping a row opens the vehicle list for that customer's id,
 * carrying the RO type forward, while NewCustomer opens the customer editor in new mode. The
 * dialog is created in onCreate before the request starts, because the callback dismisses it
 * without a null check.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CustomerListActivity extends AppCompatActivity implements DataAdapterCompleted {
    final Context context = this;
    ProgressDialog dialog = null;
    /**
     * Parsed search results; stays null until the callback produces a non-null parse.
     */
    ArrayList<DataClasses.CustomerData> MyCust = null;
    private String ROType = "";
    /**
     * Only filled when the search type is N; otherwise NewCustomer passes an empty name.
     */
    private String CustomerName = "";
    CustAdapter adapter;

    /**
     * Builds each row by inflating a new customerlistitem layout for every position, without using
     * convertView.
     */
    public class CustAdapter extends ArrayAdapter<DataClasses.CustomerData> {
        private final Context context;
        private ArrayList<DataClasses.CustomerData> values;

        public CustAdapter(Context context, ArrayList<DataClasses.CustomerData> values) {
            super(context, R.layout.customerlistitem, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.customerlistitem, parent, false);

            TextView tview = rowView.findViewById(R.id.CustomerListName);
            TextView addrTView = rowView.findViewById(R.id.CustomerListAddress);
            TextView cszTView = rowView.findViewById(R.id.CustomerListCSZ);
            TextView phoneTView = rowView.findViewById(R.id.CustomerListPhone);

            DataClasses.CustomerData cust = values.get(position);
            tview.setText(cust.Name);

            // A blank or null address hides its row, while name, city line and phone are always
            // set.
            if (cust.Address == null || cust.Address.isEmpty()) {
                addrTView.setVisibility(View.GONE);
            } else {
                addrTView.setText(cust.Address);
            }
            cszTView.setText(cust.CSZ);
            phoneTView.setText(cust.Phone);
            return rowView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Get Extras
        Bundle extras = getIntent().getExtras();
        // The intent must carry these extras, and SearchType must be non-null for the equals check
        // below.
        ROType = extras.getString("ROType");
        String searchValue = extras.getString("SearchValue");
        String searchType = extras.getString("SearchType");

        if (searchType.equals("N"))
            CustomerName = searchValue;

        setContentView(R.layout.activity_customerlist);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Indeterminate dialog that stays up until onDataAdapterComplete dismisses it.
        dialog = ProgressDialog.show(context, "Searching", "Please wait...", true);
        DataAdapter dataAdapter = new DataAdapter(context);
        // Sends a GET with an empty body to a path such as SearchCustomer/N/Smith; the
        // one-argument DataAdapter constructor uses this activity as its callback.
        dataAdapter.execute("SearchCustomer/" + searchType + "/" + searchValue, "GET", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home-up finishes with a cancelled result and no data; the super call still runs
            // afterwards.
            setResult(RESULT_CANCELED, null);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataAdapterComplete(String Response, String ErrorResponse, String ResultType) {
        // Dismissed before parsing, so the dialog closes even when parsing throws.
        dialog.dismiss();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<DataClasses.CustomerData>>() {
            }.getType();
            // Gson returns null for a null or empty response, which leaves the list without an
            // adapter. Parse errors are reported to the user with a short message.
            MyCust = gson.fromJson(Response, type);
            if (MyCust != null) {
                ListView listview = findViewById(R.id.CustomerListList);
                if (listview != null) {
                    adapter = new CustAdapter(context, MyCust);
                    listview.setAdapter(adapter);

                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                            DataClasses.CustomerData cust = (DataClasses.CustomerData) parent.getItemAtPosition(position);
                            Bundle extras = new Bundle();
                            // Reuses the same extras keys this activity reads, with the customer
                            // id as the value and CI as the search type.
                            extras.putString("SearchValue", cust.CustomerID);
                            extras.putString("SearchType", "CI");
                            extras.putString("ROType", ROType);
                            Intent intent = new Intent(context, VehicleListActivity.class);
                            intent.putExtras(extras);
                            startActivity(intent);
                        }
                    });
                }
            }
        } catch (Exception ex) {
            // Uses DataAdapter's error text when present, otherwise a generic message.
            String msg = (ErrorResponse != null && !ErrorResponse.isEmpty()) ? ErrorResponse : "Search failed";
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes the clicked View, the signature a layout onClick attribute needs; the view itself is
     * not used.
     */
    public void NewCustomer(View v) {
        Intent intent = new Intent(this, EditCustomerActivity.class);
        // The literal id New is passed instead of a real customer id.
        intent.putExtra("CustomerID", "New");
        intent.putExtra("ROType", ROType);
        intent.putExtra("CustomerName", CustomerName);
        startActivity(intent);
    }
}
