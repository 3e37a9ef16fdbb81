/*
 * Fetches the canned service requests with a GET through DataAdapter and lists each one's Title
 * and Text. onDataAdapterComplete parses the JSON array, binds it to the ListView and installs the
 * click handler, so taps are possible only after data arrives. Picking a row ends the screen with
 * Constants.RESULT_REQUEST and puts the chosen Text in the "Text" extra.
 */
package com.alteren.rotouch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alteren.rotouch.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Lists the shop's canned service requests; a tap returns result 1 with the request's Text.
 */
public class RequestsActivity extends AppCompatActivity implements DataAdapterCompleted {

    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acrtivity_requests);
        new DataAdapter(context).execute("ServiceRequests", "GET", "", "ServiceRequests");
    }

    @Override
    public void onDataAdapterComplete(String data, String error, String tag) {
        // On error the list stays empty and the screen stays open; leaving with back gives the
        // caller no data.
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            return;
        }
        ArrayList<DataClasses.ServiceRequestsData> requests = new Gson().fromJson(data,
                new TypeToken<ArrayList<DataClasses.ServiceRequestsData>>(){}.getType());
        ListView list = findViewById(R.id.RequestsList);
        list.setAdapter(new ArrayAdapter<DataClasses.ServiceRequestsData>(context, R.layout.requestsitemlayout, requests) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycles a row when one is offered, and sets both text views every time so a
                // reused row never shows the previous request.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(context).inflate(R.layout.requestsitemlayout, parent, false);
                ((TextView) row.findViewById(R.id.RequestsTitle)).setText(getItem(position).Title);
                ((TextView) row.findViewById(R.id.RequestsText)).setText(getItem(position).Text);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent iText = new Intent();
            // Only the Text goes back to the caller, not the Title.
            iText.putExtra("Text", ((DataClasses.ServiceRequestsData) parent.getItemAtPosition(position)).Text);
            setResult(Constants.RESULT_REQUEST, iText);
            finish();
        });
    }
}
