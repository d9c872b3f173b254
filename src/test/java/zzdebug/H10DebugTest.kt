package zzdebug

import android.os.Looper
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H10DebugTest {
    @Test
    fun where() {
        val c = Robolectric.buildActivity(RootActivity2::class.java, RootActivity2.getActionIntent(FastApp.app, 2, false)).create()
        val a = c.get()
        println("DBG after create " + a.navController.currentDestination?.id + " launch=" + R.id.launchFragment)
        a.navController.addOnDestinationChangedListener { _, d, _ -> println("DBG dest " + a.resources.getResourceEntryName(d.id) + " at " + android.os.SystemClock.uptimeMillis()); Exception("DBG").printStackTrace(System.out) }
        c.start(); println("DBG started"); c.postCreate(null); c.resume(); println("DBG resumed"); c.visible(); println("DBG visible")
        shadowOf(Looper.getMainLooper()).idle()
        println("DBG idle done " + a.navController.currentDestination?.id)
    }
}
