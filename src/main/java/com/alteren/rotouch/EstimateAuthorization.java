/*
 * Collects who authorized an estimate, how they were contacted, the date and time, a reason and
 * the amount, with fields prefilled from intent extras. getContactMethod stores a one- or
 * two-letter code in sContactMethod and shows the signature button only for the in-person
 * signature choice. getSignature opens SignatureCaptureActivity, and onActivityResult decodes the
 * returned bytes into the ivEstSignature2 image. saveAuthorization reads that image and the form
 * fields, builds EstimateApprovalData and posts it through DataAdapter, and onDataAdapterComplete
 * dismisses the progress dialog and reports the outcome.
 */
package com.alteren.rotouch;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Records a customer's authorization of an estimate, with contact method and an optional
 * signature, and posts it to SaveEstimateApproval. Once it is saved it finishes with result 10.
 */
public class EstimateAuthorization extends AppCompatActivity implements DataAdapterCompleted {
	
	/**
	 * Starts as "E", the in-person signature code, so a save made without picking a method
	 * requires a signature.
	 */
	String sContactMethod = "E";
	String UserName = "";
	String ROType = "";
	String RONumber = "";
	String Vehicle = "";
	String License = "";
	String Phone = "";
	String CustName = "";
	String Total = "";
	/**
	 * Parsed in saveAuthorization and subtracted from the entered total to give the Difference
	 * field.
	 */
	String LastAmount = "";
	
	ProgressDialog dialog = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estimateapproval);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		UserName = getIntent().getStringExtra("UserName");
		ROType = getIntent().getStringExtra("ROType");
		RONumber = getIntent().getStringExtra("RONumber");
		Vehicle = getIntent().getStringExtra("Vehicle");
		License = getIntent().getStringExtra("License");
		Phone = getIntent().getStringExtra("Phone");
		CustName = getIntent().getStringExtra("CustName");
		Total = getIntent().getStringExtra("Total");
		LastAmount = getIntent().getStringExtra("LastAmount");

		TextView tvName = findViewById(R.id.etEAAuthBy);
		tvName.setText(CustName);

		TextView tvPhone = findViewById(R.id.etEAPhone);
		tvPhone.setText(Phone);

		TextView tvPerson = findViewById(R.id.etEAPersonName);
		tvPerson.setText(UserName);

		TextView tvTotal = findViewById(R.id.etEATotalAmount);
		tvTotal.setText(Total);

		Button btnDate = findViewById(R.id.bSetApprovalDate);
		Button btnTime = findViewById(R.id.bSetApprovalTime);

		// One formatter serves both buttons: the time pattern is applied first, then it is
		// switched to the date pattern; the two texts are later joined into AuthDateTime as
		// "MM/dd/yyyy h:mm a".
		SimpleDateFormat curFormater = new SimpleDateFormat("h:mm a");
		btnTime.setText(curFormater.format(new Date()));

		curFormater.applyPattern("MM'/'dd'/'yyyy");
		btnDate.setText(curFormater.format(new Date()));
	}
	
	@Override
	protected void onStart() {

	  super.onStart();

	  // Hides the keyboard only when some view already holds focus, because the window token comes
	  // from that view.
	  InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

	  View view = this.getCurrentFocus();
	  if (view != null)
		  imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch(id) {
			case android.R.id.home:
				setResult(RESULT_CANCELED);
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void getContactMethod(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(EstimateAuthorization.this);
		builder.setTitle("Contact Method");
		CharSequence [] items = {"Phone","In Person Verbal","In Person Signature","Fax","Email","Electronic/Texting"};
		builder.setItems(items,new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which)
			{

			  Button btnMethod = findViewById(R.id.bAuthContactMethod);
			  Button btnSig = findViewById(R.id.bGetAuthSignature);
			  // The signature button is hidden on every choice and shown again only for index 2.
			  btnSig.setVisibility(View.GONE);


			  switch (which) {
			  // Maps each list index to a code: 0 "P", 1 "I", 2 "E", 3 "F", 4 "M" and 5 "ET".
			  case 0:
				btnMethod.setText("Phone");
				sContactMethod = "P";
				break;
			  case 1:
				btnMethod.setText("In Person Verbal");
				sContactMethod = "I";
				break;
			  case 2:
				btnMethod.setText("In Person Signature");
				sContactMethod = "E";
				btnSig.setVisibility(View.VISIBLE);
				break;
			  case 3:
				btnMethod.setText("Fax");
				sContactMethod = "F";
				break;
			  case 4:
				btnMethod.setText("Email");
				sContactMethod = "M";
				break;
			  case 5:
				btnMethod.setText("Electronic/Texting");
				sContactMethod = "ET";
				break;
			  }

			}
		});//:end onClick.

		AlertDialog alert = builder.create();
		alert.show();
	}

	public void getDate(View view) {
		Calendar cal = Calendar.getInstance();
		// The picker opens on today's date.
		Integer day = cal.get(Calendar.DAY_OF_MONTH);
		Integer month = cal.get(Calendar.MONTH);
		Integer year = cal.get(Calendar.YEAR);

		DatePickerDialog.OnDateSetListener odsListener = new DatePickerDialog.OnDateSetListener()
		{
		  public void onDateSet(DatePicker dp, int year, int month, int day)
		  {
			Button btnTemp = findViewById(R.id.bSetApprovalDate);

			Calendar newDate = Calendar.getInstance();
			// DatePicker and Calendar both count months from zero, so the month passes through
			// unchanged.
			newDate.set(year, month, day);
			Date date = newDate.getTime();

			SimpleDateFormat curFormater = new SimpleDateFormat("MM'/'dd'/'yyyy");
			btnTemp.setText(curFormater.format(date));
		  }
		};

		DatePickerDialog datePicker = new DatePickerDialog(this, odsListener, year, month, day);
		datePicker.show();
	}

	public void getTime(View view) {
		Calendar cal = Calendar.getInstance();
		Integer hour = cal.get(Calendar.HOUR_OF_DAY);
		Integer min = cal.get(Calendar.MINUTE);

		TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
		  @Override
		  public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
			  Button btnTemp = findViewById(R.id.bSetApprovalTime);

			  Calendar datetime = Calendar.getInstance();
			  // Only the hour and minute reach the "h:mm a" output, so the fixed date here has no
			  // effect on the button text.
			  datetime.set(1900, 1, 1, hourOfDay, minute);

			  Date date = datetime.getTime();

			  SimpleDateFormat curFormater = new SimpleDateFormat("h:mm a");
			  btnTemp.setText(curFormater.format(date));
		  }
		};

		// The picker uses the 24-hour view, while the button shows 12-hour time with AM/PM.
		TimePickerDialog builder = new TimePickerDialog(this, onTimeSetListener, hour, min, true);
		builder.show();
	}

	public void getSignature(View view) {

	  Intent intent = new Intent(this, SignatureCaptureActivity.class);
	  intent.putExtra("ROType",ROType);
	  intent.putExtra("RONumber",RONumber);
	  intent.putExtra("Vehicle",Vehicle);
	  intent.putExtra("License",License);
	  intent.putExtra("Phone",Phone);
	  intent.putExtra("CustName",CustName);
	  intent.putExtra("Total",Total);

	  intent.putExtra("Mode", "E");
	  // onActivityResult does not check request code 1; it acts on any RESULT_OK.
	  startActivityForResult(intent, 1);

	}  

	public void saveAuthorization(View view) {
		// Both amounts default to 0, and a missing or unparsable LastAmount also counts as 0.
		Double fLastAmount = 0D;
		Double fTotalAmount = 0D;

		if (LastAmount != null && LastAmount.length() > 0) {

			try {
				fLastAmount = Double.parseDouble(LastAmount);
			} catch (Exception ex) {
				fLastAmount = 0D;
			}
		}

		ImageView ivSig = findViewById(R.id.ivEstSignature2);
		Drawable dd = null;

		if (ivSig != null) {
			dd = ivSig.getDrawable();
		}

		Bitmap bSignature = null;
		if (dd != null) {
			// onActivityResult fills this view with setImageBitmap, which wraps the bitmap in a
			// BitmapDrawable.
			bSignature = ((BitmapDrawable)dd).getBitmap();
		}

		// The signature code cannot be saved without a captured image; the alert is shown and
		// nothing is posted.
		if (sContactMethod.equals("E")) {
			if (bSignature == null) {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setMessage("This authorization type requires a signature.").setTitle("Estimate").setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});
				AlertDialog dialog = alert.create();
				dialog.show();
				return;
			}
		}

		String eaSignature = "";
		if (sContactMethod.equals("E")) {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 has no effect; flag 0 is Base64.DEFAULT,
			// which breaks the text into lines.
			bSignature.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			byte[] b = outputStream.toByteArray();
			eaSignature = Base64.encodeToString(b, 0);
		}

		DataClasses.EstimateApprovalData ea = new DataClasses.EstimateApprovalData();

		ea.Signature = eaSignature;
		ea.RONumber = RONumber;
		ea.ROType = ROType;

		TextView tvName = findViewById(R.id.etEAAuthBy);
		ea.CustName = tvName.getText().toString();

		TextView tvPhone = findViewById(R.id.etEAPhone);
		ea.Phone = tvPhone.getText().toString();

		TextView tvTotal = findViewById(R.id.etEATotalAmount);
		// Removes currency symbols and grouping, so "$1,234.50" becomes "1234.50" before parsing.
		ea.Amount = tvTotal.getText().toString().replace("$","").replace(",","");

		if (ea.Amount != null && ea.Amount.length() > 0) {
			try {
				fTotalAmount = Double.parseDouble(ea.Amount);
			} catch (Exception ex) {
				fTotalAmount = 0D;
			}
		}

		// BigDecimal.valueOf goes through Double.toString, so 1234.5 minus 1000.0 gives "234.5"
		// rather than a long binary fraction.
		ea.Difference = BigDecimal.valueOf(fTotalAmount).subtract(BigDecimal.valueOf(fLastAmount)).toPlainString();

		// Order matters here. "E" (signature) is sent as "I" and "ET" as "E". Swapping these two
		// steps would turn "ET" into "I". The selection itself stays for a second save.
		String contactType = sContactMethod;
		if (contactType.equals("E")) {
			contactType = "I";
		}

		if (contactType.equals("ET")) {
			contactType = "E";
		}

		ea.ContactType = contactType;

		TextView tvReason = findViewById(R.id.etEAReason);
		ea.Reason = tvReason.getText().toString();

		// Joins the date and time button texts with a space.
		ea.AuthDateTime = ((Button) findViewById(R.id.bSetApprovalDate)).getText() + " " + ((Button) findViewById(R.id.bSetApprovalTime)).getText();

		TextView tvPerson = findViewById(R.id.etEAPersonName);
		ea.UserName = tvPerson.getText().toString();

		Gson gson = new Gson();
		String data = gson.toJson(ea);

		dialog = ProgressDialog.show(this, "Saving authorization", "Please wait...", true);
		DataAdapter myAdapter = new DataAdapter(this);
		myAdapter.execute("SaveEstimateApproval", "POST", data, "SaveEstimateApproval");
	}  

	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	  // Only RESULT_OK is handled; a null decoded bitmap leaves the current image and its
	  // visibility as they were.
	  if (resultCode == RESULT_OK) {
		byte[] byteArray = data.getByteArrayExtra("Signature");
		Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
		
		ImageView ivSignature = findViewById(R.id.ivEstSignature2);
		
		if (bmp != null) { 
		  ivSignature.setImageBitmap(bmp);
		  ivSignature.setVisibility(View.VISIBLE);
		}
		
	  }
	}

	@Override
	public void onDataAdapterComplete(String data, String error, String tag) {

		try {
			// Guarded because this callback can run after the dialog is already gone.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

			// A rejected or failed post keeps the screen and its entry, so the user can save again.
			if (error != null) {
				Toast.makeText(this, "Unable to save authorization.", Toast.LENGTH_LONG).show();
				return;
			}

			Toast.makeText(this, "Authorization saved.", Toast.LENGTH_LONG).show();

		} catch (Exception ex) {

			// The exception path also dismisses the dialog, then falls through to finish the
			// activity.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}

			Toast.makeText(this, "Unable to save authorization.", Toast.LENGTH_LONG).show();
			Log.d("Error", ex.getMessage());

		}

		// Reached after a success or an exception, but not after the error return above.
		setResult(10);
		finish();

	}

}
