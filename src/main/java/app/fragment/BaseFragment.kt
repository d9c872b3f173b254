/*
 * Base for the app's fragments, providing navigation, a finish animation and two lazily built
 * dialogs. navigate pops back to home before each move, and navigateByCode maps action codes onto
 * it; the recommend dialog is given a callback into navigateByCode. When FastApp.isHmInEnabled is
 * true, onResume starts a countdown on the main fragment, onPause cancels it and dismisses the
 * dialog, and onDestroy cancels any loading animator.
 */
package app.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.fastclean.FastCleanFragmentArgs
import app.listener.GoOnDialog
import app.listener.RecommendDialog
import vpn.VPNFragmentArgs
import work.WorkFragmentArgs
import com.booster.clean.fast.master.tool.R
import com.booster.clean.fast.master.tool.databinding.FinishAnimLayoutBinding
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.page.main.MainFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nav.applyDefaultAnim

abstract class BaseFragment : Fragment() {

    /**
     * Throws if the fragment is not attached or its host is another activity type.
     */
    val rootActivity: RootActivity2
        get() = requireActivity() as RootActivity2

    /**
     * Cancelled in onDestroy so an animator assigned here stops once the fragment is destroyed.
     */
    var loadingAnimator: ValueAnimator? = null

    var countDownJob: Job? = null

    /**
     * Both dialogs are built on first access; the recommend dialog calls requireContext, so that
     * first access must happen while attached.
     */
    private val progressDialog = lazy {
        GoOnDialog(this)
    }
    private val dialog = lazy {
        RecommendDialog(
            requireContext(),
            ActionClickLambda(this),
        )
    }

    var fastCleanRequested: Boolean = false

    fun navigate(destinationId: Int, bundle: Bundle? = null) {
        val navController = NavHostFragment.findNavController(this)

        // Options pop back to the home destination, keeping it on the stack.
        val navOptions = NavOptions.Builder()
        // Single-top avoids stacking a second copy when the destination is already on top.
        navOptions.setLaunchSingleTop(true)
        navOptions.setPopUpTo(R.id.navigation_home, false)
        applyDefaultAnim(navOptions)
        navController.navigate(destinationId, bundle, navOptions.build())
    }

    fun showFinishAnimation(group: ViewGroup,content: String="Complete",back: () -> Unit){
        // Clearing first leaves the finish view as the group's only child; inflating with attach
        // false and then adding keeps layout params from the group.
        group.removeAllViews()
        val finishAnim = layoutInflater.inflate(R.layout.finish_anim_layout,group,false)
        group.addView(finishAnim)
        val binding = FinishAnimLayoutBinding.bind(finishAnim)
        binding.fastAnimContent.text=content
        val anim = AnimationUtils.loadAnimation(context, R.anim.page_in)
        // The back callback fires only when the icon's page-in animation ends, not when it starts.
        anim.setAnimationListener(AnimationEndListener(back))
        binding.fastAnimIc.startAnimation(anim)
    }

    fun getProgressDialog() : GoOnDialog = progressDialog.value

    fun getDialog() : RecommendDialog = dialog.value

    fun navigateHome() {
        NavHostFragment.findNavController(this).popBackStack(R.id.navigation_home, false)
    }

    fun onCleanClicked(){
        fastCleanRequested=true
        if(FastApp.isHmInEnabled()){
            getProgressDialog().show()
        }else{
            // If show returns false, home is reached at once; otherwise the passed callback
            // navigates home.
            if(!rootActivity.backAd.show(rootActivity){navigateHome()}){
                navigateHome()
            }
        }
    }

    // Action code 2 opens fast clean, 6 the VPN page, any other code the work page.
    fun navigateByCode(actionId: Int,targetSize: Long=0){
        when(actionId){
            2->{
                navigate(R.id.fastCleanFragment,
                    FastCleanFragmentArgs.Builder().setTargetSize(targetSize).build().toBundle()
                )
            }
            6->{
                navigate(R.id.VPNFragment,
                    VPNFragmentArgs.Builder().setIsAutoConnect(false).build().toBundle()
                )
            }
            else->{
                navigate(R.id.workFragment,
                    WorkFragmentArgs.Builder().setNotifyAction(actionId).build().toBundle()
                )
            }
        }
    }

    override fun onDestroy() {
        loadingAnimator?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Cancelling the earlier countdown keeps repeated resumes from running two at once.
        countDownJob?.cancel()
        if (FastApp.isHmInEnabled()) {
            if (this is MainFragment) {
                // After a 30-second countdown, shows the action dialog unless the launch screen is current.
                countDownJob = lifecycleScope.launchWhenResumed {
                    // Thirty one-second delays make roughly 30 seconds before the destination
                    // check.
                    for (i in 30 downTo 1) {
                        if (!isActive) break
                        delay(1000L)
                    }
                    // Read after the wait, so the check uses the destination current then, not at
                    // resume.
                    val destinationId = this@BaseFragment.findNavController().currentDestination?.id
                    if (destinationId != R.id.launchFragment) {
                        getDialog().show()
                    }
                }
            }
        }
    }

    override fun onPause() {
        countDownJob?.cancel(null)
        // Calling getDialog here builds the dialog if it was never shown, since the lazy value is
        // created on first access.
        if (getDialog().isShowing) {
            getDialog().dismiss()
        }
        super.onPause()
    }
}
