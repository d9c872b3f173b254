package j4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import n0.BarNotifier

/**
 * The screen came on: the bar shows the protected-days entry (action 7).
 */
class ScreenOnReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Posts again on every screen-on; each post replaces the bar view with the one for action
        // 7.
        BarNotifier.show(context, 7)
    }
}
