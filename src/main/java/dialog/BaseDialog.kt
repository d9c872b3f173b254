package dialog

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp

/**
 * Builds and posts the tips notification (collapsed and expanded custom views). There is one tips
 * notification at a time: a new tip replaces the one showing.
 */
object BaseDialog {
    /**
     * The notification id and the close intent's request code; posting again under it replaces the
     * tip with the same tag.
     */
    const val TIPS_ID = 20024

    fun createRemoteViews(
        pendingIntent: PendingIntent,
        title: String,
        text: String,
        iconRes: Int,
        actionTitle: String,
        large: Boolean
    ): RemoteViews {
        val context = FastApp.getApp()
        // Picks the expanded layout when large is true and the collapsed one otherwise; both share
        // the ids set below.
        val remoteViews = RemoteViews(context.packageName, if (large) R.layout.notify_tips_big else R.layout.notify_tips)
        remoteViews.setTextViewText(R.id.notify_title, title)
        remoteViews.setTextViewText(R.id.notify_content, text)
        remoteViews.setImageViewResource(R.id.notify_icon, iconRes)
        remoteViews.setTextViewText(R.id.notify_action, actionTitle)
        remoteViews.setOnClickPendingIntent(R.id.notify_root, pendingIntent)
        // The close icon asks CancelReceiver ("test.tt") to remove this notification.
        remoteViews.setOnClickPendingIntent(
            R.id.notify_close,
            PendingIntent.getBroadcast(
                context,
                TIPS_ID,
                Intent("test.tt").setPackage(context.packageName).putExtra("no_id", TIPS_ID),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        return remoteViews
    }

    fun postNotification(
        context: Context,
        channelId: String,
        contentView: RemoteViews,
        bigContentView: RemoteViews,
        tag: String?,
        ongoing: Boolean,
        silent: Boolean
    ) {
        val manager = NotificationManagerCompat.from(context)
        // Re-creating an existing channel updates only its name; its importance stays as first
        // created.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.notify_channel_tips)).build()
        )
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(R.mipmap.booster_launcher_new)
        builder.setCustomContentView(contentView)
        builder.setCustomBigContentView(bigContentView)
        builder.setOngoing(ongoing)
        builder.setSilent(silent)
        // Tag and id together identify a notification, so TIPS_ID under a different tag posts next
        // to the shown tip.
        manager.notify(tag, TIPS_ID, builder.build())
    }

    /** A tips notification is on screen now. */
    fun isShowing(context: Context): Boolean =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .activeNotifications.any { it.id == TIPS_ID }
}
