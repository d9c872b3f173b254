package v4

import android.os.Bundle
import android.view.View
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.page.main.MainFragment

/** The home tap targets by code: 0 battery saver, 1 app manager, 2 the VPN card (action 6), 3 the tools entry (settings). */
class HomeTapClick(private val fragment: MainFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A new bundle on each click. Every branch except settings logs the same event name with
        // its own Key.
        val bundle = Bundle()
        when (code) {
            0 -> {
                bundle.putString("Key", "battery")
                FastApp.logEvent("Fast_home_click", bundle)
                fragment.navigate(R.id.batteryFragment)
            }
            1 -> {
                bundle.putString("Key", "app")
                FastApp.logEvent("Fast_home_click", bundle)
                fragment.navigate(R.id.scanAppFragment)
            }
            2 -> {
                bundle.putString("Key", "vpn")
                FastApp.logEvent("Fast_home_click", bundle)
                fragment.navigateByCode(6)
            }
            else -> fragment.navigate(R.id.settingFragment)
        }
    }
}
