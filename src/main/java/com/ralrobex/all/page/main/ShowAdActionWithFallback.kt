/*
 * Shows an ad through the activity's ad gate, navigating by code 2 when it closes or at once if
 * showOrFallback returns false.
 */
package com.ralrobex.all.page.main

class ShowAdActionWithFallback(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.rootActivity.adGate.showOrFallback(
                fragment.rootActivity,
                onClose = ShowAdPermissionAction(fragment)
            )
        ) fragment.navigateByCode(2)
    }
}
