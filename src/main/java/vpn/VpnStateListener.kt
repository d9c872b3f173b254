package vpn

import android.content.Context
import com.ralrobex.all.helper.notifacation.FastNotificationServer

/**
 * Hands one action of the notify bar's work cycle on: posts that action's tips notification from
 * the running bar service (no service start needed).
 */
object VpnStateListener {
    @JvmStatic
    fun sendAction(context: Context, action: Int) {
        // Only forwards context and action. Which notification appears is decided by
        // FastNotificationServer.
        FastNotificationServer.showNotification(context, action)
    }
}
