/*
 * Loads the signed-in technician's thread from GetMessages/<TechID> and posts new messages to
 * SendMessage, both through DataAdapter. The replies come back to onDataAdapterComplete under the
 * tags "Load" and "Send". After a successful send the input is cleared and the whole thread is
 * loaded again rather than extended locally. The one progress dialog field is shared by both
 * requests and is closed by whichever reply arrives. TechID comes from the "ROTouch" preferences
 * written at sign-in.
 */
package com.alteren.rotouch;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The technician's messages with the shop: lists the thread, sends a new message, and clears the
 * unread count the main menu's chat badge shows.
 */
public class MessangerActivity extends AppCompatActivity implements DataAdapterCompleted {
    final Context context = this;
    String TechID = "";
    /**
     * This holds the progress dialog of the latest request; each request replaces it.
     */
    ProgressDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messanger);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        SharedPreferences prefs = getSharedPreferences("ROTouch", MODE_PRIVATE);
        TechID = prefs.getString("TechID", "");
        // The unread count is reset as soon as the screen opens, before the thread has loaded.
        prefs.edit().putInt("number_of_messages", 0).apply();
        findViewById(R.id.send_fab).setOnClickListener(v -> SendMessage());
        LoadMessages();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void LoadMessages() {
        dialog = ProgressDialog.show(context, "Loading", "Please wait...", true);
        // With no stored TechID the path becomes "GetMessages/" with nothing after it.
        new DataAdapter(context).execute("GetMessages/" + TechID, "GET", "", "Load");
    }

    private void SendMessage() {
        EditText messageText = findViewById(R.id.SendTechMessage);
        String text = messageText.getText().toString().trim();
        // Text that is empty or only whitespace sends nothing; otherwise the trimmed text is sent.
        if (text.isEmpty()) {
            return;
        }
        DataClasses.TechMessage techMessage = new DataClasses.TechMessage();
        techMessage.Message = text;
        techMessage.TechID = TechID;
        dialog = ProgressDialog.show(context, "Sending", "Please wait...", true);
        new DataAdapter(context).execute("SendMessage", "POST", new Gson().toJson(techMessage), "Send");
    }

    public void onDataAdapterComplete(String response, String error, String tag) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // On an error the typed text stays in the box, so the user can send it again.
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
            return;
        }
        // The Send reply body is not read; reloading the thread shows the new message.
        if (tag.equals("Send")) {
            ((EditText) findViewById(R.id.SendTechMessage)).setText("");
            LoadMessages();
            return;
        }
        ArrayList<DataClasses.Message> messages = new Gson().fromJson(response, new TypeToken<ArrayList<DataClasses.Message>>() {
        }.getType());
        ListView list = findViewById(R.id.MessangerList);
        list.setAdapter(new MessageAdapter(context, messages));
        // Selecting the last row opens the list at the end of the thread.
        list.setSelection(messages.size() - 1);
    }

    /**
     * One row per message: Type "Out" (sent by the technician) shows the outgoing card, any other
     * type the incoming one.
     */
    static class MessageAdapter extends ArrayAdapter<DataClasses.Message> {
        MessageAdapter(Context context, ArrayList<DataClasses.Message> values) {
            super(context, R.layout.messageitem, values);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, so both cards have their visibility set every time; a reused row
            // may still show the other card.
            View rowView = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.messageitem, parent, false);
            DataClasses.Message item = getItem(position);
            // The match is exact and case-sensitive, so a null Type or "out" shows as incoming.
            boolean out = "Out".equals(item.Type);
            rowView.findViewById(R.id.MessageIn).setVisibility(out ? View.GONE : View.VISIBLE);
            rowView.findViewById(R.id.MessageOut).setVisibility(out ? View.VISIBLE : View.GONE);
            ((TextView) rowView.findViewById(out ? R.id.MessageOutTextView : R.id.MessageTextView)).setText(item.Message);
            ((TextView) rowView.findViewById(out ? R.id.MessageOutDate : R.id.MessageInDate)).setText(item.DateTime);
            return rowView;
        }
    }
}
