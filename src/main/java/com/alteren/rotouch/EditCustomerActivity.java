/*
 * Edits an existing customer or creates a new one, using a DataAdapter that runs requests and
 * calls back onDataAdapterComplete with the response text and the tag it was given. onCreate
 * starts either a states request for a new customer or a customer fetch for an existing one. The
 * callback dispatches on the tag to fill the form, resolve a zip code to a city and state, or
 * finish after a save. SaveCustomer copies the form into the shared SaveData object and posts it.
 * Each request shows the shared progress dialog first, and the callback dismisses it.
 */
package com.alteren.rotouch;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alteren.rotouch.data.model.RO;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditCustomerActivity extends AppCompatActivity implements DataAdapterCompleted
{
    /**
     * Kept so the anonymous listeners and dialog builders below can use the activity as their
     * Context.
     */
    final Context context = this;
    private String CustomerID;
    private View view;
    /**
     * Request body for SaveCustomer; either a blank object for a new customer or the record parsed
     * from GetCustomer, which SaveCustomer overwrites field by field before posting.
     */
    private DataClasses.SaveCustomerData SaveData;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editcustomer);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The same extra is read again in SaveCustomer and sent to the server, so both places must
        // agree on it.
        CustomerID = getIntent().getStringExtra("CustomerID");
        if ((CustomerID != null) && CustomerID.equals(getString(R.string.parameter_new)))
        {
            setTitle(getString(R.string.new_customer));
        }
        ROType = getIntent().getStringExtra("ROType");

        SharedPreferences prefs = getSharedPreferences("ROTouch", 0);
        // Falls back to "TX" when no default state has been stored; used only to preselect the
        // spinner after the states list arrives.
        DefaultState = prefs.getString("DefaultState", "TX");

        // A new customer has no record to load, so only the state list is fetched; an existing
        // customer's state list comes inside the GetCustomer response instead.
        if (CustomerID.equals("New")){
            CustomerName = getIntent().getStringExtra("CustomerName");
            // The passed name goes into the last-name field so the user does not have to type it
            // again.
            if (!CustomerName.equals("")){
                TextView txt = findViewById(R.id.editCustomerLastName);
                txt.setText(CustomerName);
            }

            SaveData = new DataClasses.SaveCustomerData();
            dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
            DataAdapter da = new DataAdapter(context);
            da.execute("GetStates", "GET", "", "States");
        }else {
            dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
            DataAdapter da = new DataAdapter(context);
            // No tag is passed here, so this response reaches the last branch of
            // onDataAdapterComplete, which handles every tag other than the four named ones.
            da.execute("GetCustomer/" + CustomerID, "GET", "");
        }
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Going up through the action bar reports a cancel to the caller without saving
                // anything.
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by every request; each caller must assign a new dialog before execute, because the
     * callback dismisses whatever this holds.
     */
    ProgressDialog dialog = null;
    private String DefaultState = "";
    private String ROType = "";

    private String CustomerName = "";
    /**
     * Runs when a request finishes and chooses its work from Tag. Any exception, including a JSON
     * parse failure or a missing field, is caught at the bottom and shown as a long toast, which
     * leaves the form as it was.
     */
    public void onDataAdapterComplete(String data, String error, final String Tag)
    {
        // Dismissed before parsing so a failed response does not leave the spinner on screen.
        dialog.dismiss();
        try
        {
            Gson gson = new Gson();
            if (Tag.equals("Zip")) {
                java.lang.reflect.Type type = new TypeToken<ArrayList<DataClasses.ZipcodeData>>() {
                }.getType();
                final ArrayList<DataClasses.ZipcodeData> zipList = gson.fromJson(data, type);

                // An empty list matches neither branch, so an unknown zip leaves city and state
                // unchanged.
                if (zipList.size() == 1) {
                    DataClasses.ZipcodeData zipData = zipList.get(0);

                    TextView txt = findViewById(R.id.editCustomerCity);
                    txt.setText(zipData.City);

                    Spinner sp = findViewById(R.id.editCustomerState);

                    // The state is matched by Code against the adapter's items; if no code
                    // matches, the spinner keeps its current selection.
                    StateAdapter adapter = (StateAdapter) sp.getAdapter();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        DataClasses.StateData st = adapter.getItem(i);
                        if (zipData.State.equals(st.Code)) {
                            sp.setSelection(i);
                            break;
                        }
                    }
                }else if (zipList.size() > 1){
                    CharSequence cities[] = new CharSequence[zipList.size()];
                    for (int i = 0; i < zipList.size(); i++){
                        cities[i] = zipList.get(i).City;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Select City");
                    builder.setMultiChoiceItems(cities, null, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            if (isChecked) {
                                DataClasses.ZipcodeData zipData = zipList.get(which);

                                TextView txt = findViewById(R.id.editCustomerCity);
                                txt.setText(zipData.City);

                                Spinner sp = findViewById(R.id.editCustomerState);

                                StateAdapter adapter = (StateAdapter) sp.getAdapter();
                                for (int i = 0; i < adapter.getCount(); i++) {
                                    DataClasses.StateData st = adapter.getItem(i);
                                    if (zipData.State.equals(st.Code)) {
                                        sp.setSelection(i);
                                        break;
                                    }
                                }
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", null);
                    builder.show();
                }

            }else if (Tag.equals("Save")){
                DataClasses.SaveCustomerResponse resp = gson.fromJson(data, new TypeToken<DataClasses.SaveCustomerResponse>() {}.getType());
                // The launching intent is reused as the result intent, so the caller gets back its
                // own extras plus "ro".
                Intent intent = getIntent();

				// On success the RO carries name and phone as returned by the server, but address,
				// zip, city, email and state are read from the form.
				if (resp.Status.OK.equals("1"))
				{
				    RO ro = new RO();
					ro.setName(resp.Name);
					ro.setPhone(resp.Phone);

					TextView txt = findViewById(R.id.editCustomerAddress);
					ro.setAddress(txt.getText().toString());

					txt = findViewById(R.id.editCustomerZip);
					ro.setZip(txt.getText().toString());

					txt = findViewById(R.id.editCustomerCity);
					ro.setCity(txt.getText().toString());

					txt = findViewById(R.id.editCustomerEmail);
					ro.setEmail(txt.getText().toString());

					Spinner sp = findViewById(R.id.editCustomerState);
					DataClasses.StateData state = (DataClasses.StateData) sp.getSelectedItem();
					ro.setState(state.Code);

					intent.putExtra("ro", ro);
					// RESULT_FIRST_USER marks a successful edit; the caller reads the updated
					// customer from the "ro" extra.
					setResult(RESULT_FIRST_USER, intent);
				}else{
					// A status of "0" with a message keeps the activity open so the user can
					// correct the input; any other failure cancels and finishes.
					if (resp.Status.OK.equals("0") && (resp.Status.Message != null)){
						Toast.makeText(context, resp.Status.Message, Toast.LENGTH_SHORT).show();
						return;
					}
					setResult(RESULT_CANCELED, intent);
				}
				finish();

            }else if (Tag.equals("States")){
                java.lang.reflect.Type type = new TypeToken<ArrayList<DataClasses.StateData>>(){}.getType();
                ArrayList<DataClasses.StateData> stateList = gson.fromJson(data, type);

                Spinner sp = findViewById(R.id.editCustomerState);
                // The adapter displays each state's Name, while the matching here and in the zip
                // handlers uses Code.
                StateAdapter adapter = new StateAdapter(this, stateList);
                sp.setAdapter(adapter);
                for (int i = 0; i < adapter.getCount(); i++){
                    DataClasses.StateData state = (DataClasses.StateData)adapter.getItem(i);
                    if (state.Code.equals(DefaultState)){
                        sp.setSelection(i);
                        break;
                    }
                }

                final TextInputEditText txt = findViewById(R.id.editCustomerZip);
                txt.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // The zip field's search key and the image button below run the same
                        // lookup; both refuse an empty field and tag the request "Zip".
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if((txt.getText() != null) && txt.getText().toString().isEmpty())
                            {
                                Toast.makeText(context, getString(R.string.field_is_empty), Toast.LENGTH_SHORT).show();
                                return true;
                            }

                            dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
                            DataAdapter da = new DataAdapter(context);
                            // The zip text is appended directly to the request path.
                            da.execute("GetZipCodeData/" + txt.getText(), "GET", "", "Zip");
                            return true;
                        }
                        return false;
                    }
                });
                
                ImageButton searchImageButton = findViewById(R.id.zip_search_image_button);
                searchImageButton.setOnClickListener(v -> {
                    if((txt.getText() != null) && txt.getText().toString().isEmpty())
                    {
                        Toast.makeText(context, getString(R.string.field_is_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
                    DataAdapter da = new DataAdapter(context);
                    da.execute("GetZipCodeData/" + txt.getText(), "GET", "", "Zip");
                });
                
            }else if (Tag.equals("SaveNew")){
                DataClasses.SaveCustomerResponse resp = gson.fromJson(data, new TypeToken<DataClasses.SaveCustomerResponse>() {}.getType());
                // On failure the message is shown and the activity stays open; the customer is not
                // created again until the user saves again.
                if (!resp.Status.OK.equals("1")) {
                    Toast.makeText(context, resp.Status.Message, Toast.LENGTH_SHORT).show();
                    return;
                }

                // A saved new customer goes straight to the vehicle editor for a new vehicle. No
                // setResult is called, so the caller gets the default RESULT_CANCELED.
                Intent intent = new Intent(context, EditVehicleActivity.class);
                intent.putExtra("CustomerID", resp.CustomerID);
                intent.putExtra("VehicleID", "New");
                intent.putExtra("ROType", ROType);
                startActivity(intent);

                finish();
            }else{
                // A loaded customer replaces SaveData, so fields the form does not show are kept
                // and sent back unchanged on save.
                SaveData = gson.fromJson(data, new TypeToken<DataClasses.SaveCustomerData>() {}.getType());

                TextView txt = findViewById(R.id.editCustomerFirstName);
                txt.setText(SaveData.FirstName);
                txt = findViewById(R.id.editCustomerLastName);
                txt.setText(SaveData.LastName);
                txt = findViewById(R.id.editCustomerBusiness);
                txt.setText(SaveData.BusinessName);
                txt = findViewById(R.id.editCustomerAddress);
                txt.setText(SaveData.Address);
                // The zip handlers are wired again here because this branch runs instead of the
                // "States" branch for an existing customer.
                final TextInputEditText txt2 = findViewById(R.id.editCustomerZip);
                txt2.setText(SaveData.Zip);
                txt2.setOnEditorActionListener(new TextView.OnEditorActionListener(){
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if((txt2.getText() != null) && txt2.getText().toString().isEmpty())
                            {
                                Toast.makeText(context, getString(R.string.field_is_empty), Toast.LENGTH_SHORT).show();
                                return true;
                            }

                            dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
                            DataAdapter da = new DataAdapter(context);
                            da.execute("GetZipCodeData/" + txt2.getText(), "GET", "", "Zip");
                            return true;
                        }
                        return false;
                    }
                });

                ImageButton searchImageButton = findViewById(R.id.zip_search_image_button);
                searchImageButton.setOnClickListener(v -> {
                    if((txt2.getText() != null) && txt2.getText().toString().isEmpty())
                    {
                        Toast.makeText(context, getString(R.string.field_is_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
                    DataAdapter da = new DataAdapter(context);
                    da.execute("GetZipCodeData/" + txt2.getText(), "GET", "", "Zip");
                });

                txt = findViewById(R.id.editCustomerCity);
                txt.setText(SaveData.City);
                txt = findViewById(R.id.editCustomerPhone);
                if ((SaveData.Phone != null) && (!SaveData.Phone.isEmpty()))
                {
                    String phone = SaveData.Phone;
                    // Every non-digit is removed so the field holds digits only; for example
                    // "(555) 123-4567" becomes "5551234567", which passes the 10-character check
                    // in SaveCustomer.
                    Pattern p = Pattern.compile("\\D");
                    Matcher m = p.matcher(phone);
                    txt.setText(m.replaceAll(""));
                }
                txt = findViewById(R.id.editCustomerEmail);
                txt.setText(SaveData.Email);

                Spinner sp = findViewById(R.id.editCustomerState);
                // The spinner's choices come from the StateList inside the customer response, not
                // from a separate GetStates request.
                StateAdapter adapter = new StateAdapter(this, SaveData.StateList);
                sp.setAdapter(adapter);
                for (int i = 0; i < adapter.getCount(); i++){
                    DataClasses.StateData st = (DataClasses.StateData)adapter.getItem(i);
                    // Matched against the customer's saved State code; if none matches, the first
                    // entry stays selected.
                    if (SaveData.State.equals(st.Code)){
                        sp.setSelection(i);
                        break;
                    }
                }

            }
        }catch(Exception ex){
            Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
	
	/**
	 * Reads every form field into SaveData, checks the phone, then posts. The tag chosen at the
	 * end decides which branch of onDataAdapterComplete handles the reply.
	 */
	public void SaveCustomer(View view)
	{
		TextView txt = findViewById(R.id.editCustomerFirstName);
		SaveData.FirstName = txt.getText().toString();
		txt = findViewById(R.id.editCustomerLastName);
		SaveData.LastName = txt.getText().toString();
		txt = findViewById(R.id.editCustomerBusiness);
		SaveData.BusinessName = txt.getText().toString();
		txt = findViewById(R.id.editCustomerAddress);
		SaveData.Address = txt.getText().toString();
		txt = findViewById(R.id.editCustomerZip);
		SaveData.Zip = txt.getText().toString();
		txt = findViewById(R.id.editCustomerCity);
		SaveData.City = txt.getText().toString();
		txt = findViewById(R.id.editCustomerPhone);
		SaveData.Phone = txt.getText().toString();
		// Length is counted on the raw text, so an empty phone passes, and so do 7 or 10
		// characters; "555-1234" has 8 characters and is rejected.
		if (!SaveData.Phone.isEmpty() && SaveData.Phone.length() != 7 && SaveData.Phone.length() != 10)
        {
            Toast.makeText(context, getString(R.string.phone_validation), Toast.LENGTH_SHORT).show();

            // The progress dialog is shown only after this check, so a rejected phone leaves no
            // dialog open.
            return;
        }
		txt = findViewById(R.id.editCustomerEmail);
		SaveData.Email = txt.getText().toString();

		Spinner sp = findViewById(R.id.editCustomerState);
		DataClasses.StateData state = (DataClasses.StateData) sp.getSelectedItem();

		SaveData.CustomerID = getIntent().getStringExtra("CustomerID");
		// An empty string is sent when the spinner has no selected item.
		SaveData.State = state != null ? state.Code : "";
		// Cleared so the list of states loaded with the customer is not posted back with the save.
		SaveData.StateList = null;

		Gson gson = new Gson();
		dialog = ProgressDialog.show(context, "Saving", "Please wait...", true);
		// A new customer is posted with an empty CustomerID and tagged "SaveNew", which leads on
		// to the vehicle editor; an existing one is tagged "Save", which returns to the caller.
		if (CustomerID.equals("New")){
			SaveData.CustomerID = "";
			DataAdapter da = new DataAdapter(context);
			da.execute("SaveCustomer", "POST", gson.toJson(SaveData), "SaveNew");
		}else {
			DataAdapter da = new DataAdapter(context);
			da.execute("SaveCustomer", "POST", gson.toJson(SaveData), "Save");
		}
	}

    /**
     * Spinner adapter over StateData that shows each state's Name in both the closed spinner and
     * its drop-down; callers find positions by comparing Code.
     */
    public class StateAdapter extends ArrayAdapter<DataClasses.StateData> {
        private final Context context;
        private ArrayList<DataClasses.StateData> values;

        /**
         * The list is handed to ArrayAdapter and also kept here, so getView and getDropDownView
         * read items from the same list the adapter counts.
         */
        public StateAdapter(Context context, ArrayList<DataClasses.StateData> values) {
            super(context, R.layout.spinneritem, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A new row is inflated on every call; convertView is not reused.
            View rowView = inflater.inflate(R.layout.spinneritem, parent, false);
            TextView textView = rowView.findViewById(R.id.SpinnerDisplayItem);
            DataClasses.StateData state = values.get(position);
            textView.setText(state.Name);

            return rowView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The drop-down uses the AppCompat simple drop-down layout, whose text view is
            // android.R.id.text1, rather than the spinneritem layout used for the closed view.
            View rowView = inflater.inflate(
                    R.layout.support_simple_spinner_dropdown_item, parent, false);

            TextView textView = rowView.findViewById(android.R.id.text1);
            DataClasses.StateData s = values.get(position);
            textView.setText(s.Name);
            return rowView;
        }
    }
}
