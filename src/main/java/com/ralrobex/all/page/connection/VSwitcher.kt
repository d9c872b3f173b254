/*
 * Draws a three-state VPN switch whose sliding part, switchCompose, moves vertically inside the
 * root layout. setState picks a target translationY for off, on or connecting, and builds a
 * ValueAnimator from the current offset with createAnimator. It swaps the icons when that animator
 * ends. Frame updates go to AnimationUpdateListener with this view, while start and end events go
 * through SwitchAnimatorListener.
 */
package com.ralrobex.all.page.connection

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.appmanager.AnimationUpdateListener
import bindings.VSwitcherBinding
import com.booster.clean.fast.master.tool.R

class VSwitcher(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, DEFAULT_FLAG) {

    companion object {

        /**
         * Passed as defStyleAttr, so no default style attribute is applied.
         */
        const val DEFAULT_FLAG = 0
    }

    val binding: VSwitcherBinding

    enum class SwitchState {
        SWITCH_TYPE_OFF, SWITCH_TYPE_ON, SWITCH_TYPE_CONNECTING
    }


    /**
     * Starts as off, so a first setState(SWITCH_TYPE_OFF) returns without animating.
     */
    private var state: SwitchState = SwitchState.SWITCH_TYPE_OFF
    private var animator: ValueAnimator? = null

    init {
        // Inflated without attaching, then added by hand. Each lookup throws with the resource
        // name if the layout lacks that ID, and the root must be a FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.vswitcher_view, this, false).also {
            addView(it)
            val tvIconAni = ViewBindings.findChildViewById<ImageView>(it, R.id.switch_anim_icon)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.switch_anim_icon))
            val containerOn = ViewBindings.findChildViewById<FrameLayout>(it, R.id.switch_compose)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.switch_compose))
            val imgIconOn = ViewBindings.findChildViewById<ImageView>(it, R.id.switch_icon)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.switch_icon))
            val imgSwitchOn = ViewBindings.findChildViewById<ImageView>(it, R.id.vpn_switch)
                ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.vpn_switch))
            binding =
                VSwitcherBinding(
                    rootLayout = it as FrameLayout,
                    switchAnimIcon = tvIconAni,
                    switchCompose = containerOn,
                    switchIcon = imgIconOn,
                    vpnSwitch = imgSwitchOn
                )
        }
    }

    /**
     * The root's inner height. For example, a measuredHeight of 300 with padding of 20 top and
     * bottom gives 260. Before a measure pass, the measured sizes are 0.
     */
    private val travelHeight: Int
        get() = measuredHeight - binding.rootLayout.paddingTop - binding.rootLayout.paddingBottom


    /**
     * A repeat of the current state is ignored. Otherwise the previous animator's listeners are
     * removed, so it stops moving the view and its end block cannot overwrite the new icons. The
     * new animator starts from the current translationY, so an interrupted move continues from
     * where it stopped.
     */
    fun setState(newState: SwitchState) {
        if (newState == state) {
            return
        }
        state = newState
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        when (newState) {
            // Slides back to 0, then stops and hides the spinner and shows the connect images.
            SwitchState.SWITCH_TYPE_OFF -> {
                animator = createAnimator(
                    binding.switchCompose.translationY, 0f, OffAnimationEnd
                ) {
                    binding.switchAnimIcon.apply {
                        clearAnimation()
                        visibility = GONE
                    }
                    binding.vpnSwitch.setImageResource(R.mipmap.switch_connect_btn)
                    binding.switchIcon.setImageResource(R.mipmap.icon_fly)
                }
                animator?.start()
            }

            // The target is the top of the track: with a travelHeight of 260 and a switchCompose
            // 100 high, it is -160.
            SwitchState.SWITCH_TYPE_ON -> {
                animator = createAnimator(
                    binding.switchCompose.translationY,
                    -(travelHeight - binding.switchCompose.measuredHeight).toFloat(),
                    OnAnimationEnd
                ) {
                    binding.switchAnimIcon.apply {
                        clearAnimation()
                        visibility = GONE
                    }
                    binding.vpnSwitch.setImageResource(R.mipmap.switch_dis_btn)
                    binding.switchIcon.setImageResource(R.mipmap.switch_icon_connected)
                }
                animator?.start()
            }

            // Halfway up the track, -80 in the example above. When the move ends, the spinner
            // shows an endless 500 ms rotation and the switch icon is cleared.
            SwitchState.SWITCH_TYPE_CONNECTING -> {
                animator = createAnimator(
                    binding.switchCompose.translationY,
                    -(travelHeight - binding.switchCompose.measuredHeight).toFloat() / 2,
                    RotateAnimationEnd
                ) {
                    binding.switchAnimIcon.apply {
                        visibility = VISIBLE
                        startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.rotate_anim
                            ).apply {
                                repeatCount = Animation.INFINITE
                                duration = 500
                            })
                    }
                    binding.switchIcon.apply {
                        this.setImageDrawable(null)
                    }
                }
                animator?.start()
            }
        }
    }

    /**
     * Callers pass a no-op object as onStarted and the icon change as the trailing onEnded lambda.
     * No duration is set here.
     */
    fun createAnimator(
        from: Float,
        to: Float,
        onStarted: (Animator) -> Unit,
        onEnded: (Animator) -> Unit
    ): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).also {
            it.addUpdateListener(
                AnimationUpdateListener(
                    this
                )
            )
            it.addListener(
                SwitchAnimatorListener(onStarted, onEnded)
            )
        }
    }

}
