/*
 * A no-op callback: VSwitcher passes it as the off animation's start callback.
 */
package com.ralrobex.all.page.connection

import android.animation.Animator

object OffAnimationEnd : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
    }

}
