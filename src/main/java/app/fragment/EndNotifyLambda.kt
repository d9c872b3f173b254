/*
 * Code 4 falls to navigateByCode's else branch: work page, notify action 4.
 */
package app.fragment

import com.ralrobex.all.page.EndFragment

class EndNotifyLambda(val fragment: EndFragment) : () -> Unit{
    override fun invoke() {
        fragment.navigateByCode(4)
    }
}
