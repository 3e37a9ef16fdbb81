/*
 * Fetches the quick-job list with a GET through DataAdapter, which hands the JSON to
 * onDataAdapterComplete, and shows each job's Description in a ListView. A tap sends the job's
 * Category, LaborOp and Description, plus the order's RONumber and ROType, to EditJobActivity
 * through the launcher registered in onCreate. Only result code 1 with data closes this screen,
 * forwarding NewJobJson under Constants.RESULT_QUICK_JOB. Any other result leaves the list open
 * for another pick.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.alteren.rotouch.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Lists the shop's quick jobs; a tap opens EditJobActivity in its canned-job mode, whose result 1
 * (NewJobJson) is handed back to the services tab as result 5.
 */
public class QuickJobActivity extends AppCompatActivity implements DataAdapterCompleted {

    final Context context = this;
    private String ROType = "";
    private String RONumber = "";
    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> editJobLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quickjobs);

        // These may be null if the caller left them out; they are passed on to EditJobActivity
        // unchanged.
        ROType = getIntent().getStringExtra("ROType");
        RONumber = getIntent().getStringExtra("RONumber");

        editJobLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 1 && result.getData() != null) {
                Intent iJob = new Intent();
                iJob.putExtra("NewJobJson", result.getData().getStringExtra("NewJobJson"));
                setResult(Constants.RESULT_QUICK_JOB, iJob);
                finish();
            }
        });

        new DataAdapter(context).execute("QuickJobs", "GET", "", "QuickJobs");
    }

    @Override
    public void onDataAdapterComplete(String data, String error, String tag) {
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            return;
        }
        // The reply is a JSON array parsed into QuickJobData objects; the TypeToken supplies the
        // element type that Java generics would otherwise lose.
        ArrayList<DataClasses.QuickJobData> jobs = new Gson().fromJson(data,
                new TypeToken<ArrayList<DataClasses.QuickJobData>>(){}.getType());
        ListView list = findViewById(R.id.QuickJobList);
        list.setAdapter(new ArrayAdapter<DataClasses.QuickJobData>(context, R.layout.quickjobitem, jobs) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the list offers one and inflates only when it does
                // not.
                View row = convertView != null ? convertView
                        : LayoutInflater.from(context).inflate(R.layout.quickjobitem, parent, false);
                ((TextView) row.findViewById(R.id.QuickJobItemText)).setText(getItem(position).Description);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            DataClasses.QuickJobData job = (DataClasses.QuickJobData) parent.getItemAtPosition(position);
            Intent iEdit = new Intent(context, EditJobActivity.class);
            iEdit.putExtra("RONumber", RONumber);
            iEdit.putExtra("ROType", ROType);
            iEdit.putExtra("Category", job.Category);
            iEdit.putExtra("LaborOp", job.LaborOp);
            iEdit.putExtra("Description", job.Description);
            editJobLauncher.launch(iEdit);
        });
    }
}
