/*
 * Runs a foreground service that keeps an ongoing custom notification in the status bar and keeps
 * re-triggering notification work. The companion builds the RemoteViews and Notification for an
 * action code (2, 4, 5 or 7). It also registers broadcast and network listeners that call
 * BarNotifier. onStartCommand posts the action-2 notification and starts a main-looper loop that
 * runs ActionRunner every 30 minutes. onCreate launches a MemoryWatchdog coroutine, and onDestroy
 * stops both the loop and the watchdog.
 */
package com.ralrobex.all.helper.notifacation

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.helper.rev.CancelReceiver
import com.ralrobex.all.helper.rev.ChargeReceiver
import com.ralrobex.all.helper.rev.ScreenOffReceiver
import com.ralrobex.all.manager.FastDataStore

import app.notify.NotifyTask

import j4.PackageReceiver
import j4.ScreenOnReceiver

import java.util.Stack
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import n0.BarNotifier

/**
 * start() launches this class with startForegroundService, so every start command must reach
 * startForeground; binding returns null, so the service is used only in started mode.
 */
class FastNotifyBarServer : Service() {

    /**
     * Built lazily the first time a posted callback fires, then reused by every later run, so its
     * action stack lives as long as the service.
     */
    val actionRunner by lazy { ActionRunner(this) }
    lateinit var workHandler: Handler
    /**
     * Period of both the posted action loop and the memory check: 30 × 60 × 1000 = 1,800,000 ms.
     */
    val delayMillis = (30 * 60 * 1000L)
    val shortDelayMillis = (15 * 60 * 1000L)
    val longDelayMillis = (60 * 60 * 1000L)
    /**
     * Replaced on every start command with a fresh action-2 notification.
     */
    var notification: Notification? = null
    /**
     * The outer coroutine from onCreate; cancelling it also cancels the child coroutine that runs
     * the watchdog loop.
     */
    var watchdog: Job? = null

    companion object {
        val packageReceiver = PackageReceiver()
        val cancelReceiver = CancelReceiver()
        val instance: FastNotifyBarServer? = null

        /**
         * Fills the small or expanded bar layout for an action code; a code outside 2, 4, 5 and 7
         * gets no content from the when block, only the icon override below.
         */
        fun createNormalRemoteView(context: Context, action: Int, large: Boolean): RemoteViews {
            val sharedPreferences = FastDataStore.getInstance(context.applicationContext)
            // A missing or non-positive install time is treated as now, which gives a day count of
            // 1.
            var date = sharedPreferences.getLong("first_install")
            if (date <= 0) {
                date = System.currentTimeMillis()
            }
            val isNormal =
                FastDataStore.getInstance(context).getString("icon_state", "normal") == "normal"

            // Whole elapsed days plus one: an install 36 hours ago gives 1 full day, shown as 2.
            val days = ((System.currentTimeMillis() - date) / TimeUnit.DAYS.toMillis(1)).toInt() + 1
            val packageName = FastApp.getApp().packageName
            // large picks the expanded layout, and each case then also switches its background
            // image to the big variant.
            val remoteViews =
                RemoteViews(packageName, if (large) R.layout.s_lock_big_bar else R.layout.s_lock_bar)
            when (action) {

                4 -> {
                    remoteViews.setImageViewResource(R.id.display_icon, R.mipmap.notify_icon_battery)
                    remoteViews.setTextViewText(
                        R.id.display_content,
                        context.getText(R.string.notify_battery)
                    )
                    remoteViews.setImageViewResource(
                        R.id.display_bg,
                        if (large) R.mipmap.s_big_battery else R.mipmap.s_battery_bg
                    )
                    // Each case uses its own request code so its PendingIntent stays distinct;
                    // with FLAG_UPDATE_CURRENT, a shared code with an equal intent would overwrite
                    // the extras of the other entry.
                    remoteViews.setOnClickPendingIntent(
                        R.id.display_bg, createPendingIntent(context, 4, (2014))
                    )
                }

                5 -> {
                    remoteViews.setImageViewResource(
                        R.id.display_icon,
                        R.mipmap.notify_icon_boost
                    )
                    remoteViews.setTextViewText(
                        R.id.display_content,
                        context.getString(R.string.notify_booster)
                    )
                    remoteViews.setImageViewResource(
                        R.id.display_bg,
                        if (large) R.mipmap.s_big_booster else R.mipmap.s_booster_bg
                    )
                    remoteViews.setOnClickPendingIntent(
                        R.id.display_bg, createPendingIntent(context, 5, (2016))
                    )
                }

                7 -> {
                    remoteViews.setImageViewResource(R.id.display_icon, R.mipmap.protect_icon)
                    // The colour span covers only the appended day number, so only that number is
                    // shown in red.
                    remoteViews.setTextViewText(
                        R.id.display_content, SpannableStringBuilder()
                            .append("Protected you for ")
                            .append(
                                "$days",
                                ForegroundColorSpan(Color.parseColor("#EE3737")),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            .append(" Days")
                    )
                    remoteViews.setImageViewResource(
                        R.id.display_bg,
                        if (large) R.mipmap.s_big_protect else R.mipmap.s_protect_bg
                    )
                    // Opens action 2, as the clean entry does, but under request code 2017 so that
                    // it remains a separate PendingIntent.
                    remoteViews.setOnClickPendingIntent(
                        R.id.display_bg,
                        createPendingIntent(context, 2, 2017)
                    )
                }

                2 -> {
                    remoteViews.setImageViewResource(R.id.display_icon, R.mipmap.notify_icon_del)
                    remoteViews.setTextViewText(
                        R.id.display_content,
                        context.getString(R.string.notify_clean)
                    )
                    remoteViews.setImageViewResource(
                        R.id.display_bg,
                        if (large) R.mipmap.s_big_clean else R.mipmap.s_clean_bg
                    )
                    remoteViews.setOnClickPendingIntent(
                        R.id.display_bg, createPendingIntent(context, 2, (2013))
                    )
                }
            }

            // Runs after the when block so that, with the default icon_state of "normal", it
            // replaces whichever icon the case set.
            if (isNormal) {
                remoteViews.setImageViewResource(R.id.display_icon, R.mipmap.xxx)
            }
            return remoteViews
        }

        fun createNotification(context: Context, action: Int): Notification {
            // Runs on every build; creating a channel that already exists keeps its importance and
            // only refreshes its name.
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannelCompat.Builder("fast_booster_notification", NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(context.getString(R.string.notify_channel_bar)).build()
            )
            val builder = NotificationCompat.Builder(context, "fast_booster_notification")
            builder.setSmallIcon(R.mipmap.booster_launcher_new)
            builder.setCustomContentView(createNormalRemoteView(context, action, false))
            builder.setCustomBigContentView(createNormalRemoteView(context, action, true))
            builder.setCategory(NotificationCompat.CATEGORY_CALL)
            // A zero timestamp; ongoing plus no auto-cancel keeps a tap from clearing the entry.
            builder.setWhen(0)
            builder.setOngoing(true)
            builder.setSound(null)
            // The pattern built here is a single entry of 0 ms.
            builder.setVibrate(LongArray(1) { i -> i.toLong() })
            builder.setAutoCancel(false)
            return builder.build()
        }

        /**
         * Apps targeting API 31 or later must give a mutability flag, so FLAG_IMMUTABLE is set
         * alongside FLAG_UPDATE_CURRENT.
         */
        fun createPendingIntent(context: Context, action: Int, requestCode: Int): PendingIntent {
            return PendingIntent.getActivity(
                context,
                requestCode,
                RootActivity2.getActionIntent(context, action, true),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        fun registerReceivers(context: Context) {
            // An exception from any registration skips all the ones after it and is swallowed by
            // runCatching.
            runCatching {
                context.registerReceiver(
                    Companion.packageReceiver, IntentFilter().apply {
                        addAction("android.intent.action.PACKAGE_REMOVED")
                        addAction("android.intent.action.PACKAGE_ADDED")
                        addDataScheme("package")
                    })

                context.registerReceiver(Companion.cancelReceiver, IntentFilter().apply {
                    addAction("test.tt")
                })

                context.registerReceiver(
                    ScreenOnReceiver(), IntentFilter().apply {
                        addAction(Intent.ACTION_SCREEN_ON)
                    })
                context.registerReceiver(
                    ScreenOffReceiver(), IntentFilter(
                        Intent.ACTION_SCREEN_OFF
                    )
                )

                context.registerReceiver(
                    ChargeReceiver(),
                    IntentFilter().apply {
                        addAction(Intent.ACTION_POWER_CONNECTED)
                        addAction(Intent.ACTION_BATTERY_LOW)
                        addAction(Intent.ACTION_BATTERY_OKAY)
                    }
                )

                // A locale change re-shows the booster entry, action 5.
                context.registerReceiver(
                    object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            BarNotifier.show(context, 5)
                        }
                    }, IntentFilter(Intent.ACTION_LOCALE_CHANGED)
                )

                // The first onAvailable call is ignored
                var skipFirst = true
                // The default-network callback needs API 24; on older versions no network trigger
                // is registered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    (FastApp.getApp().connectivityManagerLazy.value as ConnectivityManager).registerDefaultNetworkCallback(
                        object : ConnectivityManager.NetworkCallback() {
                            override fun onAvailable(network: Network) {
                                super.onAvailable(network)
                                // registerDefaultNetworkCallback reports the current network right
                                // after registration, so that first call reflects the existing
                                // state rather than a change.
                                if (skipFirst) {
                                    skipFirst = false
                                    return
                                }
                                BarNotifier.show(context, 5)
                            }
                        })
                }
            }
        }


        /**
         * Any failure to start the service is swallowed by runCatching, so the caller gets no
         * error.
         */
        fun start(context: Context, showDot: Boolean) {
            runCatching {
                val startServiceIntent = Intent(context, FastNotifyBarServer::class.java)
                startServiceIntent.putExtra("showdot", showDot)
                ContextCompat.startForegroundService(context, startServiceIntent)
            }
        }
    }
    /**
     * A self-rescheduling loop: each callback runs the actions and posts the next callback
     * delayMillis later, and it continues until the handler's callbacks are removed.
     */
    fun postWork() {
        workHandler.postDelayed({ actionRunner.run(); postWork() }, delayMillis)
    }

    override fun onCreate() {
        super.onCreate()
        // Main looper, so ActionRunner.run executes on the UI thread and hands the task to its own
        // executor.
        workHandler = Handler(Looper.getMainLooper())
        registerReceivers(applicationContext)
        val scope = GlobalScope
        // No dispatcher is given, so this coroutine uses Dispatchers.Default.
        watchdog = scope.launch {
            launch {
                // The watchdog runs on GlobalScope and is not tied to this service; onDestroy
                // cancels it.
                MemoryWatchdog(this@FastNotifyBarServer, delayMillis).watch(this)
            }
        }
        scope.launch(Dispatchers.IO) {
        }
    }

    override fun onDestroy() {
        // Drops the pending postWork callback so the loop ends with the service.
        workHandler.removeCallbacksAndMessages(null)
        watchdog?.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notification = createNotification(this, 2)
        // The same id is used on every start command, so each command replaces the one foreground
        // notification instead of adding another.
        startForeground(20023, notification!!)
        // Clearing first means a repeated start restarts the 30-minute countdown rather than
        // running a second loop beside the first.
        workHandler.removeCallbacksAndMessages(null)
        postWork()
        return super.onStartCommand(intent, flags, startId)

    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Pushes three action codes, then gives itself and the service to NotifyTask on a new thread;
     * after one run the top of the stack is 4, then 5, then 2.
     */
    inner class ActionRunner(var context: Context) : Runnable {
        val actions: Stack<Int> = Stack()
        override fun run() {
            actions.push(2)
            actions.push(5)
            actions.push(4)
            Log.d("DIT", "action start")
            // Each run creates a single-thread executor, shut down once its task has run.
            Executors.newFixedThreadPool(1).apply { submit(NotifyTask(this@ActionRunner, this@FastNotifyBarServer)); shutdown() }
        }
    }

}
