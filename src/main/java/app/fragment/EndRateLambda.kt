/*
 * Code 8 falls to navigateByCode's else branch: work page, notify action 8.
 */
package app.fragment

import com.ralrobex.all.page.EndFragment

class EndRateLambda(val fragment: EndFragment) : () -> Unit{
    override fun invoke() {
        fragment.navigateByCode(8)
    }
}
