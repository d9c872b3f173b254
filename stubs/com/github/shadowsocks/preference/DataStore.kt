// Stand-in for shadowsocks' DataStore (not served by any registry here): the selected profile id,
// kept in the app's preferences.
package com.github.shadowsocks.preference

import android.content.Context
import com.github.shadowsocks.Core

object DataStore {
    private val store get() = Core.app.getSharedPreferences("shadowsocks", Context.MODE_PRIVATE)

    var profileId: Long
        get() = store.getLong("profileId", 0L)
        set(value) {
            store.edit().putLong("profileId", value).apply()
        }
}
