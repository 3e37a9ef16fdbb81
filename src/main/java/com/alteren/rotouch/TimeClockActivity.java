/*
 * Shows an employee's time-clock state and lets them punch in or out. onCreate reads the user name
 * and employee ID from the "ROTouch" preferences and asks for the current status with the tag
 * "Init". onDataAdapterComplete uses that status to show either the punch-in button or the three
 * punch-out buttons, and it stores the returned ID. Each button handler goes through Punch, which
 * posts the employee, that stored ID, the direction and a reason with the tag "Save". Any
 * completion with a tag other than "Init" closes the activity.
 */
package com.alteren.rotouch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class TimeClockActivity extends AppCompatActivity implements DataAdapterCompleted {
    final Context context = this;
    String EmployeeID = "";
    String UserName = "";
    /**
     * Stays empty until the "Init" status arrives; Punch sends it as the punch ID, so a punch made
     * before then carries an empty ID.
     */
    String CurrentID = "";
    /**
     * Holds the dialog opened by a load or a save, so onDataAdapterComplete can later close it.
     */
    ProgressDialog dialog = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_timeclock);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        SharedPreferences sharedPreferences = getSharedPreferences("ROTouch", MODE_PRIVATE);
        UserName = sharedPreferences.getString("UserName", "");
        EmployeeID = sharedPreferences.getString("EmployeeID", "");
        dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
        // The path holds the employee ID and then the user name; the fourth argument is the tag
        // that onDataAdapterComplete switches on.
        new DataAdapter(context).execute("TCStatus/" + EmployeeID + "/" + UserName, "GET", "", "Init");
    }

    @Override
    protected void onDestroy() {
        // A request still pending when the activity is destroyed would leave its dialog showing,
        // so it is closed before the window goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onDataAdapterComplete(String response, String error, String tag) {
        try {
            if (tag.equals("Init")) {
                DataClasses.TimeClockStatus status = new Gson().fromJson(response, new TypeToken<DataClasses.TimeClockStatus>() {
                }.getType());
                CurrentID = status.ID;
                TextView view = findViewById(R.id.TimeClockMessage);
                Button punchInButton = findViewById(R.id.btnPunchIn);
                Button punchOutMealButton = findViewById(R.id.btnPunchOutMeal);
                Button punchOutBreakButton = findViewById(R.id.btnPunchOutBreak);
                Button punchOutButton = findViewById(R.id.btnPunchOut);
                // All five views must be found, or the text and buttons are left as they are,
                // although CurrentID has already been stored.
                if (view != null && punchInButton != null && punchOutMealButton != null && punchOutBreakButton != null && punchOutButton != null) {
                    String statusText;
                    // Only the exact string "false" counts as punched out. Any other value, such
                    // as "true", shows the punch-out buttons, and a null value throws and ends in
                    // the catch.
                    if (status.PunchedIn.equals("false")) {
                        punchInButton.setVisibility(View.VISIBLE);
                        punchOutButton.setVisibility(View.GONE);
                        punchOutBreakButton.setVisibility(View.GONE);
                        punchOutMealButton.setVisibility(View.GONE);
                        statusText = "Last clocked out at\n" + status.LastTime + "\n" + status.Reason;
                    } else {
                        punchInButton.setVisibility(View.GONE);
                        punchOutButton.setVisibility(View.VISIBLE);
                        punchOutBreakButton.setVisibility(View.VISIBLE);
                        punchOutMealButton.setVisibility(View.VISIBLE);
                        statusText = "Last clocked in at\n" + status.LastTime;
                    }
                    view.setText(statusText);
                }
            } else {
                // Any other tag is the "Save" reply from Punch, so the screen closes once the
                // punch returns, without reading the response.
                finish();
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        } finally {
            // Runs on success and on failure, so the dialog closes even when parsing throws.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void PunchIn(View view) {
        Punch("In", "");
    }

    public void PunchOut(View view) {
        Punch("Out", "Work");
    }

    public void PunchOutMeal(View view) {
        Punch("Out", "Meal");
    }

    public void PunchOutBreak(View view) {
        Punch("Out", "Break");
    }

    /**
     * inOut is "In" or "Out". reason is "" for punch-in and "Work", "Meal" or "Break" for punch-out.
     */
    private void Punch(String inOut, String reason) {
        DataClasses.PunchData punchData = new DataClasses.PunchData();
        punchData.EmployeeID = this.EmployeeID;
        punchData.ID = this.CurrentID;
        punchData.InOut = inOut;
        punchData.Name = this.UserName;
        punchData.Reason = reason;
        Gson gson = new Gson();
        // Replaces the dialog, so onDataAdapterComplete dismisses this one when the save
        // returns.
        dialog = ProgressDialog.show(this.context, "Saving", "Please wait...", true);
        new DataAdapter(this.context).execute("PunchTimeClock", "POST", gson.toJson(punchData), "Save");
    }
}
