/*
 * Shows the app's tips notifications, either from a started service or through a direct call. When
 * the service starts on Android 8.0 or later, it first promotes itself to the foreground with a
 * fixed-id notification from FastNotifyBarServer. It then reads an integer action from the start
 * intent and passes it to the companion's showNotification, which any caller with a Context can
 * also use without starting the service. Each recognized action logs an open event when
 * notifications are allowed, then posts one notification on a single shared channel whose two
 * layouts each open RootActivity2 with that action.
 */
package com.ralrobex.all.helper.notifacation

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import androidx.core.app.NotificationManagerCompat

import analytics.EventLogger
import analytics.EventTracker

import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.RootActivity2

import dialog.BaseDialog

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * All of the service's work happens in onStartCommand: each start command re-promotes the service
 * and posts at most one notification, and nothing about earlier starts is kept.
 */
class FastNotificationServer :Service(),CoroutineScope {
    /**
     * A main-thread scope created once per service instance; its context is what the
     * CoroutineScope implementation below hands out.
     */
    private val scope = MainScope()
    /**
     * Returning null means clients cannot bind, so the service is driven only through start
     * intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * The intent parameter is declared non-null. With START_NOT_STICKY, the system does not
     * recreate a killed service unless start intents are still pending, so it is not restarted
     * with a null intent.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // From Android 8.0, a service launched via startForegroundService must call
        // startForeground soon after starting, so this runs before any other work. The fixed id
        // 20023 means repeated starts replace the same foreground notification rather than adding
        // another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(
                20023,
                FastNotifyBarServer.createNotification(this, 2),
            )
        }
        // A missing extra yields -1, which matches no branch in showNotification, so nothing is
        // logged or posted. For example, an intent carrying 4 posts the battery tip.
        showNotification(this, action = intent.getIntExtra("fast-booster-notify-action", -1))
        // If the process is killed, the service stays stopped until something starts it again.
        return START_NOT_STICKY
    }

    /**
     * CoroutineScope is satisfied by delegating to the per-instance MainScope, so coroutines
     * launched on this service run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    companion object {
        // Posts the tips notification for the given action, with a collapsed and an expanded layout
        fun showNotification(context: Context, action: Int) {
            // Only actions 1, 2, 4 and 5 have branches. Any other value, including 3 and the -1
            // default, falls through and does nothing. The branches differ only in the logged
            // smartclean value, the title and body strings, and the icon.
            when (action) {
                1 -> {
                    // The enabled check gates only the analytics event. The notification below is
                    // posted whether or not the user allows the app's notifications, so an event
                    // is recorded only when they are allowed.
                    val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    if (notificationsEnabled) {
                        // The same bundle goes to EventTracker.track and, together with the
                        // tracker's result, to EventLogger.log under the FBEvent tag. Its
                        // smartclean value ('uninstall' here) is what separates the four branches
                        // in the logged data.
                        val bundle = Bundle()
                        bundle.putString("smartclean", "uninstall")
                        EventLogger.log(
                            EventTracker.track("fb_notice_open", bundle, "<<<", "fb_notice_open", ">>>======"),
                            bundle,
                            "FBEvent"
                        )
                    }
                    // The two RemoteViews wrap separate PendingIntents with request codes action +
                    // 100 and action, which are 101 and 1 here. PendingIntents for the same intent
                    // are told apart by request code, so FLAG_CANCEL_CURRENT on one does not
                    // cancel the other. FLAG_IMMUTABLE stops whoever sends them from filling in
                    // the launch intent. Apart from the request code, the trailing boolean passed
                    // to createRemoteViews is the only difference between the two views.
                    BaseDialog.postNotification(
                        context,
                        "FAST-BOOSTER-TIPS-CHANNEL",
                        BaseDialog.createRemoteViews(
                            PendingIntent.getActivity(
                                context,
                                action + 100,
                                RootActivity2.Companion.createLaunchIntent(
                                    context,
                                    action,
                                    false
                                ),
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            ),
                            context.getString(R.string.app_name),
                            context.getString(R.string.notify_uninstall),
                            R.mipmap.notify_icon_del,
                            context.getString(R.string.notify_action_title),
                            false
                        ),
                        BaseDialog.createRemoteViews(
                            PendingIntent.getActivity(
                                context,
                                action,
                                RootActivity2.Companion.createLaunchIntent(
                                    context,
                                    action,
                                    false
                                ),
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            ),
                            context.getString(R.string.app_name),
                            context.getString(R.string.notify_uninstall),
                            R.mipmap.notify_icon_del,
                            context.getString(R.string.notify_action_title),
                            true
                        ),
                        null,
                        false,
                        false
                    )
                }

                // Same flow as action 1, but with the clean title and body and the label 'clean'.
                // The request codes work out to 102 and 2.
                2 -> {
                    val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    if (notificationsEnabled) {
                        val bundle = Bundle()
                        bundle.putString("smartclean", "clean")
                        EventLogger.log(
                            EventTracker.track("fb_notice_open", bundle, "<<<", "fb_notice_open", ">>>======"),
                            bundle,
                            "FBEvent"
                        )
                    }
                    // Posted on the same tips channel as every other branch, with the same null
                    // and false trailing arguments, so these tips share one channel's settings.
                    BaseDialog.postNotification(
                        context,
                        "FAST-BOOSTER-TIPS-CHANNEL",
                        BaseDialog.createRemoteViews(
                            PendingIntent.getActivity(
                                context,
                                action + 100,
                                RootActivity2.Companion.createLaunchIntent(
                                    context,
                                    action,
                                    false
                                ),
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            ),
                            context.getString(R.string.title_clean),
                            context.getString(R.string.notify_clean),
                            R.mipmap.notify_icon_del,
                            context.getString(R.string.notify_action_title),
                            false
                        ),
                        BaseDialog.createRemoteViews(
                            PendingIntent.getActivity(
                                context,
                                action,
                                RootActivity2.Companion.createLaunchIntent(
                                    context,
                                    action,
                                    false
                                ),
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            ),
                            context.getString(R.string.title_clean),
                            context.getString(R.string.notify_clean),
                            R.mipmap.notify_icon_del,
                            context.getString(R.string.notify_action_title),
                            true
                        ),
                        null,
                        false,
                        false
                    )
                }

                // Battery variant: the label is 'save', it uses the battery icon and strings, and
                // its request codes are 104 and 4.
                4 -> {
                    val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    if (notificationsEnabled) {
                        val bundle = Bundle()
                        bundle.putString("smartclean", "save")
                        EventLogger.log(
                            EventTracker.track("fb_notice_open", bundle, "<<<", "fb_notice_open", ">>>======"),
                            bundle,
                            "FBEvent"
                        )
                    }
                    BaseDialog.postNotification(
                        context,
                        "FAST-BOOSTER-TIPS-CHANNEL",
                        BaseDialog.createRemoteViews(
                            PendingIntent.getActivity(
                                context,
                                action + 100,
                                RootActivity2.Companion.createLaunchIntent(
                                    context,
                                    action,
                                    false
                                ),
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            ),
                            context.getString(R.string.battry_title),
                            context.getString(R.string.notify_battery),
                            R.mipmap.notify_icon_battery,
                            context.getString(R.string.notify_action_title),
                            false
                        ),
                        BaseDialog.createRemoteViews(
                            PendingIntent.getActivity(
                                context,
                                action,
                                RootActivity2.Companion.createLaunchIntent(
                                    context,
                                    action,
                                    false
                                ),
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            ),
                            context.getString(R.string.battry_title),
                            context.getString(R.string.notify_battery),
                            R.mipmap.notify_icon_battery,
                            context.getString(R.string.notify_action_title),
                            true
                        ),
                        null,
                        false,
                        false,
                    )
                }

                // Boost variant: the label is 'booster', it uses the boost icon and strings, and
                // its request codes are 105 and 5. Across all branches the request codes (101,
                // 102, 104, 105 and 1, 2, 4, 5) never collide, so posting one tip never cancels
                // another tip's pending intents.
                5 -> {
                    val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    if (notificationsEnabled) {
                        val bundle = Bundle()
                        bundle.putString("smartclean", "booster")
                        EventLogger.log(
                            EventTracker.track("fb_notice_open", bundle, "<<<", "fb_notice_open", ">>>======"),
                            bundle,
                            "FBEvent"
                        )
                    }

                    // As in the other branches, both layouts launch RootActivity2 with the same
                    // action and the third createLaunchIntent argument false, so tapping either
                    // layout leads to the same screen.
                    BaseDialog.postNotification(
                        context,
                        "FAST-BOOSTER-TIPS-CHANNEL",
                        BaseDialog.createRemoteViews(
                            PendingIntent.getActivity(
                                context,
                                action + 100,
                                RootActivity2.Companion.createLaunchIntent(
                                    context,
                                    action,
                                    false
                                ),
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            ),
                            context.getString(R.string.phone_boost_title),
                            context.getString(R.string.notify_booster),
                            R.mipmap.notify_icon_boost,
                            context.getString(R.string.notify_action_title),
                            false
                        ),
                        BaseDialog.createRemoteViews(
                            PendingIntent.getActivity(
                                context,
                                action,
                                RootActivity2.Companion.createLaunchIntent(
                                    context,
                                    action,
                                    false
                                ),
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            ),
                            context.getString(R.string.phone_boost_title),
                            context.getString(R.string.notify_booster),
                            R.mipmap.notify_icon_boost,
                            context.getString(R.string.notify_action_title),
                            true
                        ),
                        null,
                        false,
                        false,
                    )
                }
            }
        }
    }
}
