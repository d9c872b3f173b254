package n0

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.ralrobex.all.helper.notifacation.FastNotifyBarServer

/**
 * Replaces the ongoing bar notification (the foreground notification, id 20023) with the view of
 * the given action.
 */
object BarNotifier {
    fun show(context: Context, action: Int) {
        // Posting under the foreground notification's id swaps its content in place; another id
        // would add a second bar.
        NotificationManagerCompat.from(context).notify(20023, FastNotifyBarServer.createNotification(context, action))
    }
}
