package app.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.NavHostFragment
import app.fastclean.FastCleanFragmentArgs
import app.listener.ActionDialog
import app.listener.ManagerDialog
import app.vpn.VPNFragmentArgs
import app.work.WorkFragmentArgs
import com.booster.clean.fast.master.tool.R
import com.booster.clean.fast.master.tool.databinding.FinishAnimLayoutBinding
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.ralrobex.all.page.main.MainFragment
import td.f1_2

abstract class BaseFragment : androidx.fragment.app.o_2() {

    val rootActivity: RootActivity2
        get() = u0() as RootActivity2

    var loadingAnimator: ValueAnimator? = null

    var countDownJob: f1_2? = null

    /**
     * Lazy, so the dialog is built only when first requested.
     */
    private val progressDialog = lazy {
        ManagerDialog(this)
    }
    /**
     * Clicks in this dialog are routed through navigateByCode.
     */
    private val dialog = lazy {
        ActionDialog(
            w0(),
            ActionClickLambda(this),
        )
    }

    var fastCleanRequested: Boolean = false

    /**
     * Every navigation from this class goes through here, so all of it shares the same pop-to-home
     * options.
     */
    fun navigate(destinationId: Int, bundle: Bundle? = null) {
        val navController = NavHostFragment.K0(this)

        // Options pop back to the home destination, keeping it on the stack.
        val navOptions = androidx.navigation.n_2.a_2()
        navOptions.a = true
        navOptions.b = R.id.navigation_home
        navOptions.c = false
        p0.a_2.j(navOptions)
        navController.d(destinationId, bundle, navOptions.a())
    }

    fun showFinishAnimation(group: ViewGroup,content: String="Complete",back: () -> Unit){
        group.removeAllViews()
        val finishAnim = G().inflate(R.layout.finish_anim_layout,group,false)
        group.addView(finishAnim)
        val binding = FinishAnimLayoutBinding.bind(finishAnim)
        binding.fastAnimContent.text=content
        val anim = AnimationUtils.loadAnimation(z(), R.anim.page_in)
        anim.setAnimationListener(AnimationEndListener(back))
        binding.fastAnimIc.startAnimation(anim)
    }

    fun getProgressDialog() : ManagerDialog = progressDialog.value

    fun getDialog() : ActionDialog = dialog.value

    fun navigateHome() {
        NavHostFragment.K0(this).g(R.id.navigation_home, false)
    }

    fun onCleanClicked(){
        fastCleanRequested=true
        if(FastApp.isHmInEnabled()){
            getProgressDialog().show()
        }else{
            // If the ad reports it did not show, navigate home at once; otherwise its callback
            // navigates home.
            if(!(u0() as RootActivity2).backAd.show(u0() as RootActivity2){navigateHome()}){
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

    override fun d0() {
        // Stops the loading animation so it does not keep running after this callback.
        loadingAnimator?.cancel()
        super.d0()
    }

    override fun j0() {
        super.j0()
        // Cancels any earlier countdown first, so at most one countdown job runs.
        countDownJob?.b()
        if (FastApp.isHmInEnabled()) {
            if (this is MainFragment) {
                // After a 30-second countdown, shows the action dialog unless the launch screen is current.
                countDownJob = androidx.appcompat.widget.o_2.b(this).i {
                    for (i in 30 downTo 1) {
                        // Ends the wait early once the check on this fragment fails, but the
                        // destination check below still runs.
                        if (!q0.a_2.e(this)) break
                        n1.q_2.d(1000L)
                    }
                    // A null current destination also differs from the launch screen, so the
                    // dialog still shows.
                    val destinationId = androidx.navigation.fragment.a_2.b(this@BaseFragment).c()?.s
                    if (destinationId != R.id.launchFragment) {
                        getDialog().show()
                    }
                }
            }
        }
    }

    override fun m0() {
        // The dialog is dismissed here so it does not stay on screen after this callback.
        countDownJob?.b(null)
        if (getDialog().isShowing) {
            getDialog().dismiss()
        }
        super.m0()
    }
}
