package com.ralrobex.all.helper

import android.os.Bundle
import com.ralrobex.all.FastApp

object EventCollector {
    /** Logs that an ad placement had a chance to show (Key "show_chance"), as the home screen does for ad_home. */
    fun showChance(name: String) {
        val bundle = Bundle()
        // The placement is the event name; the bundle carries only Key=show_chance.
        bundle.putString("Key", "show_chance")
        FastApp.logEvent(name, bundle)
    }
}
