// Stand-in for Firebase Cloud Messaging's service (not served by the registries here): a plain Service
// whose callbacks the push channel would call.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    /**
     * Gives null in this stub, while Firebase's service returns a binder of its own.
     */
    override fun onBind(intent: Intent?): IBinder? = null
    open fun onNewToken(token: String) {}
    open fun onMessageReceived(message: RemoteMessage) {}
}
