/*
 * Adapts two function values to Animator.AnimatorListener. Start and end events are forwarded to
 * the given lambdas, while cancel and repeat events are ignored.
 */
package com.ralrobex.all.page.connection

import android.animation.Animator

class SwitchAnimatorListener(
    private val onStarted: (Animator) -> Unit,
    private val onEnded: (Animator) -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        onEnded(animator)
    }

    override fun onAnimationStart(animator: Animator) {
        onStarted(animator)
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit

}
