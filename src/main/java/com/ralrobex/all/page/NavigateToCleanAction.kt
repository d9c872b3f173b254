/*
 * A no-argument callback that has the held EndFragment navigate to the fastCleanFragment
 * destination.
 */
package com.ralrobex.all.page

import com.booster.clean.fast.master.tool.R
import kotlin.jvm.internal.Lambda

class NavigateToCleanAction(private val fragment: EndFragment): Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        fragment.navigate(R.id.fastCleanFragment)
    }

}
