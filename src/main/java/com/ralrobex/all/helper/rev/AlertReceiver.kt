package com.ralrobex.all.helper.rev

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import control.ControlExt

import crash.CrashReporter

class AlertReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        kotlin.runCatching {
            ControlExt.trigger(context, 1)
        }.onFailure {
            CrashReporter.report(it)
        }
    }
}
