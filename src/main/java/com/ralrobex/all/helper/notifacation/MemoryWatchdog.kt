/*
 * Polls device memory in a coroutine loop and raises the booster notification (action 5) whenever
 * less than half of total memory is available, waiting delayMillis between checks until the scope
 * is cancelled.
 */
package com.ralrobex.all.helper.notifacation

import android.app.ActivityManager
import android.app.Service
import android.content.Context

import app.util.ServerUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

import n0.BarNotifier

class MemoryWatchdog(private val service: Service, private val delayMillis: Long) {

    suspend fun watch(scope: CoroutineScope) {
        if (ServerUtil.shouldSkip(service)) {
            return
        }
        while (scope.isActive) {
            val instance = FastNotifyBarServer.instance
            val activityManager =
                service.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            if (memoryInfo.availMem / memoryInfo.totalMem.toDouble() < 0.5) {
                BarNotifier.show(service, 5)
            }
            delay(delayMillis)
        }
    }

}
