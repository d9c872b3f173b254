/*
 * Shows an ad through the activity's ad gate, navigating by code 8 when it closes or at once if
 * showOrFallback returns false.
 */
package com.ralrobex.all.page.main

class HomeAdActionWithFallback(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.rootActivity.adGate.showOrFallback(
                fragment.rootActivity,
                onClose = HomeAdRefreshAction(fragment)
            )
        ) fragment.navigateByCode(8)
    }
}
