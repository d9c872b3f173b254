package start

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.RootActivity2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The README's start command runs this class: it launches RootActivity2 as the launcher would, runs
 * the clock through the launch screen and prints the screen the user then sees.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherStartReachesHomeWithItsCards() {
        val activity = launch()
        val screen = describe(activity)
        println(screen)
        // The launch must reach home, not just leave the launch screen.
        assertEquals(R.id.navigation_home, activity.navController.currentDestination?.id)
        for (card in listOf(R.id.home_clean_temp, R.id.home_phone_booster, R.id.home_battery, R.id.home_large_file, R.id.home_uninstall)) {
            assertTrue(activity.findViewById<View>(card).isShown)
        }
    }

    companion object {
        /** Starts RootActivity2 with the launcher's intent and runs the clock until the launch screen has gone. */
        fun launch(intent: Intent = launcherIntent(), maxSeconds: Long = 30): RootActivity2 {
            val activity = Robolectric.buildActivity(RootActivity2::class.java, intent).setup().get()
            // Only the looper clock is run; the default 30 s bounds a launch that never leaves the
            // launch screen.
            runUntil(maxSeconds.toInt(), realTime = false) { activity.navController.currentDestination?.id != R.id.launchFragment }
            return activity
        }

        /**
         * Runs the main looper's clock in 100 ms steps until [done]. With [realTime], each step also lets
         * 100 ms really pass: a delay inside launchWhenCreated/Started/Resumed (PausingDispatcher has no
         * delay of its own) and work on other threads wait on real time, not on the looper's clock.
         */
        fun runUntil(maxSeconds: Int, realTime: Boolean = true, done: () -> Boolean) {
            val looper = shadowOf(Looper.getMainLooper())
            var steps = 0
            // At most maxSeconds * 10 steps of 100 ms, e.g. 300 for 30 s; done is checked before
            // each step, so a condition already true costs no time.
            while (!done() && steps < maxSeconds * 10) {
                if (realTime) Thread.sleep(100)
                looper.idleFor(Duration.ofMillis(100))
                steps++
            }
            // Runs what is due now without moving the clock, even when the limit was hit; runUntil
            // never fails, so callers assert afterwards.
            looper.idle()
        }

        fun launcherIntent(): Intent =
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), RootActivity2::class.java)

        /** The current destination and the texts a user sees on it. */
        fun describe(activity: RootActivity2): String {
            val id = activity.navController.currentDestination?.id ?: return "no destination"
            val texts = mutableListOf<String>()
            fun walk(view: View) {
                // isShown is false if any ancestor is hidden, so hidden subtrees add no texts.
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            // For example "screen: navigation_home" followed by each text on its own line,
            // indented two spaces.
            return "screen: " + activity.resources.getResourceEntryName(id) + "\n" + texts.joinToString("\n") { "  $it" }
        }
    }
}

/** The flow tests' launches of RootActivity2, destroyed after each test so no page's pending work runs on into the next. */
open class Launches(private val realTime: Boolean = false) {
    val looper get() = shadowOf(Looper.getMainLooper())
    val controllers = mutableListOf<ActivityController<RootActivity2>>()

    fun build(intent: Intent) = Robolectric.buildActivity(RootActivity2::class.java, intent).also { controllers += it }
    /**
     * Newest first, in Android's order: pause, stop, destroy.
     */
    fun destroyLast() = controllers.removeAt(controllers.size - 1).pause().stop().destroy()
    fun RootActivity2.destination() = navController.currentDestination?.id

    /**
     * Uses the realTime chosen for the whole class.
     */
    fun runUntil(maxSeconds: Int, done: () -> Boolean) = StartTest.runUntil(maxSeconds, realTime, done)

    /** Starts RootActivity2 (by default as the launcher does) and runs the clock past the launch screen. */
    fun launch(intent: Intent = StartTest.launcherIntent()): RootActivity2 =
        build(intent).setup().get().also { a -> runUntil(30) { a.destination() != R.id.launchFragment } }

    @After
    open fun tearDown() {
        // After every launch is destroyed, the idle runs work posted by destroy before the next
        // test.
        while (controllers.isNotEmpty()) destroyLast()
        looper.idle()
    }
}
