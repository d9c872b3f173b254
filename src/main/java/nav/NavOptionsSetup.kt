package nav

import androidx.navigation.NavOptions
import com.booster.clean.fast.master.tool.R

/** Sets the app's page transition: the new page slides in from the right, back slides it out. */
fun applyDefaultAnim(builder: NavOptions.Builder): NavOptions.Builder =
    builder.setEnterAnim(R.anim.nav_enter)
        .setExitAnim(R.anim.nav_exit)
        .setPopEnterAnim(R.anim.nav_pop_enter)
        .setPopExitAnim(R.anim.nav_pop_exit)

/** applyDefaultAnim under the name the clean flow uses. */
object NavOptionsSetup {
    // @JvmStatic lets Java call NavOptionsSetup.prepare without going through INSTANCE.
    @JvmStatic
    fun prepare(builder: NavOptions.Builder): NavOptions.Builder = applyDefaultAnim(builder)
}
