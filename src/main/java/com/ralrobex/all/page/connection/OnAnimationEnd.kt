/*
 * A no-op callback: VSwitcher passes it as the on animation's start callback.
 */
package com.ralrobex.all.page.connection

import android.animation.Animator

object OnAnimationEnd : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
    }

}
