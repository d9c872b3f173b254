/*
 * Close callback that navigates the fragment by code 2.
 */
package com.ralrobex.all.page.main

class ShowAdPermissionAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateByCode(2)
    }
}
