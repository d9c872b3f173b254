package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Access to the notification manager for the receivers.
 */
class NotificationHelper(context: Context) {
    /**
     * Resolved once, from the context given to the constructor.
     */
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
