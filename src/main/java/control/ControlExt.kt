package control

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ralrobex.all.helper.notifacation.FastNotificationServer

/**
 * Entry of the receivers and the push channel: starts FastNotificationServer with the action, and
 * the service posts that action's tips notification.
 */
object ControlExt {
    /**
     * The service reads the action back from the extra fast-booster-notify-action.
     */
    fun trigger(context: Context, action: Int) {
        // Once started this way, the service has to call startForeground promptly or the system
        // stops the app.
        ContextCompat.startForegroundService(
            context,
            Intent(context, FastNotificationServer::class.java).putExtra("fast-booster-notify-action", action)
        )
    }
}
