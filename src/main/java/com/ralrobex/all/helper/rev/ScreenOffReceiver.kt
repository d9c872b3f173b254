package com.ralrobex.all.helper.rev

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import java.util.Calendar

import control.ControlExt

import crash.CrashReporter

/**
 * Reacts to screen-off by asking for tip action 5 now and setting a broadcast to AlertReceiver
 * nine hours later.
 */
class ScreenOffReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val current = Calendar.getInstance()
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val future = Calendar.getInstance()
        // Adding to HOUR_OF_DAY rolls over midnight: 20:00 becomes 05:00 the next day.
        future.add(Calendar.HOUR_OF_DAY, 9)
        Log.e("RE-test", "TIME DIFF ${future.timeInMillis - current.timeInMillis}")
        // A failure is reported and swallowed, so the receiver never crashes; if trigger throws,
        // no alarm is set.
        kotlin.runCatching {
            ControlExt.trigger(context, 5)
            // Schedule the next alert nine hours from now
            val alertIntent = Intent(context, AlertReceiver::class.java)
            // Request code 1001 with FLAG_CANCEL_CURRENT drops the previous PendingIntent, so
            // repeated screen-offs leave one pending alert.
            val pi = PendingIntent.getBroadcast(
                context,
                1001,
                alertIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            am.setExact(AlarmManager.RTC_WAKEUP, future.timeInMillis, pi)
        }.onFailure {
            CrashReporter.report(it)
        }
    }
}
