/*
 * Edits a job's technician comment, or adds a canned job to a repair order, and hands the outcome
 * back to the calling activity. onCreate reads the intent extras and the "ROTouch" preferences. It
 * then loads the comment and its tech list by labor ID, or loads the full technician list, or,
 * when techs are limited to the current user, only shows the description and hides the tech
 * picker. Every request goes through DataAdapter, and its callback onDataAdapterComplete branches
 * on the request tag to fill the screen or finish with a result. SaveComments posts either a new
 * quick job or the edited comment, and saved instance state carries the typed comments and the
 * chosen tech across recreation.
 */
package com.alteren.rotouch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alteren.rotouch.utils.Constants;

import java.util.ArrayList;
import java.util.Objects;

public class EditJobActivity extends AppCompatActivity implements DataAdapterCompleted {

    /**
     * The activity itself, used as the Context for preferences, progress dialogs and every
     * DataAdapter request.
     */
    final Context context = this;
    /**
     * Parsed GetTechComments response; its LaborDesc, Comments and Techs fill the description, the
     * comment box and the tech spinner.
     */
    private DataClasses.TechComment MyData;
    private String ROType = "";
    private String RONumber = "";
    private String LaborID = "";
    private String TechID = "";
    private String TechName = "";
    private String Category = "";
    private String LaborOp = "";
    private String Description = "";
    /**
     * Set in SaveComments when the spinner's tech name differs from TechName, and returned with
     * the Save result.
     */
    private Boolean TechChanged = false;
    /**
     * Comment text carried over from a recreated instance; when it is not empty it wins over the
     * server's comments in the comment-load branch.
     */
    private String SavedComments = "";
    private Integer CursorPosition = 0;
    /**
     * Shown before each DataAdapter request and dismissed at the start of onDataAdapterComplete.
     */
    ProgressDialog dialog = null;
    /**
     * Static, so every instance shares them; onCreate reloads them from preferences each time, and
     * a LimitTech of "1" pins the tech to TechNo.
     */
    static String LimitTech = "";
    static String TechNo = "";

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editjob);

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (savedInstanceState != null) {

            String temp = savedInstanceState.getString("Comments");
            if (temp != null) {
                this.SavedComments = temp;
            }

            // getInt yields 0 when the key is absent.
            Integer temp2 = savedInstanceState.getInt("CursorPosition");
            if (temp2 != null) {
                this.CursorPosition = temp2;
            }
        }

        // Get the last user tech from Preferences
        SharedPreferences settings = context.getSharedPreferences("ROTouch",
                Context.MODE_PRIVATE);
        // The default "0" means only an explicit "1" in preferences limits the techs.
        LimitTech = settings.getString("LimitTech", "0");
        TechNo = settings.getString("TechID", "");

        // A non-null RONumber marks a canned job, and a null TechID makes the spinner select by
        // name instead of by ID.
        LaborID = getIntent().getStringExtra("CLID");
        ROType = getIntent().getStringExtra("ROType");
        RONumber = getIntent().getStringExtra("RONumber");
        TechID = getIntent().getStringExtra("TechID");
        TechName = getIntent().getStringExtra("TechName");
        Category = getIntent().getStringExtra("Category");
        LaborOp = getIntent().getStringExtra("LaborOp");
        Description = getIntent().getStringExtra("Description");

        // If it's a canned job
        if (RONumber != null) {

            // If the techs should be limited to the current user
            if (LimitTech.equals("1")) {
                // No request is made on this path, so the description comes straight from the
                // intent extra and no progress dialog is shown.
                TextView tvDesc = findViewById(R.id.EditJobDescription);
                if (tvDesc != null) {
                    tvDesc.setText(Description);
                }

            } else {
                // Get the list of available technicians
                dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
                // The "Technicians" tag routes the response to the branch that fills the spinner
                // from the full technician list.
                new DataAdapter(context).execute("Technicians", "GET", "", "Technicians");
            }

        } else {
            // Get the tech comment
            dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
            // No tag argument is passed here; the callback parses the tech comment in its final
            // branch, which handles any tag other than Save, Technicians and NewJob.
            new DataAdapter(context).execute("GetTechComments/" + LaborID + "/" + ROType, "GET", "");
        }

        // If the techs should be limited to the current user
        if (LimitTech.equals("1")) {
            // Both the spinner and its container are hidden, and SaveComments then skips the
            // spinner and sends TechNo instead.
            Spinner sp = findViewById(R.id.EditJobTechs);
            sp.setVisibility(View.GONE);

            RelativeLayout rl = findViewById(R.id.EditJobTechsContainer);
            rl.setVisibility(View.GONE);
        }

        // Keeps the soft keyboard closed when the screen opens, even though the comment box can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        final TextInputEditText comments = findViewById(R.id.EditJobEditComments);
        comments.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (comments.hasFocus()) {

                    // While the comment box has focus, the parent may not intercept touches, so
                    // dragging scrolls the box's own text rather than the enclosing layout.
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {

                        case MotionEvent.ACTION_SCROLL:

                            // A scroll action hands interception back to the parent and is
                            // consumed here.
                            v.getParent().requestDisallowInterceptTouchEvent(false);

                            return true;

                    }

                }

                // Returning false leaves normal touch handling, such as cursor placement, to the
                // EditText.
                return false;

            }

        });

    }

    /**
     * Runs after onCreate, so the restored TechName and TechID replace the values onCreate read
     * from the intent, and the spinner then selects the tech that was chosen before recreation.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        String temp = savedInstanceState.getString("Comments");
        if (temp != null) {
            this.SavedComments = temp;
        }

        Integer temp2 = savedInstanceState.getInt("CursorPosition");
        if (temp2 != null) {
            this.CursorPosition = temp2;
        }

        String tName = savedInstanceState.getString("TechName");
        if (tName != null) this.TechName = tName;

        String tID = savedInstanceState.getString("TechID");
        if (tID != null) this.TechID = tID;

        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void onSaveInstanceState (Bundle outState) {

        // Get the comments and save the current selected tech ID
        TextView tvComments = findViewById(R.id.EditJobEditComments);
        // Stores the comment text and the spinner's selected tech; when nothing is selected the
        // empty TechData is used, and any null field leaves its key out.
        outState.putString("Comments", tvComments.getText().toString());

        Spinner SpnTech = findViewById(R.id.EditJobTechs);
        DataClasses.TechData oTech = new DataClasses.TechData();

        if (SpnTech != null && SpnTech.getSelectedItem() != null) {
            oTech = (DataClasses.TechData) SpnTech.getSelectedItem();
        }

        if (oTech != null && oTech.TechID != null)
            outState.putString("TechID", oTech.TechID);

        if (oTech != null && oTech.Name != null)
            outState.putString("TechName", oTech.Name);

        super.onSaveInstanceState(outState);

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id) {
            case android.R.id.home:
                // The Up button leaves without saving and reports RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onDataAdapterComplete(String data, String error, String tag) {
        // Every request shows the dialog before it starts, so it is dismissed first; any
        // exception, such as a JSON parse failure, becomes a toast and the screen stays open.
        dialog.dismiss();
        try {
            if (tag.equals("Save")) {

                Intent iSave = new Intent();

                // Returns the tech name, whether it changed and the labor ID under
                // Constants.RESULT_SERVICES, so the caller can update that job's row.
                iSave.putExtra("Tech", TechName);
                iSave.putExtra("TechChanged", TechChanged);
                iSave.putExtra("LaborID", LaborID);

                setResult(Constants.RESULT_SERVICES, iSave);
                finish();

            } else if (tag.equals("Technicians")) {

                // Set the description
                TextView tvDescription = findViewById(R.id.EditJobDescription);
                tvDescription.setText(Description);

                Gson gson = new Gson();
                // The TypeToken keeps the generic element type that Gson needs to build TechData
                // items, which a plain class literal would lose.
                java.lang.reflect.Type listType = new TypeToken<ArrayList<DataClasses.TechData>>(){}.getType();
                ArrayList<DataClasses.TechData> iTemps = gson.fromJson(data, listType);

                final Spinner SpnTech = findViewById(R.id.EditJobTechs);
                final TechAdapter custom = new TechAdapter(this, iTemps);
                SpnTech.setAdapter(custom);

                // Selects the first match and stops; with no match the spinner stays on its
                // default first item. For example, a TechID of "17" selects the item whose TechID
                // is "17", while a null TechID compares Name against TechName.
                for(int i=0;i<custom.getCount(); i++){
                    DataClasses.TechData sTemp =  custom.getItem(i);

                    // If it's a canned item, set it to the current user. Otherwise, set it to the selected
                    // tech
                    if (TechID == null) {
                        if (sTemp.Name.equals(TechName)) {
                            SpnTech.setSelection(i);
                            break;
                        }
                    } else {
                        if (sTemp.TechID.equals(TechID)) {
                            SpnTech.setSelection(i);
                            break;
                        }
                    }
                }

            } else if (tag.equals("NewJob")) {

                Intent iSave = new Intent();
                // The raw response JSON goes back unparsed under NewJobJson, with result code 1.
                iSave.putExtra("NewJobJson", data);

                setResult(1, iSave);
                finish();

            } else {

                // Get the tech comment
                Gson gson = new Gson();
                // Reached for the comment request sent in onCreate, whose response is a single
                // TechComment object, not a list.
                java.lang.reflect.Type listType = new TypeToken<DataClasses.TechComment>(){}.getType();
                MyData = gson.fromJson(data, listType);

                TextView tvDescription = findViewById(R.id.EditJobDescription);

                // Set the description
                if (MyData.LaborDesc != null) {
                    // Converts the server's <br/> line breaks into newlines so the TextView shows
                    // them as separate lines.
                    MyData.LaborDesc = MyData.LaborDesc.replace("<br/>", "\n");
                    tvDescription.setText(MyData.LaborDesc);
                }

                EditText tvComments = findViewById(R.id.EditJobEditComments);

                if (SavedComments != "") {
                    tvComments.setText(SavedComments);
                    // Puts the cursor after the restored text.
                    tvComments.setSelection(tvComments.getText().length());
                } else {

                    // Set the comments
                    if (MyData.Comments != null) {
                        tvComments.setText(MyData.Comments);
                    }

                }

                // Create a list of key/value to populate the spinners. A spinner is a dropdown list
                final Spinner SpnTech = findViewById(R.id.EditJobTechs);
                // Here the tech choices come from the comment response's own Techs list rather
                // than the full technician list.
                final TechAdapter custom = new TechAdapter(this, MyData.Techs);
                SpnTech.setAdapter(custom);

                for (int i = 0; i < custom.getCount(); i++) {

                    DataClasses.TechData sTemp = custom.getItem(i);

                    // If it's a canned item, set it to the current user. Otherwise, set it to the selected
                    // tech
                    if (TechID == null) {
                        if (sTemp.Name.equals(TechName)) {
                            SpnTech.setSelection(i);
                            break;
                        }
                    } else {
                        if (sTemp.TechID.equals(TechID)) {
                            SpnTech.setSelection(i);
                            break;
                        }
                    }

                }

            }

        } catch (Exception ex) {
            Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows each TechData by Name in both the closed spinner and its dropdown, inflating a new row
     * on every call.
     */
    public class TechAdapter extends ArrayAdapter<DataClasses.TechData> {

        private final Context context;
        private ArrayList<DataClasses.TechData> values;

        public TechAdapter(Context context, ArrayList<DataClasses.TechData> values) {

            super(context, R.layout.spinneritem, values);
            this.context = context;
            this.values = values;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.spinneritem, parent, false);

            TextView txtTitle = rowView.findViewById(R.id.SpinnerDisplayItem);
            txtTitle.setText(values.get(position).Name);

            return rowView;

        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent)
        {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The dropdown uses the support library's simple spinner item layout, whose TextView
            // is android.R.id.text1.
            View dropdownView = inflater
                    .inflate(R.layout.support_simple_spinner_dropdown_item, parent,
                            false);

            TextView txtTitle = dropdownView.findViewById(android.R.id.text1);
            txtTitle.setText(values.get(position).Name);
            return dropdownView;

        }

    }

    /**
     * Click handler for the save button; it posts either a quick job (canned) or a comment update,
     * and onDataAdapterComplete finishes the activity when the matching tag comes back.
     */
    public void SaveComments(View view) {

        TextView tvComments;
        tvComments = findViewById(R.id.EditJobDescription);

        // Get the comments
        tvComments = findViewById(R.id.EditJobEditComments);

        Spinner SpnTech;
        DataClasses.TechData oTech = new DataClasses.TechData();

        // Get the technician
        if (!LimitTech.equals("1")) {
            SpnTech = findViewById(R.id.EditJobTechs);
            if (SpnTech.getSelectedItem() != null) oTech = (DataClasses.TechData) SpnTech.getSelectedItem();

            // Objects.equals treats two nulls as equal; for example, changing from "Smith" to
            // "Jones" sets TechChanged to true.
            if (!Objects.equals(TechName, oTech.Name)) TechChanged = true; else TechChanged = false;
            TechName = oTech.Name;
        }

        // If it's a canned item, execute the add item service
        if (RONumber != null) {

            // An empty TechNo is sent as "none"; because the field is static, the change lasts
            // until the next onCreate reloads it.
            if (TechNo.equals("")) TechNo = "none";

            DataClasses.AddQuickJobData iQuick = new DataClasses.AddQuickJobData();

            iQuick.Category = Category;
            iQuick.LaborOp = LaborOp;
            iQuick.Comments = tvComments.getText().toString();
            iQuick.LimitTech = LimitTech;
            iQuick.LimitTechID = TechNo;
            iQuick.RONumber = RONumber;

            // A limited user is always recorded as the tech; otherwise the spinner's selected
            // TechID is sent.
            if (LimitTech.equals("1")) {
                iQuick.Tech = TechNo;
            } else {
                iQuick.Tech = oTech.TechID;
            }

            iQuick.ROType = ROType;

            Gson gson = new Gson();
            String data = gson.toJson(iQuick);

            dialog = ProgressDialog.show(context, "Saving", "Please wait...", true);
            // The "NewJob" tag makes the callback return the created job's JSON to the caller.
            new DataAdapter(context).execute("AddQuickJob", "POST", data, "NewJob");

        } else {

            DataClasses.SaveTechCommentData iTemp = new DataClasses.SaveTechCommentData();
            iTemp.Comments = tvComments.getText().toString();
            iTemp.LaborID = LaborID;

            if (LimitTech.equals("1")) {
                iTemp.TechID = TechNo;
            } else {
                iTemp.TechID = oTech.TechID;
            }

            iTemp.Type = ROType;

            Gson gson = new Gson();
            String data = gson.toJson(iTemp);

            dialog = ProgressDialog.show(context, "Saving", "Please wait...", true);
            // The "Save" tag makes the callback return the tech name and change flag to the
            // caller.
            new DataAdapter(context).execute("SaveTechComments", "POST", data, "Save");

        }

    }

}
