/*
 * A no-argument callback that makes the held EndFragment navigate by code 8.
 */
package com.ralrobex.all.page

import kotlin.jvm.internal.Lambda

class EndFragmentNavAction(private val fragment: EndFragment): Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        fragment.navigateByCode(8)
    }

}
