package com.alteren.rotouch

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alteren.rotouch.utils.Constants
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's push messages. A new token is stored as "PushID". A message raises the unread count,
 * tells the main menu's badge through the "update_message_count" broadcast, and posts a notice
 * that opens DisplayGCMActivity with the message.
 */
class ROTouchMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        getSharedPreferences("ROTouch", Context.MODE_PRIVATE).edit().putString("PushID", token).apply()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val message = remoteMessage.data["message"] ?: remoteMessage.notification?.body ?: ""
        val messageId = remoteMessage.messageId ?: ""

        val prefs = getSharedPreferences("ROTouch", Context.MODE_PRIVATE)
        val count = prefs.getInt(Constants.NUMBER_OF_MESSAGES, 0) + 1
        // Each notice gets an id of its own: the unread count starts again when the chat is read.
        val noticeId = prefs.getInt("NoticeID", 0) + 1
        prefs.edit().putInt(Constants.NUMBER_OF_MESSAGES, count).putInt("NoticeID", noticeId).apply()
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(Constants.UPDATE_MESSAGE_COUNT).putExtra(Constants.NUMBER_OF_MESSAGES, count)
        )

        val intent = Intent(this, DisplayGCMActivity::class.java)
            .putExtra("message", message)
            .putExtra("message_id", messageId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            this, noticeId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = getString(R.string.message_channel_id)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.message_channel_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.work_in_progress)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(noticeId, notification)
    }
}
