/*
 * Code 5 falls to navigateByCode's else branch: work page, notify action 5.
 */
package app.fragment

import com.ralrobex.all.page.EndFragment

class EndAutoCleanLambda(val fragment: EndFragment) : () -> Unit{
    override fun invoke() {
        fragment.navigateByCode(5)
    }
}
