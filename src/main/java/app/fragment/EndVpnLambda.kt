/*
 * Code 6 opens the VPN page with auto-connect set to false.
 */
package app.fragment

import com.ralrobex.all.page.EndFragment

class EndVpnLambda(val fragment: EndFragment) : () -> Unit{
    override fun invoke() {
        fragment.navigateByCode(6)
    }
}
