package app.launch

import android.animation.ValueAnimator
import com.ralrobex.all.page.newp.WorkFragment

/**
 * Paints the work page's background with each colour of its sweep.
 */
class FragmentAnimationListener(private val fragment: WorkFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an int-valued animator such as ofArgb; any other value type throws.
        fragment.binding.root.setBackgroundColor(animation.animatedValue as Int)
    }
}
