/*
 * Code 9 falls to navigateByCode's else branch: work page, notify action 9.
 */
package app.fragment

import com.ralrobex.all.page.EndFragment

class EndHomeLambda(val fragment: EndFragment) : () -> Unit{
    override fun invoke() {
        fragment.navigateByCode(9)
    }
}
