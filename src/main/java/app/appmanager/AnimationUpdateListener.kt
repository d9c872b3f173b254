/*
 * Forwards ValueAnimator updates to one of seven fragment or view targets. Each public constructor
 * fixes a type code, and onAnimationUpdate switches on that code to cast the target back and apply
 * the animated value. Most cases set a background color from an Int value. Case 4 moves a switch
 * thumb vertically from a Float, and case 5 hands an Int to LaunchFragment.updateProgress.
 */
package app.appmanager

import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.ralrobex.all.page.appm.UninstallOpFragment
import com.ralrobex.all.page.clean.CleanFragment
import com.ralrobex.all.page.clean.FastCleanFragment
import com.ralrobex.all.page.cl.batt.BatteryFragment
import com.ralrobex.all.page.connection.VSwitcher
import com.ralrobex.all.page.launch.LaunchFragment
import com.ralrobex.all.page.phoneboost.BoostPhoneFragment

/**
 * The constructor is private so that type and target can only be paired through the typed
 * constructors below, which keeps every cast in onAnimationUpdate valid.
 */
class AnimationUpdateListener private constructor(
    private val type: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    constructor(f: UninstallOpFragment) : this(0, f)
    constructor(f: CleanFragment) : this(1, f)
    constructor(f: FastCleanFragment) : this(2, f)
    constructor(f: BatteryFragment) : this(3, f)
    constructor(f: VSwitcher) : this(4, f)
    constructor(f: LaunchFragment) : this(5, f)
    constructor(f: BoostPhoneFragment) : this(6, f)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce values of the type each case casts to: Float for case 4 and
        // Int for all others. Any other value type throws ClassCastException.
        when (type) {
            0 -> ((target as UninstallOpFragment).boostPhoneFragmentBinding.config as FrameLayout).setBackgroundColor(animation.getAnimatedValue() as Int)
            1 -> ((target as CleanFragment).cleanFragmentBinding.container as FrameLayout).setBackgroundColor(animation.getAnimatedValue() as Int)
            2 -> (target as FastCleanFragment).viewBinding.rootLayout.setBackgroundColor(animation.getAnimatedValue() as Int)
            3 -> (target as BatteryFragment).batteryFragmentBinding.root.setBackgroundColor(animation.getAnimatedValue() as Int)
            4 -> ((target as VSwitcher).binding.thumb as FrameLayout).setTranslationY(animation.getAnimatedValue() as Float)
            5 -> (target as LaunchFragment).updateProgress(animation.getAnimatedValue() as Int)
            else -> (target as BoostPhoneFragment).binding.root.setBackgroundColor(animation.getAnimatedValue() as Int)
        }
    }
}
