package com.ralrobex.all

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.github.shadowsocks.bg.BaseService
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralrobex.all.data.FastAD
import com.ralrobex.all.manager.FastDataStore

class FastApp : Application() {

    /**
     * lazy, so the system service is looked up on first use, not during startup.
     */
    val connectivityManagerLazy = lazy { getSystemService(Context.CONNECTIVITY_SERVICE) }

    override fun onCreate() {
        super.onCreate()
        // Set first, so logEvent and the other instance-based calls work from here on.
        instance = this
        val store = FastDataStore.getInstance(this)
        // Written only while unset (0 or below), so later launches keep the first install time.
        if (store.getLong("first_install") <= 0) store.putLong("first_install", System.currentTimeMillis())
    }

    companion object {
        lateinit var instance: FastApp

        val app: FastApp
            @JvmName("app") get() = instance

        @JvmStatic
        fun getApp(): FastApp = instance

        var adData: FastAD? = null

        /** The tunnel is up: read from the activity's connection state. */
        @JvmStatic
        val isVpnConnected: Boolean
            get() = RootActivity2.connectionState.value == BaseService.State.Connected

        /** Remote switch for the clean dialog on the first launch; off without a config. */
        var isCleanDialogOn: Boolean = false

        /** Switch for the in-app progress dialogs; off unless set. */
        var hmInEnabled: Boolean = false

        @JvmStatic
        fun isHmInEnabled(): Boolean = hmInEnabled

        @JvmStatic
        fun logEvent(name: String, bundle: Bundle?) {
            FirebaseAnalytics.getInstance(instance).logEvent(name, bundle)
            // Logged at error level with tag FBEvent; the bundle may be null.
            Log.e("FBEvent", "$name $bundle")
        }
    }
}
