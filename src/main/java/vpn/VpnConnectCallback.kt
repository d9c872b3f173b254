/*
 * Callback that, when invoked, pops the fragment's back stack to navigation_home, keeping home
 * itself.
 */
package vpn

import androidx.navigation.fragment.findNavController
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.page.connection.VPNFragment

class VpnConnectCallback(
    private val fragment: VPNFragment
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().popBackStack(R.id.navigation_home, false)
    }
}
