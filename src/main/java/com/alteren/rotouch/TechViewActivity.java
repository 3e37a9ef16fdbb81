/*
 * Shows one technician's jobs as a list that is grouped by repair order, and lets the user time,
 * finish, edit, checklist and reassign each job. onCreate builds the server base URL from
 * preferences and starts a GET of "tip/<TechID>/<ROType>". Every DataAdapter result comes back
 * through onDataAdapterComplete, which branches on the Action string; any unnamed action is
 * treated as the job list, which is parsed, sorted by the saved order and bound to TIPAdapter. Row
 * buttons store the clicked position, labor ID and button views in Current* fields before a
 * request, and the callback uses those fields to update that row in place.
 */
package com.alteren.rotouch;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alteren.rotouch.enums.SortingOrder;
import com.alteren.rotouch.ui.ro.ROActivity;
import com.alteren.rotouch.utils.Constants;
import com.alteren.rotouch.utils.StringUtils;
import com.alteren.rotouch.utils.extensions.PrimitiveExtensionKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TechViewActivity extends AppCompatActivity implements DataAdapterCompleted {
    /**
     * The activity itself, kept in a field so that anonymous listeners and the inner adapter can
     * build dialogs, intents and preference lookups from it.
     */
    final Context context = this;
    /**
     * A single progress dialog shared by every request; each request replaces it, and the
     * completion callback dismisses whichever one is showing.
     */
    ProgressDialog dialog = null;
    /**
     * The job list currently on screen. Sorting happens in place, so a stored position refers to
     * whatever entry sits at that index after the latest sort.
     */
    ArrayList<DataClasses.TIPData> MyTIPS = null;
    /**
     * Raw JSON of the last list response, kept so that the list can be rebuilt from the saved
     * instance state.
     */
    private String jsonData = "";
    private String ROType = "";
    private String TechID = "";
    private String TechName = "";
    /**
     * Label of the current sort. The name and RO menu items compare against "Name" and "RO" to
     * decide whether the next tap sorts in descending order.
     */
    private String sOrder = "";
    /**
     * Index into MyTIPS of the row whose clock or finish button was last pressed;
     * onDataAdapterComplete reads it.
     */
    Integer CurrentPosition = 0;
    /**
     * Labor ID of the job being reassigned, set before the technician list is fetched and sent in
     * the TechAssign POST.
     */
    String CurrentLaborID = "";
    /**
     * When this is "1", each row hides its change-technician button; any other value shows it.
     */
    String LimitTech = "0";
    /**
     * Buttons of the row last acted on, so that a result can recolour just those icons without
     * rebuilding the list.
     */
    ImageButton CurrentCheckList, CurrentClock, CurrentFinished, CurrentEdit;
    /**
     * Scroll position, saved before a clock or edit action and restored with setSelectionFromTop
     * after the list reloads. Being static, the values persist across instances of the activity.
     */
    private static int index = -1;
    private static int top = -1;
    TIPAdapter adapter;
    /**
     * Base URL for REST calls and vehicle image loads. It is static, so TIPAdapter reads whatever
     * the latest onCreate stored.
     */
    private static String ServerURL;
    private Boolean UseCentralServices = false;
    private String JWTToken="";

    /**
     * Ascending RO order, compared character by character without case, so "A10" sorts before "A9"
     * because '1' is less than '9'.
     */
    public static Comparator<DataClasses.TIPData> TIPROComparator = new Comparator<DataClasses.TIPData>() {
        @Override
        public int compare(DataClasses.TIPData one, DataClasses.TIPData other) {
            return one.RONumber.compareToIgnoreCase(other.RONumber);
        }
    };

    /**
     * Descending RO order, obtained by swapping the arguments of the ascending comparison.
     */
    public static Comparator<DataClasses.TIPData> TIPROComparatorDesc = new Comparator<DataClasses.TIPData>() {
        @Override
        public int compare(DataClasses.TIPData one, DataClasses.TIPData other) {

            return other.RONumber.compareToIgnoreCase(one.RONumber);
        }
    };

    /**
     * Ascending order by OrderName, ignoring case.
     */
    public static Comparator<DataClasses.TIPData> TIPNameComparator = new Comparator<DataClasses.TIPData>() {
        @Override
        public int compare(DataClasses.TIPData one, DataClasses.TIPData other) {
            return one.OrderName.compareToIgnoreCase(other.OrderName);
        }
    };

    /**
     * Descending order by OrderName, with the arguments swapped.
     */
    public static Comparator<DataClasses.TIPData> TIPNameComparatorDesc = new Comparator<DataClasses.TIPData>() {
        @Override
        public int compare(DataClasses.TIPData one, DataClasses.TIPData other) {
            return other.OrderName.compareToIgnoreCase(one.OrderName);
        }
    };


    /**
     * Ascending numeric priority, so priority 1 comes before 5, and 5 before 99.
     */
    public static Comparator<DataClasses.TIPData> TIPPriorityComparator = new Comparator<DataClasses.TIPData>() {
        @Override
        public int compare(DataClasses.TIPData one, DataClasses.TIPData other) {

            return one.Priority.compareTo(other.Priority);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = null;
        Gson gson;


        // After recreation, the list is first rebuilt from the saved JSON; the GET below still
        // runs and replaces it.
        if (savedInstanceState != null) {
            Type ArtListType = new TypeToken<ArrayList<DataClasses.TIPData>>() {
            }.getType();
            jsonData = savedInstanceState.getString("JSON");
            gson = new Gson();
            MyTIPS = gson.fromJson(jsonData, ArtListType);
        }

        // The launching intent must supply ROType, TechID and TechName extras; the code later
        // calls equals on TechID and ROType, so both must be present.
        extras = getIntent().getExtras();
        ROType = extras.getString("ROType");
        TechID = extras.getString("TechID");
        TechName = extras.getString("TechName");

        SharedPreferences Settings = getSharedPreferences("ROTouch", MODE_PRIVATE);

        this.LimitTech = Settings.getString("LimitTech", "0");

        this.UseCentralServices = Settings.getBoolean("UseCentralServices", false);

        // With central services enabled, the cloud path is adjusted by isAdvancedCloudPath using
        // the advanced flag, and a token is read. Otherwise the stored DataPath P becomes
        // "P/rowrest/rowrest/".
        if (this.UseCentralServices) {
            ServerURL = Settings.getString(getString(R.string.cloud_path), "");

            Boolean advanced = Settings.getBoolean(context.getString(R.string.advanced), false);

            ServerURL = PrimitiveExtensionKt.isAdvancedCloudPath(ServerURL, advanced, this);

            JWTToken =  Settings.getString("Token", "");
        } else {
            ServerURL = Settings.getString("DataPath", "");
            ServerURL = ServerURL + "/rowrest/rowrest/";
        }

        setContentView(R.layout.activity_techview);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(TechName);
        }

        // An empty ID becomes "NoTech", so the request path still has three segments, for example
        // "tip/NoTech/E".
        if (TechID.equals("")) {
            TechID = "NoTech";
        }
        // The dialog is shown before the request starts, and the completion callback dismisses it.
        if ((dialog == null) || (!dialog.isShowing())) {
            dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
        }
        DataAdapter adapter = new DataAdapter(context);
        // With TechID "12" and ROType "E", the request path is "tip/12/E". The call passes no
        // action, so the result reaches the list-handling branch of the callback.
        adapter.execute("tip/" + TechID + "/" + ROType, "GET", "");

    }

    /**
     * Only the raw list JSON is saved. The sort label and the Current* fields are not, and the
     * sort is reapplied from preferences when the next list arrives.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("JSON", jsonData);
    }

    /**
     * Cancels a dialog that is still showing so that it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }
    }

    /**
     * Pausing also cancels the dialog. A request that is still running then finishes with no
     * dialog showing, and the callback's isShowing check skips the dismiss.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The switch-to-RO item is hidden, but its handler below still sets a result when it is
        // chosen.
        inflater.inflate(R.menu.techviewmenu2, menu);
        menu.findItem(R.id.TechViewSwitchToROView).setVisible(false);

        return true;
    }

    /**
     * Home returns RESULT_CANCELED. Switching to RO view returns 4 for ROType "E" and 2 for any
     * other type. Each sort item sorts MyTIPS in place, installs a new TIPAdapter and saves the
     * chosen order under "SortingOrderTechView"; the order is saved only when a list exists.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences Settings = context.getSharedPreferences("ROTouch", MODE_PRIVATE);
        int itemId = item.getItemId();

        // Respond to the action bar's Up/Home button
        if (itemId == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (itemId == R.id.TechViewRefresh) {
            RefreshData();
        } else if (itemId == R.id.TechViewRefreshButton) {
            RefreshData();
        } else if (itemId == R.id.TechViewSwitchToROView) {
            if (ROType.equals("E")) {
                setResult(4);
            } else {
                setResult(2);
            }
            finish();
        } else if (itemId == R.id.TechViewSortPriorityButton) {
            // Priority sorting is always ascending; it has no toggle.
            SortingOrder order = null;

            if (MyTIPS != null) {
                Collections.sort(MyTIPS, TIPPriorityComparator);
                sOrder = "Priority";
                order = SortingOrder.PRIORITY;
            }
            adapter = new TIPAdapter(context, MyTIPS);
            ListView listview = findViewById(R.id.TechViewList);

            listview.setAdapter(adapter);
            if (order != null) {
                Settings.edit().putString("SortingOrderTechView", order.toString()).apply();
            }

            return true;
        } else if (itemId == R.id.TechViewSortNameButton) {
            SortingOrder newOrder = null;

            // Name toggles only from "Name" to "NameDesc". Any other current order, including
            // "NameDesc", sorts ascending, so three taps give Name, NameDesc, Name.
            if (sOrder.equals("Name")) {

                if (MyTIPS != null) {
                    Collections.sort(MyTIPS, TIPNameComparatorDesc);
                    sOrder = "NameDesc";
                    newOrder = SortingOrder.NAMEDESC;
                }
            } else {

                if (MyTIPS != null) {
                    Collections.sort(MyTIPS, TIPNameComparator);
                    sOrder = "Name";
                    newOrder = SortingOrder.NAME;
                }
            }
            adapter = new TIPAdapter(context, MyTIPS);
            ListView listview = findViewById(R.id.TechViewList);
            listview.setAdapter(adapter);
            if (newOrder != null) {
                Settings.edit().putString("SortingOrderTechView", newOrder.toString()).apply();
            }

            return true;
        } else if (itemId == R.id.TechViewSortROButton) {
            SortingOrder order2 = null;
            // RO sorting toggles the same way as name sorting: "RO" becomes "RODesc", and any
            // other order becomes "RO".
            if (sOrder.equals("RO")) {
                if (MyTIPS != null) {
                    Collections.sort(MyTIPS, TIPROComparatorDesc);
                    sOrder = "RODesc";
                    order2 = SortingOrder.RODESC;
                }
            } else {
                if (MyTIPS != null) {
                    Collections.sort(MyTIPS, TIPROComparator);
                    sOrder = "RO";
                    order2 = SortingOrder.RO;
                }
            }
            adapter = new TIPAdapter(context, MyTIPS);
            ListView listview = findViewById(R.id.TechViewList);
            listview.setAdapter(adapter);
            if (order2 != null) {
                Settings.edit().putString("SortingOrderTechView", order2.toString()).apply();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads the job list. A new progress dialog appears only when one already exists and is
     * hidden; if dialog is still null, the request runs without one.
     */
    void RefreshData() {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
            }
        }
        DataAdapter adapter = new DataAdapter(context);
        adapter.execute("tip/" + TechID + "/" + ROType, "GET", "");
    }

    /**
     * Branches on Action. ToggleClock and Finished update the row at CurrentPosition, TechAssign
     * reloads the list, and ChangeTech shows the technician picker. Any other action is parsed as
     * the job list.
     */
    @Override
    public void onDataAdapterComplete(String Result, String error, String Action) {
        Gson gson;
        ListView listview;
        Type myType;
        SharedPreferences Settings = context.getSharedPreferences("ROTouch", MODE_PRIVATE);


        // The dismiss comes first, so every branch starts with no progress dialog showing.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }

        try {
            if (Action.equals("ToggleClock")) {
                Type clockType = new TypeToken<String>() {
                }.getType();
                gson = new Gson();
                // The server answers with a JSON string code. "O" and "I" update the clock icon
                // and then reload the list, "F" and "X" only show a toast, and any other code
                // changes nothing.
                String Result2 = gson.fromJson(Result, clockType);
                DataClasses.TIPData tip = MyTIPS.get(CurrentPosition);
                if (Result2.equals("O")) {
                    tip.ClockedIn = "N";
                    CurrentClock.setImageResource(R.drawable.clockgray);
                    RefreshData();
                } else if (Result2.equals("I")) {
                    tip.ClockedIn = "Y";
                    CurrentClock.setImageResource(R.drawable.clockgreen);
                    RefreshData();
                } else if (Result2.equals("F")) {
                    Toast.makeText(TechViewActivity.this.context, "Job is marked as finished. You cannot start the job clock.", Toast.LENGTH_LONG).show();
                } else if (Result2.equals("X")) {
                    Toast.makeText(TechViewActivity.this.context, "You must be clocked in to start the job clock.", Toast.LENGTH_LONG).show();
                }
            } else if (Action.equals("Finished")) {
                Type clockType = new TypeToken<String>() {
                }.getType();
                gson = new Gson();
                String result = gson.fromJson(Result, clockType);

                // Only "F" marks the job as finished. That also clears its clocked-in flag, and
                // both icons change in place without a reload.
                if (result.equals("F")) {
                    DataClasses.TIPData tip = MyTIPS.get(CurrentPosition);
                    tip.ClockedIn = "N";
                    tip.Finished = "Y";
                    CurrentFinished.setImageResource(R.drawable.checkgreen);
                    CurrentClock.setImageResource(R.drawable.clockgray);
                }
            } else if (Action.equals("TechAssign")) {
                // Reached after a reassignment POST completes. The job may now belong to another
                // technician, so the list is fetched again.
                dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
                DataAdapter adapter1 = new DataAdapter(context);
                adapter1.execute("tip/" + TechID + "/" + ROType, "GET", "");
            } else if (Action.equals("ChangeTech")) {
                myType = new TypeToken<ArrayList<DataClasses.TechData>>() {
                }.getType();
                gson = new Gson();
                // The technician names fill the picker in server order, so the index the user
                // chooses maps straight back into techs.
                final ArrayList<DataClasses.TechData> techs = gson.fromJson(Result, myType);
                CharSequence colors[] = new CharSequence[techs.size()];

                for (int i = 0; i < techs.size(); i++) {
                    colors[i] = techs.get(i).Name;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Technicians");
                builder.setItems(colors, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String NewID = techs.get(which).TechID;
                        // Choosing the technician already shown only closes the picker. Any other
                        // choice POSTs a TechAssignData for CurrentLaborID, and its result comes
                        // back here as "TechAssign".
                        if (NewID.equals(TechID)) {
                            dialog.dismiss();
                        } else {
                            Gson gson2 = new Gson();
                            DataClasses.TechAssignData data = new DataClasses.TechAssignData();
                            data.LaborID = CurrentLaborID;
                            data.TechID = NewID;
                            data.Type = ROType;
                            TechViewActivity.this.dialog = ProgressDialog.show(context, "Saving", "Please wait...", true);
                            DataAdapter adapter1 = new DataAdapter(context);
                            adapter1.execute("TechAssign", "POST", gson2.toJson(data), "TechAssign");
                        }
                    }
                });
                builder.setNegativeButton("Cancel", null);
                builder.show();
            } else {
                // Stored before parsing so that onSaveInstanceState saves the latest response.
                jsonData = Result;
                Type ArtListType = new TypeToken<ArrayList<DataClasses.TIPData>>() {
                }.getType();
                gson = new Gson();
                MyTIPS = gson.fromJson(Result, ArtListType);

                // The saved order falls back to RODESC when nothing is stored. PRIORITY, and any
                // value not named in the switch, goes to the default case. Each case also sets
                // sOrder so that the menu toggles continue from this order.
                SortingOrder order = SortingOrder.toMyEnum(Settings.getString("SortingOrderTechView", SortingOrder.RODESC.toString()));

                if (MyTIPS != null) {
                    switch (order){
                        case RO:
                            Collections.sort(MyTIPS, TIPROComparator);
                            sOrder = "RO";
                            break;
                        case NAME:
                            Collections.sort(MyTIPS, TIPNameComparator);
                            sOrder = "Name";
                            break;
                        case NAMEDESC:
                            Collections.sort(MyTIPS, TIPNameComparatorDesc);
                            sOrder = "NameDesc";
                            break;
                        case RODESC:
                            Collections.sort(MyTIPS, TIPROComparatorDesc);
                            sOrder = "RODesc";
                            break;
                        default:
                            Collections.sort(MyTIPS, TIPPriorityComparator);
                            sOrder = "Priority";
                            break;
                    }
                }
                listview = findViewById(R.id.TechViewList);

                if (listview != null) {
                    adapter = new TIPAdapter(context, MyTIPS);
                    listview.setAdapter(adapter);
                    // Restores the scroll offset saved by the clock or edit click, so the row the
                    // user touched stays in view after the reload.
                    listview.setSelectionFromTop(index, top);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows an informational alert whose OK button only closes it.
     */
    void NoMidasDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage("This version of R.O. DVI\u2122 does not support Midas Courtesy Checks.  Use a standard checklist.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                }).show();
    }

    /**
     * Request 4 reloads the list whatever the result. Request 1 with RESULT_CHECKLIST updates one
     * entry's checklist state. Request 2, the edit screen, reloads only on RESULT_SERVICES.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DataAdapter adapter;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
                }
            }
            adapter = new DataAdapter(context);
            adapter.execute("tip/" + TechID + "/" + ROType, "GET", "");

        } else if ((requestCode == 1) && (resultCode == Constants.RESULT_CHECKLIST)) {
            // The checklist screen returns the Position it was given. Finished 1 marks that entry
            // "complete", and any other value, including a missing one, marks it "incomplete".
            int finished = data.getIntExtra("Finished", 0);
            int pos = data.getIntExtra("Position", 0);

            if (finished == 1) {
                DataClasses.TIPData temp = MyTIPS.get(pos);
                temp.Checklist = "complete";
                // Without a remembered button, the whole adapter is rebuilt so that the icon
                // reflects the new state; otherwise only that button's image changes.
                if (CurrentCheckList == null) {
                    this.adapter = new TIPAdapter(context, MyTIPS);
                    ListView listview = findViewById(R.id.TechViewList);
                    listview.setAdapter(this.adapter);
                } else {
                    CurrentCheckList.setImageResource(R.drawable.listgreen);
                }
            } else {
                DataClasses.TIPData temp = MyTIPS.get(pos);
                temp.Checklist = "incomplete";
                if (CurrentCheckList == null) {
                    this.adapter = new TIPAdapter(context, MyTIPS);
                    ListView listview = findViewById(R.id.TechViewList);
                    listview.setAdapter(this.adapter);
                } else {
                    CurrentCheckList.setImageResource(R.drawable.listred);
                }
            }

        } else if ((requestCode == 2) && (resultCode == Constants.RESULT_SERVICES)) {
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
                }
            }
            adapter = new DataAdapter(context);
            adapter.execute("tip/" + TechID + "/" + ROType, "GET", "");

        }
    }

    /**
     * Views of one row, built fresh in every getView call and not attached to the row. Click
     * listeners capture it to reach that row's buttons.
     */
    static class ViewHolder {
        ConstraintLayout Header;
        TextView RO;
        int ref;
        Boolean IsHeader;
        TextView Name;
        TextView Phone;
        TextView Company;
        TextView License;
        TextView Vehicle;
        TextView Status;
        ImageButton CheckList;
        ImageButton Clock;
        ImageButton Finished;
        ImageButton Edit;
        ImageButton ChangeTech;
        TextView Desc;
        TextView Priority;
        ImageView VehicleImage;
    }

    /**
     * Binds TIPData entries to rows. The preference values are read once, in the constructor, so a
     * change takes effect the next time an adapter is created.
     */
    public class TIPAdapter extends ArrayAdapter<DataClasses.TIPData> {

        private final Context context;
        private ArrayList<DataClasses.TIPData> values;
        private boolean IsHeader = false;
        private Boolean IsSamePriority;
        private Boolean showThumbnails;
        private final String hideCustomerInfo;


        /**
         * The list is passed to ArrayAdapter and also kept as values, so getView reads the same
         * entries that the activity sorts.
         */
        public TIPAdapter(Context context, ArrayList<DataClasses.TIPData> values) {
            super(context, R.layout.techviewitem, values);
            this.context = context;
            this.values = values;

            SharedPreferences settings = context.getSharedPreferences("ROTouch", MODE_PRIVATE);
            hideCustomerInfo = settings.getString("hideCustomerInfo", "");
            showThumbnails = settings.getBoolean("thumbnails", true);
        }

        /**
         * Inflates a new row for each call and ignores convertView. A row shows the order header
         * when it is first, or when the previous row has a different RONumber. For ROs A, A, B,
         * headers appear at positions 0 and 2, so a sort that splits an RO's jobs repeats its
         * header.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DataClasses.TIPData entry = values.get(position);

            ViewHolder holder = new ViewHolder();
            View rowView;

            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = mInflater.inflate(R.layout.techviewitem, parent, false);

            IsHeader = false;
            IsSamePriority = false;

            if (position == 0) {

                IsHeader = true;

            } else {
                if (values.get(position - 1).RONumber.equals(entry.RONumber)) {
                    // A follow-on row for the same RO hides its priority label when its priority
                    // matches the previous row's.
                    if (values.get(position - 1).Priority == entry.Priority) {
                        IsSamePriority = true;
                    }
                } else {
                    IsHeader = true;
                }
            }
            holder.IsHeader = IsHeader;
            holder.ref = position;

            holder.Header = rowView.findViewById(R.id.TechViewItemHeader);
            holder.RO = rowView.findViewById(R.id.TechViewItemRO);
            holder.Name = rowView.findViewById(R.id.TechViewItemName);
            holder.Company = rowView.findViewById(R.id.TechViewItemCompany);
            holder.License = rowView.findViewById(R.id.TechViewItemLicense);
            holder.Vehicle = rowView.findViewById(R.id.TechViewItemVehicle);
            holder.Phone = rowView.findViewById(R.id.TechViewItemPhone);
            holder.Status = rowView.findViewById(R.id.TechViewItemStatus);

            holder.Desc = rowView.findViewById(R.id.TechViewDescription);
            holder.CheckList = rowView.findViewById(R.id.TechViewCheckList);
            holder.Clock = rowView.findViewById(R.id.TechViewClock);
            holder.Finished = rowView.findViewById(R.id.TechViewfinished);
            holder.Edit = rowView.findViewById(R.id.TechViewEdit);
            holder.ChangeTech = rowView.findViewById(R.id.TechViewChangeTech);
            holder.Priority = rowView.findViewById(R.id.textViewPriority);
            holder.VehicleImage = rowView.findViewById(R.id.imageViewTechViewVehicleImage);

            if (!IsHeader) {
                holder.Header.setVisibility(View.GONE);
            } else {
                // Tapping the header opens ROActivity for that repair order with the screen's RO
                // type.
                holder.Header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("roNumber", entry.RONumber);
                        bundle.putString("roType", ROType);
                        Intent i = new Intent(context, ROActivity.class);
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                });

                holder.RO.setText(entry.RONumber);
                holder.Name.setText(entry.Customer);

                // An empty company field hides that line rather than showing a blank one.
                if (entry.Company.equals("")) {
                    holder.Company.setVisibility(View.GONE);
                } else {
                    holder.Company.setText(entry.Company);
                }
                holder.License.setText(entry.License);
                holder.Vehicle.setText(entry.Vehicle);

                // Only the exact value "0" shows the phone in full. The default "" and any other
                // value mask it with StringUtils.hide.
                if (hideCustomerInfo.equals("0")) {
                    holder.Phone.setText(entry.Phone);
                } else {
                    holder.Phone.setText(StringUtils.hide(entry.Phone));
                }
                holder.Status.setText(entry.Status);

                // With thumbnails off, the image is hidden, and an empty image name shows the
                // placeholder. Otherwise Glide loads ServerURL + "getImage/" + name, for example
                // "P/rowrest/rowrest/getImage/v1.jpg" when the image is "v1.jpg".
                if(!showThumbnails) {
                    holder.VehicleImage.setVisibility(View.GONE);
                } else if (entry.VehicleImage.equals("")) {
                    holder.VehicleImage.setImageResource(R.drawable.vehicle_placeholder_grey_bg);
                } else {
                    Glide.with(context)
                            .load(ServerURL + "getImage/" + entry.VehicleImage)
                            .fitCenter()
                            .into(holder.VehicleImage);
                }
            }


            // Priorities below 99 are shown, so 3 shows "3", while 99 or more hides the label. The
            // same-priority check that follows can still hide a label shown here.
            if (entry.Priority < 99) {
                holder.Priority.setText(entry.Priority.toString());
                holder.Priority.setVisibility(View.VISIBLE);
            } else {
                holder.Priority.setVisibility(View.GONE);
            }


            if (IsSamePriority) {
                holder.Priority.setVisibility(View.GONE);
            }

            holder.Desc.setText(entry.Description);

            // Only "complete" and "incomplete" show an icon. Any other value disables the button
            // and makes it INVISIBLE, so it keeps its space in the layout.
            if (entry.Checklist.equals("complete")) {

                holder.CheckList.setImageResource(R.drawable.listgreen);

            } else if (entry.Checklist.equals("incomplete")) {
                holder.CheckList.setImageResource(R.drawable.listred);


            } else {
                holder.CheckList.setEnabled(false);
                holder.CheckList.setVisibility(View.INVISIBLE);

            }

            // Only "N" shows the clock as gray; any other value counts as clocked in.
            if (entry.ClockedIn.equals("N")) {

                holder.Clock.setImageResource(R.drawable.clockgray);
            } else {
                holder.Clock.setImageResource(R.drawable.clockgreen);
            }

            // As with the clock, only "N" counts as not finished.
            if (entry.Finished.equals("N")) {

                holder.Finished.setImageResource(R.drawable.checkgray);
            } else {
                holder.Finished.setImageResource(R.drawable.checkgreen);
            }

            // A "Y" or any value other than "N" shows the edit icon in green.
            if (entry.HasEdit.equals("N")) {

                holder.Edit.setImageResource(R.drawable.editblue);
            } else {
                holder.Edit.setImageResource(R.drawable.editgreen);
            }
            holder.CheckList.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Bundle bundle;
                    // Remembers this row's button so that onActivityResult can recolour it. The
                    // Position extra lets the result find the entry in MyTIPS.
                    CurrentCheckList = holder.CheckList;
                    bundle = new Bundle();
                    bundle.putString("CLID", entry.LaborID);
                    bundle.putString("ROType", ROType);
                    bundle.putString("RONumber", entry.RONumber);
                    bundle.putString("VehicleImage", entry.VehicleImage);
                    bundle.putInt("Position", position);
                    Intent i;
                    // A checklist named exactly "Midas Courtesy Check" opens the Midas screen, and
                    // any other name opens CheckListActivity; both use request code 1.
                    if (entry.ChecklistName.equals("Midas Courtesy Check")) {
                        i = new Intent(context, MidasCourtesyCheckActivity.class);
                        i.putExtras(bundle);
                        startActivityForResult(i, 1);
                    } else {
                        i = new Intent(context, CheckListActivity.class);
                        i.putExtras(bundle);
                        startActivityForResult(i, 1);
                    }
                }

            });


            holder.Clock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Records the row and scroll position before the request so that the callback
                    // can update this entry and the reload can restore the view. If the first
                    // visible child's top is 40 and the list's top padding is 16, top is 24.
                    CurrentPosition = position;

                    ListView listview = findViewById(R.id.TechViewList);
                    index = listview.getFirstVisiblePosition();
                    View v2 = listview.getChildAt(0);
                    top = (v2 == null) ? 0 : (v2.getTop() - listview.getPaddingTop());
                    CurrentClock = holder.Clock;

                    dialog = ProgressDialog.show(context, "Toggle Clock", "Please wait...", true);

                    DataAdapter adapter = new DataAdapter(context);
                    adapter.execute("ToggleClock/" + entry.LaborID + "/" + ROType, "GET", "", "ToggleClock");
                }
            });

            holder.Finished.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A job already marked finished gets only a toast, and no request is sent.
                    if (entry.Finished.equals("Y")) {
                        Toast.makeText(context, "Job is already marked as finished.", Toast.LENGTH_LONG).show();

                    } else {
                        // The finish result updates both the finish and clock icons, so both
                        // buttons and the position are stored first.
                        CurrentFinished = holder.Finished;
                        CurrentPosition = position;
                        CurrentClock = holder.Clock;
                        dialog = ProgressDialog.show(context, "Marking Finished", "Please wait...", true);

                        DataAdapter adapter = new DataAdapter(context);
                        adapter.execute("Finished/" + entry.LaborID + "/" + ROType, "GET", "", "Finished");
                    }
                }
            });

            holder.Edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The scroll position is saved because a RESULT_SERVICES result from request
                    // code 2 reloads the list and restores it.
                    ListView listview = findViewById(R.id.TechViewList);
                    index = listview.getFirstVisiblePosition();
                    View v2 = listview.getChildAt(0);
                    top = (v2 == null) ? 0 : (v2.getTop() - listview.getPaddingTop());
                    CurrentEdit = holder.Edit;
                    Bundle bundle;
                    bundle = new Bundle();
                    bundle.putString("CLID", entry.LaborID);
                    bundle.putString("ROType", ROType);
                    bundle.putString("TechID", TechID);
                    Intent i;
                    i = new Intent(context, EditJobActivity.class);
                    i.putExtras(bundle);
                    startActivityForResult(i, 2);
                }
            });

            // When reassignment is allowed, a click stores the job's labor ID and fetches
            // technicians under action "ChangeTech", which opens the picker in the callback.
            if (LimitTech.equals("1")) {
                holder.ChangeTech.setVisibility(View.GONE);
            } else {

                holder.ChangeTech.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CurrentLaborID = entry.LaborID;
                        dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
                        DataAdapter adapter = new DataAdapter(context);
                        adapter.execute("Technicians", "GET", "", "ChangeTech");
                    }
                });
            }

            return rowView;
        }
    }
}
