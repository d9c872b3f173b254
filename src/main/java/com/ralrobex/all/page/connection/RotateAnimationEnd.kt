/*
 * A no-op callback: VSwitcher passes it as the connecting animation's start callback.
 */
package com.ralrobex.all.page.connection

import android.animation.Animator

object RotateAnimationEnd : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
    }

}
