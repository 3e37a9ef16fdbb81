/*
 * Runs a checklist screen: it loads checklist items from the server through DataAdapter, shows
 * each item in a ListView row with a good button, a bad button, a comment box and a photo button,
 * and posts the answers back when the user leaves. Every network call reports to
 * onDataAdapterComplete, and the request type passed with the call decides whether the reply is a
 * save, a mileage update or an item load. Rows change the shared MyCheckList directly. Flows that
 * need a photo start CheckListImagesActivity or PreviewImageActivity, and onActivityResult
 * finishes the item's state, keyed by request code and by the row remembered in clickedItemIndex
 * and selectedImageButton. The list, the vehicle image and its flag are kept across recreation in
 * the saved state, the list as JSON.
 */
package com.alteren.rotouch;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alteren.rotouch.base.BaseImageSelectionActivity;
import com.alteren.rotouch.data.model.UpdateMileage;
import com.alteren.rotouch.ui.checklistconditions.ChecklistConditionsDialogFragment;
import com.alteren.rotouch.utils.Constants;
import com.alteren.rotouch.utils.TimeUtil;
import com.alteren.rotouch.utils.extensions.PrimitiveExtensionKt;
import com.alteren.rotouch.utils.extensions.ViewExtensionKt;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CheckListActivity extends BaseImageSelectionActivity implements
		DataAdapterCompleted {
	/**
	 * Request codes tell onActivityResult which flow returned. 100 and 106 are handled as camera
	 * captures and 103 and 1002 as gallery picks. 101 covers the item image screen and the
	 * preview. 102, 202 and 203 cover the image screen opened from the good button, from the
	 * bad-condition dialog, and from the good button when the first condition needs a photo.
	 */
	private static final int REQUEST_TAKE_IMAGE = 100;
	private static final int REQUEST_SAVE_IMAGE = 101;
	private static final int SELECTED_IMAGE = 102;
	private static final int SELECTED_IMAGE_GALLERY = 103;
	private static final int REQUEST_SAVE_IMAGE_CHECK_NO = 202;
	private static final int SAVE_IMAGE_CHECK_NO_TAKE_PHOTO = 203;
	private static final int VEHICLE_IMAGE = 106;
	private static final int SELECTED_IMAGE_VEHICLE = 1002;
	/**
	 * Result code the image screens send back; the item branches of onActivityResult act only on
	 * this value, not on RESULT_OK.
	 */
	private static final int RESULT_IMAGE = 2;
	/**
	 * Compared against resultCode, not requestCode, so it is handled whichever request produced
	 * it.
	 */
	private static final int VEHICLE_IMAGE_ADDED = 107;
	final Context context = this;
	/**
	 * The camera branch of onActivityResult decodes, rotates and then deletes the photo at this
	 * path; being static, the path outlives any one activity instance.
	 */
	public static String CameraCaptureFile;
	ProgressDialog dialog = null;
	private String RONumber;
	private String CLID;
	private String ROType;
	private String Title;
	/**
	 * Index of the row whose image flow was last started from its photo button, the good button's
	 * image-required path or the bad dialog; the REQUEST_SAVE_IMAGE result updates this row
	 * whenever selectedImageButton is set.
	 */
	private int clickedItemIndex = 0;
	/**
	 * Read from the intent extra Position and handed back unchanged in the save result.
	 */
	private int position = 0;
	/**
	 * Null until the first load returns. The adapter's getCount, getItem and getView read this
	 * field, not the list it was built with, so each reassignment below is followed by a new
	 * adapter.
	 */
	private ArrayList<DataClasses.CheckListData> MyCheckList = null;
	private Button addVehicleImageButton;
	private String vehicleImage;
	/**
	 * Mileage typed by the user with grouping removed; when set it is sent in the mileage update
	 * and returned to the caller with the save result.
	 */
	private String updatedMileage;
	/**
	 * Photo button of the row that last opened an image flow, used to tint it green when an image
	 * comes back; null means no row has opened one in this instance.
	 */
	private ImageButton selectedImageButton;
	private TextView imageRequired, mileageLabel;
	private TextView asterickImageRequiredSymbol;
	private CheckListAdapter adapter;
	/**
	 * True once any result with VEHICLE_IMAGE_ADDED arrives; kept in the saved state so the
	 * vehicle button keeps its update label after recreation.
	 */
	private boolean isImageAdded;
	
	/**
	 * Chooses the V2 item endpoint with its wrapped response and elapsed time, and decides whether
	 * the mileage row is shown.
	 */
	private boolean useCentralServices = false;
	
	/**
	 * Views of one row, stored as the row's tag. ref is rewritten on every bind, so listeners
	 * attached to a recycled row act on the item it shows now.
	 */
	static class ViewHolder {
		TextView CLTitle, editConditionGood, imageRequired,
				asterickImageRequiredSymbol;
		ImageButton btnGood, btnBad, btnImage;
		EditText editCheckListComment;
		int ref;
		View highlightCheckListIndication;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();

		RONumber = extras.getString("RONumber");
		CLID = extras.getString("CLID");
		ROType = extras.getString("ROType");
		Title = extras.getString("Title");
		position = extras.getInt("Position");

		setContentView(R.layout.checklistlayout);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		
	    // Read before loading, because loadItems picks the endpoint from this flag.
	    SharedPreferences prefs = this.getSharedPreferences(getString(R.string.preferences_file_name), Context.MODE_PRIVATE);
	    useCentralServices = prefs.getBoolean("UseCentralServices", false);
		
		// A fresh start loads the items from the server. A recreated activity rebuilds them from
		// the JSON written in onSaveInstanceState, and fetches them again only if none were saved.
		if (savedInstanceState == null) {
			loadItems();
		} else {
			Gson gson = new Gson();
			MyCheckList = new ArrayList<DataClasses.CheckListData>();
			Type itemsType = new TypeToken<ArrayList<DataClasses.CheckListData>>() {
			}.getType();

			MyCheckList = gson.fromJson(savedInstanceState.getString("JSON"),
					itemsType);

			// Gson gives null when the saved JSON was null, which happens if the state was saved
			// before the first load returned; that case falls to loadItems below.
			if (MyCheckList != null) {
				ListView lv = findViewById(R.id.CheckListList);
				if(lv != null){
					adapter = new CheckListAdapter(this, MyCheckList);
					lv.setAdapter(adapter);
	
					// Only reads the tapped item; row actions all run through the button listeners
					// set in getView.
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
	
							final DataClasses.CheckListData selectedFromList = (DataClasses.CheckListData) (parent
									.getItemAtPosition(position));
	
						}
					});
				}
			} else {
				loadItems();
			}
			// Restored before the button label is chosen below, so a vehicle image added before
			// recreation still shows the update state.
			vehicleImage = savedInstanceState.getString("VehicleImage");
			isImageAdded = savedInstanceState.getBoolean("isImageAdded");
		}

		addVehicleImageButton = findViewById(R.id.addVehicleImageButton);
		addVehicleImageButton.setOnClickListener(v -> TakeVehPicture());

		String vehicleImageToBeDisplayed = extras.getString("VehicleImage");
		// The add state is shown only when no image was added in this screen and the intent
		// brought no vehicle image; either one switches the button to the update state.
		if (!isImageAdded && (vehicleImageToBeDisplayed == null || vehicleImageToBeDisplayed.isEmpty())) {
			addVehicleImageButton.setText(getString(R.string.add_vehicle_image_symbol));
			ViewExtensionKt.setBackgroundTintList(addVehicleImageButton, R.color.colorPrimary);
		} else {
			addVehicleImageButton.setText(getString(R.string.update_vehicle_image_symbol));
			ViewExtensionKt.setBackgroundTintList(addVehicleImageButton, R.color.green);
		}

		String mileage = extras.getString("mileage");
		String vehicleID = extras.getString("vehicleID");

		mileageLabel = findViewById(R.id.mileageLabel);
		// The dialog opens with the mileage entered earlier, or the intent's mileage if none. On
		// confirm the label shows the entered text, the field keeps it without grouping, and the
		// update is sent at once. The lambda returns null because the callback expects a value.
		mileageLabel.setOnClickListener(v -> {
            new Utility(this).showMileageInputDialog(
                    PrimitiveExtensionKt.formatWithCommas(updatedMileage != null ? updatedMileage : mileage),
                    mileage1 -> {
                        mileageLabel.setText(mileage1);
                        updatedMileage = PrimitiveExtensionKt.withoutGrouping(mileage1);
                        CheckListActivity.this.callMileageAPI(vehicleID);

                        return null;
                    });
        });
		if(mileage != null && !mileage.isEmpty()){
			mileageLabel.setText(PrimitiveExtensionKt.formatWithCommas(mileage));
		}
		
		// Without central services the mileage row is hidden, so no mileage update can be started.
		if(!useCentralServices){
			findViewById(R.id.mileage_layout).setVisibility(View.GONE);
		}
	}

	/**
	 * Sends the vehicle's mileage as a PUT. The reply comes back through onDataAdapterComplete
	 * under the UpdateMileage request type, which shows the server message.
	 */
	private void callMileageAPI(String vehicleID) {
		String url = "UpdateMileage";
		String method = "PUT";
		Gson gson = new Gson();
		UpdateMileage model = new UpdateMileage(vehicleID, updatedMileage, ROType, null);
		// Replaces the shared dialog field; onDataAdapterComplete dismisses whichever dialog the
		// field holds when a reply arrives.
		dialog = ProgressDialog.show(context, "Loading",
				"Please wait...", true);
		new DataAdapter(context).execute(url, method, gson.toJson(model), "UpdateMileage");
	}

	/** Asks the server for the items, behind the loading dialog; onDataAdapterComplete shows them. */
	private void loadItems() {
		dialog = ProgressDialog.show(context, "Loading",
				"Please wait...", true);
		
		// Neither load passes a request type, so the reply is handled by the last branch of
		// onDataAdapterComplete, the only one that builds the list.
		if(useCentralServices){
			new DataAdapter(context)
			.execute("GetCheckListItemsV2/" + CLID + "/"
					+ ROType, "GET", "");
		}else{
		new DataAdapter(context)
				.execute("GetCheckListItems/" + CLID + "/"
						+ ROType, "GET", "");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Gson gson = new Gson();
		// If the load has not returned yet, null is written. The list then restores as null and is
		// loaded again.
		outState.putString("JSON", gson.toJson(MyCheckList));
		// Saved so the vehicle button and the save result still carry the added image after
		// recreation.
		outState.putString("VehicleImage", vehicleImage);
		outState.putBoolean("isImageAdded", isImageAdded);
	}

	@Override
	public void onDataAdapterComplete(String json, String error, String requestType) {
		// Dismisses only while the activity is alive and the dialog is up, so a reply after the
		// screen is gone does not touch a dead window.
		if ((!isDestroyed()) && dialog != null && dialog.isShowing())
			dialog.dismiss();

		String jsonTakeTest = json;
		try {

			Gson gson = new Gson();

			// Reply to SaveChecklist: the server reply, the Finished flag, the caller's Position
			// and, when present, the vehicle image and new mileage all go back to the caller
			// before the screen closes.
			if (requestType.equals("SaveChecklist")){
				Intent data = new Intent();
				data.putExtra("JSON", jsonTakeTest);
				data.putExtra("Finished", Finished);
				data.putExtra("Position", position);
				// put value of vehicle image back there.
				if (vehicleImage != null) {
					data.putExtra("VehicleImage", vehicleImage);
				}
				if(updatedMileage != null){
					data.putExtra("mileage", updatedMileage);
				}
				if(error != null && !error.isEmpty()) {
					// On a save error the user can retry, which calls SaveChecklist again, or
					// close anyway. Closing still returns the result intent with the failed reply.
					new AlertDialog.Builder(CheckListActivity.this.context).setTitle(getString(R.string.error))
							.setMessage(getString(R.string.error_checklist))
							.setPositiveButton("Yes", (dialog, which) -> CheckListActivity.this.SaveChecklist(true))
							.setNegativeButton("No", (dialog, which) -> {
                                CheckListActivity.this.setResult(Constants.RESULT_CHECKLIST, data);
                                CheckListActivity.this.finish();
                            }).show();
				} else {
					CheckListActivity.this.setResult(Constants.RESULT_CHECKLIST, data);
					CheckListActivity.this.finish();
				}
			} else if (requestType.equals("UpdateMileage")) {
				// The mileage reply is parsed as the same UpdateMileage model that was sent; a
				// missing model or message shows the generic error toast.
				Type type = new TypeToken<UpdateMileage>() {
				}.getType();
				UpdateMileage model = gson.fromJson(jsonTakeTest, type);
				if (model != null && model.getMessage() != null) {
					ViewExtensionKt.showToastShort(this, model.getMessage());
				} else {
					ViewExtensionKt.showToastShort(this, getString(R.string.something_went_wrong));
				}
			} else {
				if(useCentralServices){
					// The V2 reply wraps the items with an elapsed time; the title gets the
					// formatted time only when formatting gives a non-null string.
					Type type = new TypeToken<DataClasses.CheckListItemResponse>() {}.getType();
					DataClasses.CheckListItemResponse response = gson.fromJson(jsonTakeTest, type);
					
			        ActionBar actionBar = getSupportActionBar();
			        if (actionBar != null) {
			        	String timeString = TimeUtil.INSTANCE.formatHoursToHoursAndMinutes(response.ElapsedTime);
			        	if(timeString != null)
			        		actionBar.setTitle(getString(R.string.checklist_with_time,timeString));
			        }					
			        
					MyCheckList = response.CheckLists;
				} else {
					// The older endpoint returns a bare JSON array of items.
					MyCheckList = new ArrayList<>();
	
					Type itemsType = new TypeToken<ArrayList<DataClasses.CheckListData>>() {
					}.getType();
	
					MyCheckList = gson.<ArrayList<DataClasses.CheckListData>>fromJson(
							jsonTakeTest, itemsType);
				}
	
				// A null list, from an empty or failed reply, leaves the screen empty;
				// SaveChecklist later reports it and closes.
				if (MyCheckList != null) {
					ListView lv = findViewById(R.id.CheckListList);
					lv.setOnScrollListener(new AbsListView.OnScrollListener() {
						@Override
						public void onScrollStateChanged(AbsListView view, int scrollState) {
							// Clears focus when the user starts dragging the list, so a comment
							// box loses focus before its row view is recycled for another item.
							if(SCROLL_STATE_TOUCH_SCROLL == scrollState){
								View currentFocusedView = CheckListActivity.this.getCurrentFocus();
								if(currentFocusedView != null) {
									currentFocusedView.clearFocus();
								}
							}
						}
	
						@Override
						public void onScroll(AbsListView view, int firstVisibleItem,
								int visibleItemCount, int totalItemCount) {
						}
					});
	
					if(lv != null) {
						// A new adapter copies each item's RequireImage into requireImageMutable,
						// so a reload resets the working image flags.
						adapter = new CheckListAdapter(context, MyCheckList);
						lv.setAdapter(adapter);
	
						lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view,
													int position, long id) {
	
								final DataClasses.CheckListData selectedFromList = (DataClasses.CheckListData) (parent
										.getItemAtPosition(position));
	
							}
						});
					}
				}
			}
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			SaveChecklist(true);
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back starts the save instead of passing the key to the superclass; finish happens in
		// onDataAdapterComplete once the save returns.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			SaveChecklist(true);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 1 when every item had a checked condition in the last SaveChecklist run, otherwise 0; sent
	 * back as the Finished extra.
	 */
	private int Finished = 0;

	/**
	 * Builds the save body from MyCheckList, one entry per item with its comment and the first
	 * checked condition, then POSTs it with the SaveChecklist request type. showLoading controls
	 * the progress dialog; Back and Up always pass true.
	 */
	private void SaveChecklist(boolean showLoading) {
		DataClasses.CheckListSaveData CLD = new DataClasses.CheckListSaveData();

		CLD.LaborID = CLID;
		CLD.Type = ROType;
		CLD.Title = Title;
		CLD.RONumber = RONumber;
		Finished = 1;

		// With no loaded items there is nothing to save; the screen closes without calling
		// setResult, so the caller gets RESULT_CANCELED.
		if (MyCheckList == null) {
			Toast.makeText(
					CheckListActivity.this,
					getString(R.string.something_went_wrong),
					Toast.LENGTH_SHORT).show();
			CheckListActivity.this.finish();
			return;
		}

		for (int i = 0; i < MyCheckList.size(); i++) {
			DataClasses.CheckListSaveDataItem CLDI = new DataClasses.CheckListSaveDataItem();
			DataClasses.CheckListData CL = MyCheckList.get(i);

			CLDI.Comments = CL.Comments;
			// Only the first checked condition is saved. Example: Conditions [Good, Worn, Cracked]
			// with Worn and Cracked checked saves Worn.
			CLDI.Condition = "";

			for (int i2 = 0; i2 < CL.Conditions.size(); i2++) {
				if (CL.Conditions.get(i2).Checked != null
						&& CL.Conditions.get(i2).Checked.equals("true")) {
					CLDI.Condition = CL.Conditions.get(i2).Condition;
					break;
				}
			}
			// When the loop found no checked condition, Condition is still the literal assigned
			// above, and one such item is enough to set Finished to 0.
			if (CLDI.Condition == "")
				Finished = 0;

			CLDI.ID = CL.ID;
			CLDI.Title = CL.Title;
			CLD.Items.add(CLDI);
		}

		Gson gson = new Gson();
		String JSON = gson.toJson(CLD, DataClasses.CheckListSaveData.class);
		try {
			if(showLoading)
				dialog = ProgressDialog.show(context, "Loading",
						"Please wait...", true);
			new DataAdapter(this).execute("savechecklist", "POST", JSON, "SaveChecklist");
		} catch (Exception e) {
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Index in the bad-condition dialog, which lists Conditions from index 1 on, so the matching
	 * condition is at positionClickedOnCondition + 1.
	 */
	private Integer positionClickedOnCondition = 0;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// request code 101 is used for taking check list item defect image.
		if (requestCode == REQUEST_SAVE_IMAGE
				&& resultCode == RESULT_IMAGE) {
			Boolean HasImage = data.getBooleanExtra("HasImage", false);

			// No row photo flow was started in this instance, so the row comes from the ItemNumber
			// extra instead of clickedItemIndex.
			if (selectedImageButton == null) {
				// get item number from intent data and then update model and then with it adjust the
				// further state.

				int itemNumber = data.getIntExtra("ItemNumber", -1);

				if (HasImage) {
					// An image meets the requirement: requireImageMutable becomes 0. With no image
					// it goes back to 1 only if the item's RequireImage is 1.
					MyCheckList.get(itemNumber).requireImageMutable = "0";
					MyCheckList.get(itemNumber).HasImages = "true";
				} else {
					if (MyCheckList.get(itemNumber).RequireImage != null
							&& MyCheckList.get(itemNumber).RequireImage
							.equals("1"))
						MyCheckList.get(itemNumber).requireImageMutable = "1";
					MyCheckList.get(itemNumber).HasImages = "false";
				}
			} else {
				// here we use the index of the list item whose image button was clicked.
				if (HasImage) {
					MyCheckList.get(clickedItemIndex).HasImages = "true";
					MyCheckList.get(clickedItemIndex).requireImageMutable = "0";
				} else {
					if (MyCheckList.get(clickedItemIndex).RequireImage != null
							&& MyCheckList.get(clickedItemIndex).RequireImage
							.equals("1"))
						MyCheckList.get(clickedItemIndex).requireImageMutable = "1";
					MyCheckList.get(clickedItemIndex).HasImages = "false";
				}
			}

			// Redraws the rows, which reads the updated flags to show or hide the image-required
			// label and tint the photo button.
			adapter.notifyDataSetChanged();
		}

		// request code SELECTED_IMAGE is used for consuming data returned from
		// check list activity
		// where "GOOD" Button is selected.
		if (requestCode == SELECTED_IMAGE
				&& resultCode == RESULT_IMAGE) {
			Boolean HasImage = data.getBooleanExtra("HasImage", false);
			int itemNumber = data.getIntExtra("ItemNumber", -1);

			// An image marks the item good: Conditions[0] is checked and the others cleared.
			// Without an image, an item whose RequireImage is 1 keeps its requirement flagged.
			if (HasImage) {
				MyCheckList.get(itemNumber).HasImages = "true";
				MyCheckList.get(itemNumber).requireImageMutable = "0";
				if (MyCheckList.get(itemNumber).Conditions.size() > 0) {
					MyCheckList.get(itemNumber).Conditions.get(0).Checked = "true";
					for (int i = 1; i < MyCheckList.get(itemNumber).Conditions
							.size(); i++) {
						MyCheckList.get(itemNumber).Conditions.get(i).Checked = "false";
					}
				}

				if (selectedImageButton != null) {
					selectedImageButton.setColorFilter(ContextCompat.getColor(
							context, R.color.green_checklist),
							PorterDuff.Mode.SRC_IN);
				}
			} else {
				if (MyCheckList.get(itemNumber).RequireImage != null
						&& MyCheckList.get(itemNumber).RequireImage.equals("1")) {
					MyCheckList.get(itemNumber).HasImages = "false";
					MyCheckList.get(itemNumber).requireImageMutable = "1";
				}
			}

			// Then CheckImage moves on. c becomes empty with all conditions cleared, and x becomes
			// c with Conditions[0] checked. Anything else also becomes c, with Conditions[0]
			// checked when there is one. Example: an unanswered item returning without an image
			// still ends as good.
			if (MyCheckList.get(itemNumber).CheckImage != null
					&& MyCheckList.get(itemNumber).CheckImage.equals("c")) {
				MyCheckList.get(itemNumber).CheckImage = "";
				for (int i = 0; i < MyCheckList.get(itemNumber).Conditions.size(); i++) {
					MyCheckList.get(itemNumber).Conditions.get(i).Checked = "false";

				}
			} else {
				if (MyCheckList.get(itemNumber).CheckImage != null
						&& MyCheckList.get(itemNumber).CheckImage.equals("x")) {
					MyCheckList.get(itemNumber).CheckImage = "c";
					MyCheckList.get(itemNumber).Conditions.get(0).Checked = "true";
					for (int i = 1; i < MyCheckList.get(itemNumber).Conditions
							.size(); i++) {
						MyCheckList.get(itemNumber).Conditions.get(i).Checked = "false";
					}
				} else {
					MyCheckList.get(itemNumber).CheckImage = "c";
					if (MyCheckList.get(itemNumber).Conditions.size() > 0) {
						MyCheckList.get(itemNumber).Conditions.get(0).Checked = "true";
						for (int i = 1; i < MyCheckList.get(itemNumber).Conditions
								.size(); i++) {
							MyCheckList.get(itemNumber).Conditions.get(i).Checked = "false";
						}
					}
				}
			}
			adapter.notifyDataSetChanged();
		}

		// request code REQUEST_SAVE_IMAGE_CHECK_NO is used for consuming data returned from
		// check list activity
		// where "BAD" Button from list item is selected and then option from
		// condition dialog is selected.
		if (requestCode == REQUEST_SAVE_IMAGE_CHECK_NO && resultCode == RESULT_IMAGE) {
			Boolean HasImage = data.getBooleanExtra("HasImage", false);
			int itemNumber = data.getIntExtra("ItemNumber", -1);
			if (HasImage) {
				for (int i = 0; i < MyCheckList.get(itemNumber).Conditions
						.size(); i++) {
					MyCheckList.get(itemNumber).Conditions.get(i).Checked = "false";
					if (i == position + 1) {
						MyCheckList.get(itemNumber).Conditions.get(i).Checked = "true";
					}
				}

				MyCheckList.get(itemNumber).HasImages = "true";
				MyCheckList.get(itemNumber).requireImageMutable = "0";

				if (selectedImageButton != null) {
					selectedImageButton.setColorFilter(ContextCompat
							.getColor(context, R.color.green_checklist),
							PorterDuff.Mode.SRC_IN);
				}
			} else {
				if (MyCheckList.get(itemNumber).RequireImage != null
						&& MyCheckList.get(itemNumber).RequireImage.equals("1")) {
					MyCheckList.get(itemNumber).HasImages = "false";
					MyCheckList.get(itemNumber).requireImageMutable = "1";
				} else {
					// The picked condition, not the item, needed the image; requireImageCondition
					// 1 makes getView show the required label while HasImages is false.
					MyCheckList.get(itemNumber).requireImageCondition = "1";
				}
			}

			// This loop runs last and resets every Checked, so only
			// Conditions[positionClickedOnCondition + 1] stays checked. Example: dialog index 1
			// checks Conditions[2].
			for (int i = 0; i < MyCheckList.get(itemNumber).Conditions.size(); i++) {
				MyCheckList.get(itemNumber).Conditions.get(i).Checked = "false";
				if (i == positionClickedOnCondition + 1)
					MyCheckList.get(itemNumber).Conditions.get(i).Checked = "true";
			}

			// The item is marked bad whether or not an image was added.
			MyCheckList.get(itemNumber).CheckImage = "x";

			adapter.notifyDataSetChanged();
		}

		// request code SAVE_IMAGE_CHECK_NO_TAKE_PHOTO is used for taking photo
		// when "GOOD" Button is selected and the first condition requires a photo.
		if (requestCode == SAVE_IMAGE_CHECK_NO_TAKE_PHOTO
				&& resultCode == RESULT_IMAGE) {
			// we get list item number from intent data
			Boolean HasImage = data.getBooleanExtra("HasImage", false);
			int itemNumber = data.getIntExtra("ItemNumber", -1);

			if (HasImage) {
				MyCheckList.get(itemNumber).HasImages = "true";
				MyCheckList.get(itemNumber).requireImageMutable = "0";

				if (selectedImageButton != null) {
					selectedImageButton.setColorFilter(ContextCompat
							.getColor(context, R.color.green_checklist),
							PorterDuff.Mode.SRC_IN);
				}
			} else {
				if (MyCheckList.get(itemNumber).RequireImage != null
						&& MyCheckList.get(itemNumber).RequireImage.equals("1")) {
					MyCheckList.get(itemNumber).HasImages = "false";
					MyCheckList.get(itemNumber).requireImageMutable = "1";
				} else {
					MyCheckList.get(itemNumber).requireImageCondition = "1";
				}
			}
			// The good button already checked Conditions[0] before opening the image screen, so
			// only the good mark is set here.
			MyCheckList.get(itemNumber).CheckImage = "c";

			adapter.notifyDataSetChanged();
		}

		// used for picking an image from the gallery.
		if ((requestCode == SELECTED_IMAGE_GALLERY || requestCode == SELECTED_IMAGE_VEHICLE)
				&& resultCode == RESULT_OK) {
			try {

				Uri imageUri = data.getData();

				InputStream imageStream = getContentResolver()
						.openInputStream(imageUri);

				Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
				imageStream.close();

				// Passes 800 to getResizedBitmap before saving. The preview then opens with
				// REQUEST_SAVE_IMAGE, so its result updates the item.
				Bitmap scaled = getResizedBitmap(selectedImage, 800);

				// Decoded, passed to getResizedBitmap with 800 and written by saveBitmap; a null
				// from saveBitmap stops the flow before the preview opens.
				if (saveBitmap(scaled) == null) return;
				System.gc();
				Intent inPreview = new Intent(context,
						PreviewImageActivity.class);

				inPreview.putExtra("RONumber", RONumber);
				inPreview.putExtra("ROType", ROType);
				inPreview.putExtra("Caption", "");

				if (requestCode == SELECTED_IMAGE_VEHICLE) {
					// The VehicleImage extra tells the preview that this is the vehicle image; the
					// preview's result comes back under REQUEST_SAVE_IMAGE.
					inPreview.putExtra("VehicleImage", "1");
				}

				startActivityForResult(inPreview, REQUEST_SAVE_IMAGE);
			} catch (Exception e) {
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG)
						.show();
			}

		}

		// used for taking an image with the camera
		if ((requestCode == REQUEST_TAKE_IMAGE || requestCode == VEHICLE_IMAGE)
				&& resultCode == RESULT_OK) {
			try {

				int orientation = 1;
				int rotate = 0;

				ExifInterface exif = new ExifInterface(
						CheckListActivity.CameraCaptureFile);
				orientation = exif
						.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

				// Only the 90, 180 and 270 degree EXIF orientations are rotated. Any other value,
				// including the mirrored ones, is saved as decoded.
				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;

				}

				SharedPreferences prefs = getSharedPreferences(
						"ROTouch", Context.MODE_PRIVATE);

				// Image quality sets the decode sample size: 2 gives 2, 0 gives 8, any other
				// value, including the default 99, gives 4. Example: sample size 4 decodes a
				// 4000x3000 photo at 1000x750.
				int res = prefs.getInt("image_quality", 99);
				int inSampleSize = 4;

				if (res == 2)
					inSampleSize = 2;

				if (res == 0)
					inSampleSize = 8;

				Bitmap bMap = null;

				BitmapFactory.Options options = null;

				options = new BitmapFactory.Options();
				options.inSampleSize = inSampleSize;
				options.inJustDecodeBounds = false;

				// RGB_565 takes two bytes a pixel instead of four, halving the decoded bitmap's
				// memory.
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inDither = true;

				bMap = BitmapFactory.decodeFile(CameraCaptureFile, options);

				ActionBar actionBar = getSupportActionBar();
				actionBar.setDisplayHomeAsUpEnabled(true);

				Bitmap scaled = null;

				// Rotates into a new bitmap so the saved image stands upright; if createBitmap
				// throws, bMap stays the unrotated decode.
				if (rotate > 0) {
					Matrix matrix = new Matrix();
					matrix.postRotate(rotate);
					boolean foundbmp = true;
					try {
						System.gc();
					} catch (Exception e) {
						try {
							Runtime.getRuntime().gc();
						} catch (Exception e2) {
							foundbmp = false;
						}
					}

					if (foundbmp) {
						try {
							scaled = Bitmap.createBitmap(bMap, 0, 0,
									bMap.getWidth(), bMap.getHeight(), matrix,
									true);

							bMap = scaled;
						} catch (Exception e) {
						}
					}
				}

				try {
					// The full-size capture is deleted once decoded; only the bitmap saved by
					// saveBitmap below is kept.
					File file = new File(CameraCaptureFile);
					file.delete();
					callBroadCast();
				} catch (Exception e) {

				}

				// Same save-and-preview path as the gallery branch, with VehicleImage set for a
				// vehicle capture.
				if (saveBitmap(bMap) == null) return;

				System.gc();
				Intent inPreview = new Intent(context,
						PreviewImageActivity.class);

				inPreview.putExtra("RONumber", RONumber);
				inPreview.putExtra("ROType", ROType);
				inPreview.putExtra("Caption", "");

				if (requestCode == VEHICLE_IMAGE) {
					inPreview.putExtra("VehicleImage", "1");
				}

				startActivityForResult(inPreview, CheckListActivity.REQUEST_SAVE_IMAGE);
			} catch (Exception e) {
				Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG)
						.show();
			}

		}

		if (resultCode == VEHICLE_IMAGE_ADDED) {
			// Any result carrying this code marks the vehicle image as handled. The button label
			// then follows whether a non-empty VehicleImage came back.
			isImageAdded = true;
			vehicleImage = data.getStringExtra("VehicleImage");

			if (vehicleImage != null && !vehicleImage.isEmpty()) {
				addVehicleImageButton.setText(getString(R.string.update_vehicle_image));
				ViewExtensionKt.setBackgroundTintList(addVehicleImageButton, R.color.green);
			} else {
				addVehicleImageButton.setText(getString(R.string.add_vehicle_image));
				ViewExtensionKt.setBackgroundTintList(addVehicleImageButton, R.color.colorPrimary);
			}
		}
	}

	/**
	 * Binds each item to a row and owns the good, bad and photo button logic. Item state lives in
	 * the activity's MyCheckList, which its accessors read directly.
	 */
	public class CheckListAdapter extends ArrayAdapter<DataClasses.CheckListData> {
		private final Context context;
		private int mCurrentPosition;

		private ArrayList<DataClasses.CheckListData> values;

		public CheckListAdapter(Context context, ArrayList<DataClasses.CheckListData> values) {
			super(context, R.layout.checklistlayout, values);
			this.context = context;
			// requireImageMutable starts equal to RequireImage and is the working copy that later
			// flows switch to 0 once an image exists and back to 1 when none is left.
			for(DataClasses.CheckListData data : values) {
				data.requireImageMutable = data.RequireImage;
			}
			this.values = values;
		}

		public int getCount() {
			// Counts MyCheckList rather than values, so the rows always match the activity's
			// current list.
			return MyCheckList.size();
		}

		public DataClasses.CheckListData getItem(int position) {
			return MyCheckList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		public void refill(ArrayList<DataClasses.CheckListData> d) {
			// Ignores the list passed in and only redraws from MyCheckList.
			notifyDataSetChanged();
		}

        @Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// position is the index we're looking for.
			final DataClasses.CheckListData CL = MyCheckList.get(position);

			if (convertView == null) {
				holder = new ViewHolder();
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.item_checklist, parent,
						false);

				holder.CLTitle = convertView.findViewById(R.id.title_label);
				holder.btnGood = convertView
						.findViewById(R.id.checklist_good_action);
				holder.btnBad = convertView.findViewById(R.id.checklist_bad_action);
				holder.editCheckListComment = (EditText) convertView
						.findViewById(R.id.comment_input_edittext);
				holder.editConditionGood = convertView
						.findViewById(R.id.checklist_good_label);

				holder.imageRequired = convertView
						.findViewById(R.id.image_required_label);

				holder.asterickImageRequiredSymbol = convertView
						.findViewById(R.id.asterick_image_required_symbol);

				holder.btnImage = convertView
						.findViewById(R.id.camera_action);

				holder.highlightCheckListIndication = convertView
						.findViewById(R.id.highlight_checklist_indication);

				// Set on both paths, because the comment watcher reads holder.ref when text
				// changes, not the position at bind time.
				holder.ref = position;

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				holder.ref = position;
			}

			// The image-required label shows while the item needs an image and has none. Example:
			// RequireImage 1 and HasImages false show it; HasImages true hides it.
			if (CL.requireImageMutable != null && CL.requireImageMutable.equals("1")) {
				if (CL.HasImages != null && CL.HasImages.equals("false")) {
					holder.imageRequired.setVisibility(View.VISIBLE);
					holder.asterickImageRequiredSymbol
							.setVisibility(View.VISIBLE);
				} else {
					holder.imageRequired.setVisibility(View.INVISIBLE);
					holder.asterickImageRequiredSymbol
							.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.imageRequired.setVisibility(View.INVISIBLE);
				holder.asterickImageRequiredSymbol.setVisibility(View.INVISIBLE);
			}

			// A picked condition that needed an image overrides the check above in either
			// direction.
			if (CL.requireImageCondition != null
					&& CL.requireImageCondition.equals("1")) {
				if (CL.HasImages != null && CL.HasImages.equals("false")) {
					holder.imageRequired.setVisibility(View.VISIBLE);
					holder.asterickImageRequiredSymbol
							.setVisibility(View.VISIBLE);
				} else {
					holder.imageRequired.setVisibility(View.INVISIBLE);
					holder.asterickImageRequiredSymbol
							.setVisibility(View.INVISIBLE);
				}
			}

			holder.CLTitle.setText(CL.Title);

			// Hidden first; the condition checks below show it again only if a condition is
			// checked.
			holder.editConditionGood.setVisibility(View.INVISIBLE);

			if (CL.HasImages != null && CL.HasImages.equals("true")) {
				holder.btnImage.setColorFilter(ContextCompat.getColor(context,
						R.color.green_checklist), PorterDuff.Mode.SRC_IN);
			} else {
				holder.btnImage.setColorFilter(
						ContextCompat.getColor(context, R.color.gray80),
						PorterDuff.Mode.SRC_IN);
			}

			// Opens the item's image screen and remembers this row, so the REQUEST_SAVE_IMAGE
			// result updates and recolours it.
			holder.btnImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle extras = new Bundle();
					extras.putString("CLID", CLID);
					extras.putString("ROType", ROType);
					extras.putString("CheckListID", CL.ID);
					extras.putString("RONumber", RONumber);
					extras.putInt("ItemNumber", position);

					CheckListActivity.this.selectedImageButton = holder.btnImage;
					CheckListActivity.this.imageRequired = holder.imageRequired;
					CheckListActivity.this.asterickImageRequiredSymbol = holder.asterickImageRequiredSymbol;
					CheckListActivity.this.clickedItemIndex = position;

					Intent cameraIntent = new Intent(context,
							CheckListImagesActivity.class);
					cameraIntent.putExtras(extras);

					CheckListActivity.this.startActivityForResult(cameraIntent,
							REQUEST_SAVE_IMAGE);
				}
			});

			// Conditions[0] is the good answer, shown in green. Any checked later condition shows
			// in red and, checked after it, replaces the text; the last checked one wins.
			if (CL.Conditions.size() > 0) {
				if ((CL.Conditions.get(0).Checked != null)
						&& (CL.Conditions.get(0).Checked.equals("true"))) {
					holder.editConditionGood
							.setText(CL.Conditions.get(0).Condition);
					holder.editConditionGood.setVisibility(View.VISIBLE);
					ViewExtensionKt.setTextColor(holder.editConditionGood, R.color.green_checklist);
					if (CL.Conditions.get(0).RequireImage != null
							&& CL.Conditions.get(0).RequireImage.equals("1")
							&& CL.HasImages != null
							&& CL.HasImages.equals("false")) {
						holder.imageRequired.setVisibility(View.VISIBLE);
						holder.asterickImageRequiredSymbol
								.setVisibility(View.VISIBLE);
					}
				}

				for (int i2 = 1; i2 < CL.Conditions.size(); i2++) {
					if ((CL.Conditions.get(i2).Checked != null)
							&& (CL.Conditions.get(i2).Checked.equals("true"))) {
						ViewExtensionKt.setTextColor(holder.editConditionGood, R.color.red_checklist);
						holder.editConditionGood.setVisibility(View.VISIBLE);
						holder.editConditionGood
								.setText(CL.Conditions.get(i2).Condition);
						if (CL.Conditions.get(i2).RequireImage != null
								&& CL.Conditions.get(i2).RequireImage
										.equals("1") && CL.HasImages != null
								&& CL.HasImages.equals("false")) {
							holder.imageRequired.setVisibility(View.VISIBLE);
							holder.asterickImageRequiredSymbol
									.setVisibility(View.VISIBLE);
						}
					}
				}
			}

			// setTextKeepState keeps the cursor and selection when a recycled row gets its text
			// back.
			holder.editCheckListComment.setTextKeepState(CL.Comments);

			holder.editCheckListComment.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					String stockid = s.toString();

					// Writes the comment into the item at holder.ref, so typing updates
					// MyCheckList as it happens and SaveChecklist picks it up.
					DataClasses.CheckListData model = MyCheckList.get(holder.ref);

					model.Comments = stockid;

					MyCheckList.set(holder.ref, model);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}
			});

			// Not focusable, so the buttons do not take focus from the row inside the ListView.
			holder.btnGood.setFocusable(false);
			holder.btnGood.setClickable(false);

			holder.btnBad.setFocusable(false);
			holder.btnBad.setClickable(false);
			// CheckImage holds the answer: c is good, x is bad, and any other value is unanswered,
			// which shows the highlight.
			if (CL.CheckImage != null && CL.CheckImage.equals("c")) {
				ViewExtensionKt.setBackgroundTint(holder.btnGood, R.color.green_checklist);
				ViewExtensionKt.setBackgroundTint(holder.btnBad, R.color.gray80);
				holder.highlightCheckListIndication
						.setVisibility(View.INVISIBLE);
			} else if (CL.CheckImage != null && CL.CheckImage.equals("x")) {
				ViewExtensionKt.setBackgroundTint(holder.btnGood, R.color.gray80);
				ViewExtensionKt.setBackgroundTint(holder.btnBad, R.color.red_checklist);
				holder.highlightCheckListIndication
						.setVisibility(View.INVISIBLE);
			} else {
				ViewExtensionKt.setBackgroundTint(holder.btnGood, R.color.gray80);
				ViewExtensionKt.setBackgroundTint(holder.btnBad, R.color.gray80);
				holder.highlightCheckListIndication.setVisibility(View.VISIBLE);
			}

			holder.btnGood.setOnClickListener(v -> {
				// Finds the row index from the view tree; this relies on the ListView being four
				// parents above the button in item_checklist.
				View checkListPositionView = (View) v.getParent().getParent();

				int checkListItem = ((ListView) v.getParent().getParent()
						.getParent().getParent())
						.getPositionForView(checkListPositionView);

				final DataClasses.CheckListData CLItem = MyCheckList.get(checkListItem);

				// An item that must have an image and has none opens the image screen first with
				// SELECTED_IMAGE; the good mark is applied in onActivityResult.
				if (CL.requireImageMutable != null
						&& CL.requireImageMutable.equals("1")
						&& CL.CheckImage != null
						&& !CLItem.CheckImage.equals("c")
						&& CL.HasImages != null
						&& CLItem.HasImages.equals("false")) {

					Bundle extras = new Bundle();
					extras.putString("CLID", CLID);
					extras.putString("ROType", ROType);
					extras.putString("CheckListID", CL.ID);
					extras.putString("RONumber", RONumber);
					extras.putInt("ItemNumber", position);

					CheckListActivity.this.selectedImageButton = holder.btnImage;
					CheckListActivity.this.imageRequired = holder.imageRequired;
					CheckListActivity.this.asterickImageRequiredSymbol = holder.asterickImageRequiredSymbol;
					CheckListActivity.this.clickedItemIndex = position;

					Intent cameraIntent = new Intent(context,
							CheckListImagesActivity.class);
					cameraIntent.putExtras(extras);

					CheckListActivity.this	.startActivityForResult(cameraIntent,SELECTED_IMAGE);
					return;
				}
				// Tapping good on a good item clears the answer and every condition, and the row
				// returns to unanswered.
				if (CL.CheckImage != null && CLItem.CheckImage.equals("c")) {
					ViewExtensionKt.setBackgroundTint(holder.btnGood, R.color.gray80);
					ViewExtensionKt.setBackgroundTint(holder.btnBad, R.color.gray80);
					CLItem.CheckImage = "";
					for (int i = 0; i < CL.Conditions.size(); i++) {
						CL.Conditions.get(i).Checked = "false";
					}
					holder.editConditionGood.setVisibility(View.INVISIBLE);
					holder.highlightCheckListIndication
							.setVisibility(View.VISIBLE);

					holder.imageRequired.setVisibility(View.INVISIBLE);
					holder.asterickImageRequiredSymbol
							.setVisibility(View.INVISIBLE);

				} else {
					// Bad to good: Conditions[0] is checked, and if it needs a photo the item has
					// not got, the image screen opens under SAVE_IMAGE_CHECK_NO_TAKE_PHOTO.
					if (CL.CheckImage != null && CLItem.CheckImage.equals("x")) {
						ViewExtensionKt.setBackgroundTint(holder.btnGood, R.color.green_checklist);
						ViewExtensionKt.setBackgroundTint(holder.btnBad, R.color.gray80);
						CLItem.CheckImage = "c";

						CL.Conditions.get(0).Checked = "true";
						for (int i = 1; i < CL.Conditions.size(); i++) {
							CL.Conditions.get(i).Checked = "false";
						}
						holder.editConditionGood.setText(CL.Conditions.get(0).Condition);
						holder.editConditionGood.setVisibility(View.VISIBLE);
						ViewExtensionKt.setTextColor(holder.editConditionGood, R.color.green_checklist);

						holder.highlightCheckListIndication
								.setVisibility(View.INVISIBLE);

						if (CL.HasImages != null
								&& CLItem.HasImages.equals("false")) {
							if (!CL.Conditions.isEmpty()) {
								if (CLItem.Conditions.get(0).RequireImage != null
										&& CLItem.Conditions.get(0).RequireImage.equals("1")) {
									Bundle extras = new Bundle();
									extras.putString("CLID", CLID);
									extras.putString("ROType", ROType);
									extras.putString("CheckListID", CL.ID);
									extras.putString("RONumber", RONumber);
									extras.putInt("ItemNumber", position);

									CheckListActivity.this.selectedImageButton = holder.btnImage;
									CheckListActivity.this.imageRequired = holder.imageRequired;
									CheckListActivity.this.asterickImageRequiredSymbol = holder.asterickImageRequiredSymbol;

									// clickedItemIndex is not set on this path; the result branch
									// takes the row from the ItemNumber extra.
									Intent cameraIntent = new Intent(
											context,
											CheckListImagesActivity.class);
									cameraIntent.putExtras(extras);
									CheckListActivity.this.startActivityForResult(
											cameraIntent,
											SAVE_IMAGE_CHECK_NO_TAKE_PHOTO);

									return;
								}

							}
						}
					} else {
						// Unanswered to good, with the same photo check on Conditions[0] as the
						// branch above.
						holder.highlightCheckListIndication
								.setVisibility(View.INVISIBLE);

						ViewExtensionKt.setBackgroundTint(holder.btnGood, R.color.green_checklist);
						ViewExtensionKt.setBackgroundTint(holder.btnBad, R.color.gray80);
						CLItem.CheckImage = "c";
						if (CL.Conditions.size() > 0) {
							CL.Conditions.get(0).Checked = "true";
							for (int i = 1; i < CL.Conditions.size(); i++) {
								CL.Conditions.get(i).Checked = "false";
							}
							
							holder.editConditionGood.setText(CL.Conditions
									.get(0).Condition);
						}


						holder.editConditionGood.setVisibility(View.VISIBLE);
						ViewExtensionKt.setTextColor(holder.editConditionGood, R.color.green_checklist);

						if (CL.HasImages != null
								&& CLItem.HasImages.equals("false")) {
							if (!CL.Conditions.isEmpty()) {
								if (CLItem.Conditions.get(0).RequireImage != null
										&& CLItem.Conditions.get(0).RequireImage.equals("1")) {
									Bundle extras = new Bundle();
									extras.putString("CLID", CLID);
									extras.putString("ROType", ROType);
									extras.putString("CheckListID", CL.ID);
									extras.putString("RONumber", RONumber);
									extras.putInt("ItemNumber", position);

									CheckListActivity.this.selectedImageButton = holder.btnImage;
									CheckListActivity.this.imageRequired = holder.imageRequired;
									CheckListActivity.this.asterickImageRequiredSymbol = holder.asterickImageRequiredSymbol;

									Intent cameraIntent = new Intent(
											context,
											CheckListImagesActivity.class);
									cameraIntent.putExtras(extras);
									CheckListActivity.this.startActivityForResult(
											cameraIntent,
											SAVE_IMAGE_CHECK_NO_TAKE_PHOTO);
									
									return;
								}

							}
						}
					}
				}

				// CLItem came from MyCheckList, so this stores the same object again; the changes
				// were already made in place.
				CheckListActivity.this.MyCheckList.set(checkListItem, CLItem);
			});

			holder.btnBad.setOnClickListener(v -> {
				View checkListPositionView = (View) v.getParent().getParent();
				int checkListItem = ((ListView) v.getParent().getParent()
						.getParent().getParent())
						.getPositionForView(checkListPositionView);

				final DataClasses.CheckListData CLItem = MyCheckList.get(checkListItem);
				DataClasses.CheckListData selectedCheckListData = CLItem;

				// Tapping bad on a bad item clears the answer and every condition. The condition
				// image requirement is dropped only when the item's own RequireImage is not 1.
				if (CL.CheckImage != null && CLItem.CheckImage.equals("x")) {
					holder.highlightCheckListIndication.setVisibility(View.VISIBLE);
					ViewExtensionKt.setBackgroundTint(holder.btnGood, R.color.gray80);
					ViewExtensionKt.setBackgroundTint(holder.btnBad, R.color.gray80);

					selectedCheckListData.CheckImage = "";
					for (int i = 0; i < CL.Conditions.size(); i++)
						CL.Conditions.get(i).Checked = "false";
					holder.editConditionGood.setVisibility(View.INVISIBLE);

					if(CL.RequireImage != null && !selectedCheckListData.RequireImage.equals("1")){
						selectedCheckListData.requireImageCondition = "0";
						holder.asterickImageRequiredSymbol.setVisibility(View.INVISIBLE);
						holder.imageRequired.setVisibility(View.INVISIBLE);
					}
				} else {
					// Otherwise a dialog lists the bad conditions, Conditions[1] onward, and the
					// pick is applied in onClickItem.
					if (CL.Conditions != null && selectedCheckListData.Conditions.size() > 0) {
						// Names and image flags are indexed from 0 for the dialog. Example: [Good,
						// Worn, Cracked] with Cracked needing an image gives names [Worn, Cracked]
						// and positionsRequireImage [1].
						String[] conditionItemsName = new String[selectedCheckListData.Conditions.size() - 1];
						List<Integer> positionsRequireImage = new ArrayList<>();
						for (int i = 1; i < selectedCheckListData.Conditions.size(); i++) {
							if (selectedCheckListData.Conditions.get(i).RequireImage != null
									&& selectedCheckListData.Conditions.get(i).RequireImage.equals("1")) {
								positionsRequireImage.add(i-1);
							}
							conditionItemsName[i - 1] = selectedCheckListData.Conditions.get(i).Condition;
						}

						ChecklistConditionsDialogFragment.newInstance(positionsRequireImage.toArray(
								new Integer[positionsRequireImage.size()])
								, selectedCheckListData.Title, conditionItemsName, new ChecklistConditionsDialogFragment.OnClickListener() {
									@Override
									public void onClickItem(Object item) {
										CheckListActivity.this.positionClickedOnCondition = (Integer) item;
										// A pick that needs an image the item does not have opens
										// the image screen; onActivityResult then checks the
										// condition and marks the item bad.
										if(positionsRequireImage.contains(positionClickedOnCondition) &&
												(CL.HasImages != null && CLItem.HasImages.equals("false"))) {
											startCheckListActivity(holder, CL, position);
										} else {
											// Otherwise the pick is applied at once: only
											// Conditions[pick + 1] is checked and the item becomes
											// x.
											for (int i = 0; i < CL.Conditions.size(); i++) {
												CL.Conditions.get(i).Checked = "false";
												if (i == positionClickedOnCondition + 1) {
													CL.Conditions.get(i).Checked = "true";
												}
											}
											ViewExtensionKt.setBackgroundTint(holder.btnGood, R.color.gray80);
											ViewExtensionKt.setBackgroundTint(holder.btnBad, R.color.red_checklist);
											CLItem.CheckImage = "x";

											holder.highlightCheckListIndication.setVisibility(View.INVISIBLE);

											CheckListActivity.this.adapter.notifyDataSetChanged();

											// An item whose own image requirement is still unmet
											// then opens the image screen as well.
											if (CL.requireImageMutable != null
													&& CL.requireImageMutable.equals("1")
													&& CL.CheckImage != null
													&& !CLItem.CheckImage.equals("c")
													&& CL.HasImages != null
													&& CLItem.HasImages.equals("false")) {
												startCheckListActivity(holder, CL, position);
												return;
											}
										}
									}

									@Override
									public int describeContents() {
										return 0;
									}

									@Override
									public void writeToParcel(Parcel dest, int flags) {

									}
								}).show(getSupportFragmentManager(), "");
					}
				}

				// Runs before the user picks from the dialog; the pick later changes the same item
				// object in place.
				CheckListActivity.this.MyCheckList.set(checkListItem,
						selectedCheckListData);

			});

			return convertView;
		}

		/**
		 * Remembers the row and opens its image screen under REQUEST_SAVE_IMAGE_CHECK_NO, whose
		 * result applies the picked bad condition.
		 */
		private void startCheckListActivity(ViewHolder checkListViewHolder,
											DataClasses.CheckListData CL,
											int itemPosition){
			Bundle extras = new Bundle();
			extras.putString("CLID", CLID);
			extras.putString("ROType", ROType);
			extras.putString("CheckListID", CL.ID);
			extras.putString("RONumber", RONumber);
			extras.putInt("ItemNumber", itemPosition);

			CheckListActivity.this.selectedImageButton = checkListViewHolder.btnImage;
			CheckListActivity.this.imageRequired = checkListViewHolder.imageRequired;
			CheckListActivity.this.asterickImageRequiredSymbol = checkListViewHolder.asterickImageRequiredSymbol;
			CheckListActivity.this.clickedItemIndex = itemPosition;

			Intent cameraIntent = new Intent(context,
					CheckListImagesActivity.class);
			cameraIntent.putExtras(extras);
			CheckListActivity.this.startActivityForResult(
					cameraIntent, REQUEST_SAVE_IMAGE_CHECK_NO);
		}
	}

}
