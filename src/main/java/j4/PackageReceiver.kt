package j4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import n0.BarNotifier

/**
 * An app was installed or removed: the bar offers the clean entry (action 2).
 */
class PackageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Posts again on every broadcast; each post replaces the bar view with the one for action
        // 2.
        BarNotifier.show(context, 2)
    }
}
