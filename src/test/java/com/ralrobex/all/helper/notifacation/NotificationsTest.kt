package com.ralrobex.all.helper.notifacation

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.booster.clean.fast.master.tool.R
import com.google.firebase.messaging.RemoteMessage
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.helper.rev.AlertReceiver
import com.ralrobex.all.helper.rev.CancelReceiver
import com.ralrobex.all.helper.rev.ChargeReceiver
import com.ralrobex.all.helper.rev.FCMServ
import com.ralrobex.all.helper.rev.ScreenOffReceiver
import com.ralrobex.all.manager.FastDataStore
import dialog.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The notification service, the notify bar service (receivers, memory watchdog, work
 * cycle), the receivers and the push that trigger a tips notification, and the bar's view rules.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Tips use their own channel, apart from the foreground channel "fast_booster_notification".
     */
    private val tips get() = manager.allNotifications.filter { it.channelId == "FAST-BOOSTER-TIPS-CHANNEL" }

    /**
     * startCommand delivers the intent, and the service reads the action extra from it.
     */
    private fun startNotificationServer(intent: Intent) =
        Robolectric.buildService(FastNotificationServer::class.java, intent).create().startCommand(0, 1).get()

    private fun startNotificationServer(action: Int?) =
        startNotificationServer(Intent(app, FastNotificationServer::class.java).apply {
            // With a null action no extra is put at all.
            if (action != null) putExtra("fast-booster-notify-action", action)
        })

    /** The intent a trigger started FastNotificationServer with (null when none was started). */
    private fun triggered(): Intent? = shadowOf(app).nextStartedService?.also {
        assertEquals(FastNotificationServer::class.java.name, it.component!!.className)
    }

    /**
     * Inflating RemoteViews into a real view lets the test read the texts and images that were
     * set.
     */
    private fun RemoteViews.inflate(): View = apply(app, FrameLayout(app))

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Yields the resource id the drawable was created from.
     */
    private fun View.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    /** Runs the clock and real time until [done]: the bar's work cycle and watchdog run on their own threads. */
    private fun waitFor(maxSeconds: Int, done: () -> Boolean) {
        var steps = 0
        // Polls at most maxSeconds × 10 times at 100 ms each, so 5 gives about 5 s. The loop does
        // not fail by itself; callers assert afterwards.
        while (!done() && steps < maxSeconds * 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            steps++
        }
    }

    @Test
    fun serviceStartPostsTheForegroundAndTheTipsNotification() {
        val service = startNotificationServer(2)
        // Both services use id 20023 for their foreground notification, so each replaces the
        // other's bar.
        assertEquals(20023, shadowOf(service).lastForegroundNotificationId)
        assertEquals("fast_booster_notification", shadowOf(service).lastForegroundNotification.channelId)
        val tip = tips.single()
        val small = tip.contentView.inflate()
        val big = tip.bigContentView.inflate()
        for (view in listOf(small, big)) {
            assertEquals(app.getString(R.string.title_clean), view.text(R.id.notify_title))
            assertEquals(app.getString(R.string.notify_clean), view.text(R.id.notify_content))
            assertEquals(app.getString(R.string.notify_action_title), view.text(R.id.notify_action))
            assertEquals(R.mipmap.notify_icon_del, view.image(R.id.notify_icon))
        }
        // tapping it opens RootActivity2 with the action
        val open = PendingIntent.getActivity(app, 2, RootActivity2.createLaunchIntent(app, 2, false), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        assertNotNull(open)
        assertEquals(2, shadowOf(open).savedIntent.getIntExtra(RootActivity2.NOTIFY_ACTION, -1))
        assertEquals(RootActivity2::class.java.name, shadowOf(open).savedIntent.component!!.className)
    }

    @Test
    fun tipsTextsAndIconsPerAction() {
        val expected = mapOf(
            1 to Triple(R.string.app_name, R.string.notify_uninstall, R.mipmap.notify_icon_del),
            4 to Triple(R.string.battry_title, R.string.notify_battery, R.mipmap.notify_icon_battery),
            5 to Triple(R.string.phone_boost_title, R.string.notify_booster, R.mipmap.notify_icon_boost),
        )
        for ((action, views) in expected) {
            FastNotificationServer.showNotification(app, action)
            // single() holds on every pass: each tip replaces the previous one instead of adding
            // another.
            val view = tips.single().bigContentView.inflate()
            assertEquals(app.getString(views.first), view.text(R.id.notify_title))
            assertEquals(app.getString(views.second), view.text(R.id.notify_content))
            assertEquals(views.third, view.image(R.id.notify_icon))
        }
    }

    @Test
    fun anotherActionPostsNoTips() {
        // Action 3, and also no action at all, still goes to the foreground but posts no tip.
        val service = startNotificationServer(3)
        assertEquals(20023, shadowOf(service).lastForegroundNotificationId)
        assertTrue(tips.isEmpty())
        startNotificationServer(null)
        assertTrue(tips.isEmpty())
    }

    @Test
    fun barServiceRegistersItsReceiversAndRunsTheWorkCycle() {
        // below half of the memory free: the watchdog turns the bar to the booster entry (5)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { availMem = 1L shl 30; totalMem = 4L shl 30 }
        )
        FastNotifyBarServer.start(app, false)
        val start = shadowOf(app).nextStartedService
        assertEquals(FastNotifyBarServer::class.java.name, start.component!!.className)
        // create() alone starts the watchdog. startCommand comes later.
        val controller = Robolectric.buildService(FastNotifyBarServer::class.java, start).create()
        // the watchdog's first check runs at once (on its own thread): the bar shows the booster entry
        waitFor(5) { manager.getNotification(20023)?.contentView?.inflate()?.text(R.id.display_content) == app.getString(R.string.notify_booster) }
        assertEquals(app.getString(R.string.notify_booster), manager.getNotification(20023).contentView.inflate().text(R.id.display_content))
        val service = controller.startCommand(0, 1).get()

        // the foreground start puts the bar of action 2 in its place
        val bar = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.notify_clean), bar.contentView.inflate().text(R.id.display_content))
        assertEquals(20023, shadowOf(service).lastForegroundNotificationId)
        assertEquals("fast_booster_notification", bar.channelId)
        // The bar is ongoing, so the user cannot swipe it away.
        assertTrue(bar.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(R.layout.s_lock_bar, bar.contentView.layoutId)
        assertEquals(R.layout.s_lock_big_bar, bar.bigContentView.layoutId)

        // Collects the actions of every receiver registered while the service runs.
        val actions = shadowOf(app).registeredReceivers.flatMap { it.intentFilter.actionsIterator().asSequence().toList() }
        for (action in listOf(
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED, "test.tt", Intent.ACTION_SCREEN_ON,
            Intent.ACTION_SCREEN_OFF, Intent.ACTION_POWER_CONNECTED, Intent.ACTION_LOCALE_CHANGED
        )) assertTrue(action, action in actions)

        // 30 minutes on, the cycle drains 4 first (then sleeps before 5 and 2)
        assertTrue(tips.isEmpty())
        // Advancing the main clock 30 minutes releases the first step. The cycle then runs on its
        // own thread, so waitFor polls in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        waitFor(5) { tips.isNotEmpty() }
        assertEquals(app.getString(R.string.notify_battery), tips.single().contentView.inflate().text(R.id.notify_content))
    }

    @Test
    fun chargeTriggersBatteryTipsUnlessATipIsShowing() {
        ChargeReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        val intent = triggered()!!
        assertEquals(4, intent.getIntExtra("fast-booster-notify-action", -1))
        // the trigger's service start posts the battery tips
        startNotificationServer(intent)
        assertEquals(app.getString(R.string.notify_battery), tips.single().contentView.inflate().text(R.id.notify_content))
        // Once a tip is posted, BaseDialog reports showing, and that blocks a second charge
        // trigger.
        assertTrue(BaseDialog.isShowing(app))
        ChargeReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        assertNull(triggered())
    }

    @Test
    fun screenOffTriggersBoostAndSetsTheAlertNineHoursOn() {
        val before = System.currentTimeMillis()
        ScreenOffReceiver().onReceive(app, Intent(Intent.ACTION_SCREEN_OFF))
        assertEquals(5, triggered()!!.getIntExtra("fast-booster-notify-action", -1))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // Measured from just before the receive, with 5 s of slack for the run itself.
        val delay = alarm.triggerAtTime - before
        assertTrue(delay in TimeUnit.HOURS.toMillis(9)..TimeUnit.HOURS.toMillis(9) + 5000)
        assertEquals(AlertReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // Firing the alarm's saved intent by hand triggers action 1.
        AlertReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        assertEquals(1, triggered()!!.getIntExtra("fast-booster-notify-action", -1))
    }

    @Test
    fun cancelRemovesThatNotification() {
        startNotificationServer(5)
        assertEquals(1, tips.size)
        // The "no_id" extra names the notification to cancel. Cancelling the tip also clears the
        // showing state.
        CancelReceiver().onReceive(app, Intent("test.tt").putExtra("no_id", BaseDialog.TIPS_ID))
        assertTrue(tips.isEmpty())
        assertFalse(BaseDialog.isShowing(app))
    }

    @Test
    fun pushTriggersBoost() {
        val service = Robolectric.buildService(FCMServ::class.java).create().get()
        // Any push, even an empty RemoteMessage, triggers action 5.
        service.onMessageReceived(RemoteMessage())
        assertEquals(5, triggered()!!.getIntExtra("fast-booster-notify-action", -1))
    }

    @Test
    fun notifyBarViewRules() {
        val store = FastDataStore.getInstance(app)
        // "custom" keeps each action's own icon. "normal" replaces it with a single icon, as the
        // last check shows.
        store.putString("icon_state", "custom")
        val rules = mapOf(
            2 to Triple(R.mipmap.notify_icon_del, app.getString(R.string.notify_clean), R.mipmap.s_clean_bg),
            4 to Triple(R.mipmap.notify_icon_battery, app.getString(R.string.notify_battery), R.mipmap.s_battery_bg),
            5 to Triple(R.mipmap.notify_icon_boost, app.getString(R.string.notify_booster), R.mipmap.s_booster_bg),
        )
        for ((action, rule) in rules) {
            val view = FastNotifyBarServer.createNormalRemoteView(app, action, false).inflate()
            assertEquals(rule.first, view.image(R.id.display_icon))
            assertEquals(rule.second, view.text(R.id.display_content))
            assertEquals(rule.third, view.image(R.id.display_bg))
        }
        // With the big flag, action 5 takes the big background.
        assertEquals(R.mipmap.s_big_booster, FastNotifyBarServer.createNormalRemoteView(app, 5, true).inflate().image(R.id.display_bg))

        // protected days: 36 hours after install reads day 2
        store.putLong("first_install", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(36))
        val protect = FastNotifyBarServer.createNormalRemoteView(app, 7, false).inflate()
        assertEquals("Protected you for 2 Days", protect.text(R.id.display_content))
        assertEquals(R.mipmap.protect_icon, protect.image(R.id.display_icon))
        assertEquals(R.mipmap.s_protect_bg, protect.image(R.id.display_bg))

        // the app's start stores first_install once and keeps a stored one: 2 days back reads day 3
        store.removeKey("first_install")
        // onCreate stores first_install only when it is absent, so the second onCreate keeps the
        // value set two days back.
        app.onCreate()
        assertTrue(store.getLong("first_install") > 0)
        store.putLong("first_install", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        app.onCreate()
        assertEquals("Protected you for 3 Days", FastNotifyBarServer.createNormalRemoteView(app, 7, false).inflate().text(R.id.display_content))

        // icon_state "normal" overrides the branch's icon
        store.putString("icon_state", "normal")
        assertEquals(R.mipmap.xxx, FastNotifyBarServer.createNormalRemoteView(app, 4, false).inflate().image(R.id.display_icon))
    }
}
