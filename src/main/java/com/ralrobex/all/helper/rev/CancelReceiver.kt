package com.ralrobex.all.helper.rev

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import notification.NotificationHelper

class CancelReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val helper = NotificationHelper(context)
        val notificationId = intent.getIntExtra("no_id", -1)
        helper.notificationManager.cancel(null, notificationId)
    }
}
