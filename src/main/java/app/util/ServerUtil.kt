package app.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Checks only the app-wide switch; per-channel settings are not consulted.
 */
object ServerUtil {
    /** With notifications turned off the bar services have nothing to show, so they skip their work. */
    fun shouldSkip(context: Context): Boolean =
        !NotificationManagerCompat.from(context).areNotificationsEnabled()
}
