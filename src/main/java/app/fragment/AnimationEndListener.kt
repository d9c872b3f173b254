/*
 * Runs a plain callback when an animation ends; start and repeat events do nothing.
 */
package app.fragment

import android.view.animation.Animation

class AnimationEndListener(val callback: () -> Unit) : Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        callback()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
