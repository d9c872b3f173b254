/*
 * Uninstalls queued packages one at a time. Each uninstallPending call opens the system delete
 * screen for one package. Each broadcast the receiver gets calls uninstallPending again. An empty
 * queue runs onStoppedCallback and unregisters the receiver, sending any error to CrashReporter.
 */
package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.Toast
import com.ralrobex.all.FastApp
import crash.CrashReporter
import java.util.concurrent.ConcurrentHashMap

object UninstallMonitor {

    @JvmField
    val pendingPackages = ConcurrentHashMap<String, PackageInfo>()
    @JvmField
    var uninstallCallback: ((String) -> Unit)? = null
    @JvmField
    var onStoppedCallback: (() -> Unit)? = null
    @JvmField
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val packageName = intent.dataString
            if (!(packageName == null || packageName.isEmpty())) {
                // For a data string like "package:com.example.app", everything after the first
                // colon is kept; with no colon, indexOf returns -1 and the whole string is kept.
                val packageName = packageName.substring(packageName.indexOf(":") + 1, packageName.length)
                Toast.makeText(
                    FastApp.app,
                    "Uninstall $packageName success",
                    Toast.LENGTH_SHORT
                ).show()
                uninstallCallback?.invoke(packageName)
            }
            // Runs even when the intent carries no data, so the queue still advances.
            uninstallPending(context)
        }
    }

    // Starts the uninstall of the next pending package; the rest follow on later broadcasts.
    fun uninstallPending(context: Context) {
        if (pendingPackages.isNotEmpty()) {
            // The lambda returns what remove gives back, the removed PackageInfo, so the first
            // non-null result ends the iteration after one package.
            pendingPackages.firstNotNullOf { item ->
                val uri: Uri = Uri.fromParts("package", item.key, null)
                val intent = Intent("android.intent.action.DELETE", uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                context.startActivity(intent)
                pendingPackages.remove(item.key)
            }
        } else {
            onStoppedCallback?.invoke()
            try {
                context.unregisterReceiver(receiver)
            } catch (e: Throwable) {
                CrashReporter.report(e)
            }
        }
    }
}
