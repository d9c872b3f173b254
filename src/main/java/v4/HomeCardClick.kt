package v4

import android.os.Bundle
import android.view.View
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.page.main.MainFragment

/** The home cards by code: 0 the ring and 3 the clean card (storage check, then junk clean), 1 phone boost, 2 large files. */
class HomeCardClick(private val fragment: MainFragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 and 3, and any other code besides 1 and 2, go through the fragment's storage
        // permission request.
        when (code) {
            1 -> {
                logClick("speed")
                fragment.navigate(R.id.boostPhoneFragment)
            }
            2 -> {
                logClick("file")
                // Same storage check as the clean card: without access, the card waits for it.
                if (fragment.secondaryCards.check()) fragment.secondaryCards.action()
                else {
                    fragment.rootActivity.requestStorageAccess()
                    // Set after asking for access, so the next refresh on resume opens the card
                    // once check() passes.
                    fragment.secondaryCards.handled = true
                }
            }
            else -> fragment.requestStoragePermission()
        }
    }

    private fun logClick(key: String) {
        val bundle = Bundle()
        bundle.putString("Key", key)
        FastApp.logEvent("Fast_home_click", bundle)
    }
}
