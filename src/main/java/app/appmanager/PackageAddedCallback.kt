/*
 * A no-argument function object that, when invoked, navigates the given fragment to
 * uninstallOpFragment.
 */
package app.appmanager

import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.page.appm.AppManagerFragment

class PackageAddedCallback(
    private val fragment: AppManagerFragment
) : () -> Unit {

    override fun invoke() {
        fragment.navigate(R.id.uninstallOpFragment)
    }
}
