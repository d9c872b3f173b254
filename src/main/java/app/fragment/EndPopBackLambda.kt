/*
 * Steps up the navigation stack from the end fragment instead of using an action code.
 */
package app.fragment

import com.ralrobex.all.page.EndFragment

class EndPopBackLambda(val fragment: EndFragment) : () -> Unit{
    override fun invoke() {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
}
