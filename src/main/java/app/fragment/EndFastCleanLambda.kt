/*
 * Code 2 opens fast clean with the default target size 0.
 */
package app.fragment

import com.ralrobex.all.page.EndFragment

class EndFastCleanLambda(val fragment: EndFragment) : () -> Unit{
    override fun invoke() {
        fragment.navigateByCode(2)
    }
}
