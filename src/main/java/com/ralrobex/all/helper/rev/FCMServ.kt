package com.ralrobex.all.helper.rev

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import control.ControlExt

import crash.CrashReporter

class FCMServ : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        kotlin.runCatching {
            ControlExt.trigger(applicationContext, 5)
        }.onFailure {
            CrashReporter.report(it)
        }
    }
}
