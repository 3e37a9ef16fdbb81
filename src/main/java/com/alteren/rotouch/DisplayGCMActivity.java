/*
 * Shows a text message passed in the launching Intent's extras as an alert and then closes the
 * activity. onCreate reads "message" and "message_id"; if the message is missing or empty, the
 * activity finishes at once. Pressing OK cancels all of the app's notifications before finishing.
 * onTouch also finishes the activity whenever it is called.
 */
package com.alteren.rotouch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class DisplayGCMActivity extends Activity implements View.OnTouchListener  {
    final Context context = this;

    @Override
       protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          String msg = "";
          String msg_id = "";

          // extracts the message
          Bundle extras = getIntent().getExtras();
          // getString with a default returns an empty string for a missing or null extra, so msg
          // is never null at the isEmpty check.
          if (extras != null) {
              msg = extras.getString("message", "");
              msg_id = extras.getString("message_id", "");
          }

          if (!msg.isEmpty())
              ShowMessage(msg, msg_id);
          else
              Exit();
      }

   public boolean onTouch(View v, MotionEvent event) {
       Exit();
       // Returns false, so the touch is not reported as consumed.
       return false;
   }

   protected void ShowMessage(String message, String id) {
       AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
       alertDialogBuilder.setMessage(message)
               .setTitle("Message")
               .setPositiveButton("OK",
                       new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int id) {
                               NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                               // cancelAll clears every notification this app has posted, not only
                               // the one tied to this message.
                               mNotificationManager.cancelAll();
                               Exit();
                           }
                       });
       AlertDialog alertDialog = alertDialogBuilder.create();
       // Tapping outside the dialog does not dismiss it, so the notification cleanup behind OK is
       // not skipped that way.
       alertDialog.setCanceledOnTouchOutside(false);
       alertDialog.show();
   }

   protected void Exit() {
       finish();
   }
 }
