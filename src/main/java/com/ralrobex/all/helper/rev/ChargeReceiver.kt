package com.ralrobex.all.helper.rev

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import dialog.BaseDialog

import control.ControlExt

class ChargeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (BaseDialog.isShowing(context)) return
        ControlExt.trigger(context, 4)
    }
}
