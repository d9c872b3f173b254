/*
 * Close callback that navigates the fragment by code 8.
 */
package com.ralrobex.all.page.main

class HomeAdRefreshAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateByCode(8)
    }
}
