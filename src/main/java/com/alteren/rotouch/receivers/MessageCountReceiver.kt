package com.alteren.rotouch.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alteren.rotouch.utils.Constants

/**
 * Receives the "update_message_count" broadcast sent when a push message arrives and passes the
 * new unread count (extra "number_of_messages") to its listener.
 */
class MessageCountReceiver(private val listener: MessageCountListener) : BroadcastReceiver() {

    interface MessageCountListener {
        fun onMessageCountUpdated(count: Int?)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onMessageCountUpdated(intent?.getIntExtra(Constants.NUMBER_OF_MESSAGES, 0))
    }
}
