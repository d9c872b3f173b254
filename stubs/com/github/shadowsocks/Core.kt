// Stand-in for shadowsocks' Core (not served by any registry here): the application it runs in and the
// start of the VPN service. The tunnel is a device feature and is not rebuilt: startService only
// records which stored profile it was asked to start.
package com.github.shadowsocks

import android.app.Application
import com.github.shadowsocks.preference.DataStore
import com.ralrobex.all.FastApp

object Core {
    val app: Application
        get() = FastApp.app

    /** The profile id the last startService() was asked for; null until one was started. */
    var startedProfileId: Long? = null
        private set

    fun startService() {
        startedProfileId = DataStore.profileId
    }
}
