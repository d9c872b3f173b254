/*
 * Drives the VPN connect page: it binds the layout by hand, shows a native ad banner, and wires
 * click listeners to the switcher and the back icon. A connect request goes through launcher,
 * which shows system VPN consent only when VpnService.prepare returns an intent and then calls
 * toggleVpn. toggleVpn moves the shared RootActivity2.connectionState to Connecting or Stopping,
 * records in previousState the state to fall back to, and runs StartConnectJob in the fragment's
 * lifecycle scope. navigateToResult opens the result page with texts and icons for success or
 * failure.
 */
package com.ralrobex.all.page.connection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import callback.PermissionResultCallback
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.RootActivity2
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import app.ui.NativeAdBannerBinding
import databinding.VpnFragmentBinding
import app.fragment.BaseFragment
import app.fragment.EndFragmentArgs
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.listener.FragmentActionClickListener
import app.listener.FragmentClickListener
import vpn.ConnectionStateObserver
import vpn.CountDownObserver
import vpn.StartConnectJob
import vpn.VpnViewModel
import vpn.VPNFragmentArgs
import work.WorkProgress

class VPNFragment : BaseFragment() {

    /**
     * Built by hand in onCreateView and usable only while the view exists.
     */
    lateinit var vpnFragmentBinding: VpnFragmentBinding
    lateinit var viewModel: VpnViewModel
    /**
     * The state to restore if the view is destroyed mid-transition. It is read from the shared
     * LiveData at construction, so the !! throws if that LiveData has no value yet.
     */
    var previousState: BaseService.State = RootActivity2.connectionState.value!!
    /**
     * Guard for toggleVpn: once this is set, later calls return at once.
     */
    var permissionRequested: Boolean = false

    /** Set once a connect was asked for on this page, so the auto-connect argument acts only once. */
    var connectRequested: Boolean = false

    /**
     * Registered at construction, because result launchers must be registered before the fragment
     * is created. The Boolean result is true only when consent was refused, and it goes to
     * PermissionResultCallback.
     */
    val launcher =
        registerForActivityResult(object : ActivityResultContract<Void?, Boolean>() {
            // Carries the consent intent from getSynchronousResult to createIntent.
            private var pendingIntent: Intent? = null

            override fun createIntent(context: Context, input: Void?): Intent {
                // Relies on getSynchronousResult having stored an intent in the same launch. The
                // field is cleared so a stale intent is not reused.
                return pendingIntent!!.also { pendingIntent = null }
            }

            // A null result makes the launcher start the system VPN consent intent
            override fun getSynchronousResult(
                context: Context,
                input: Void?,
            ): SynchronousResult<Boolean>? {
                val prepareIntent = VpnService.prepare(context)
                // A null from prepare means consent is already granted: the VPN is toggled
                // directly and false is reported, with no activity launched.
                if (prepareIntent == null) {
                    toggleVpn(this@VPNFragment)
                    return SynchronousResult(false)
                }
                pendingIntent = prepareIntent
                return null
            }

            override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
                // With consent granted, the VPN is toggled and false is reported. Any other code,
                // such as a cancelled dialog, gives true.
                if (resultCode == Activity.RESULT_OK) {
                    toggleVpn(this@VPNFragment)
                    return false
                }
                return true
            }
        }, PermissionResultCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            layoutInflater.inflate(R.layout.vpn_fragment, container, false)
        // Each lookup throws with the missing ID's resource name, so a layout mismatch fails here.
        val tvTiming = ViewBindings.findChildViewById<TextView>(view, R.id.v_connect_timing)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_connect_timing))
        val viewSwitch = ViewBindings.findChildViewById<VSwitcher>(view, R.id.v_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_container))
        val vIcBack = ViewBindings.findChildViewById<ImageView>(view, R.id.v_ic_back)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_ic_back))
        val adLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.v_native_ad_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_native_ad_container))
        val tvTip = ViewBindings.findChildViewById<TextView>(view, R.id.v_tv_state)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_tv_state))
        // The layout root must be a FrameLayout for this cast.
        vpnFragmentBinding = VpnFragmentBinding(
            root = view as FrameLayout,
            tvTiming = tvTiming,
            switcher = viewSwitch,
            backIcon = vIcBack,
            vNativeAdContainer = adLayout,
            netTipsContainer = tvTip
        )
        return view
    }

    override fun onDestroyView() {
        // Ad callbacks touch vpnFragmentBinding, so the listener is removed before the view goes
        // away.
        rootActivity.nativeWorkProgress.setWorkProgressListener(null)
        // Example: after a toggle from Connected, the state is Stopping and previousState is
        // Connected, so leaving the page now resets the state to Connected.
        if (RootActivity2.connectionState.value == BaseService.State.Stopping || RootActivity2.connectionState.value == BaseService.State.Connecting) {
            RootActivity2.connectionState.value = previousState
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Connection-state callbacks stop once the fragment is paused; onResume registers them
        // again.
        RootActivity2.connectionState.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        RootActivity2.connectionState.observe(viewLifecycleOwner, ConnectionStateObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[VpnViewModel::class.java]
        rootActivity.nativeWorkProgress.load()
        rootActivity.workProgress.load()
        // countDown is reached through the class, not through the instance created above.
        VpnViewModel.countDown.observe(
            viewLifecycleOwner,
            CountDownObserver(this)
        )

        vpnFragmentBinding.switcher.setOnClickListener(
            FragmentActionClickListener(
                this
            )
        )
        vpnFragmentBinding.backIcon.setOnClickListener(
            FragmentClickListener(
                this
            )
        )

        rootActivity.nativeWorkProgress.setWorkProgressListener(object : WorkProgress.Listener {
            override fun onCleared() {
                vpnFragmentBinding.vNativeAdContainer.removeAllViews()
            }

            override fun onLoaded() {
                // Attaches only into an empty container so ad views do not stack, then asks for
                // another load.
                if (vpnFragmentBinding.vNativeAdContainer.childCount == 0) {
                    rootActivity.nativeWorkProgress.attach(
                        vpnFragmentBinding.vNativeAdContainer,
                        NativeAdBannerBinding.inflate(
                            layoutInflater, null, false
                        ).adView,
                        true
                    )
                    rootActivity.nativeWorkProgress.load()
                }
            }

            override fun onShown() {
            }

            override fun onClicked() {

            }
        })

        // Handles an ad that is already ready at this point, using the same empty-container check
        // as onLoaded.
        if (rootActivity.nativeWorkProgress.isReady()) {
            if (vpnFragmentBinding.vNativeAdContainer.childCount == 0) {
                rootActivity.nativeWorkProgress.attach(
                    vpnFragmentBinding.vNativeAdContainer,
                    NativeAdBannerBinding.inflate(
                        layoutInflater, null, false
                    ).adView,
                    true
                )
                rootActivity.nativeWorkProgress.load()
            }
        }
        // The argument connects once: a view created again on return from the result page keeps
        // the connection as it is. The toggle's own flag stays clear, so the consent answer still
        // reaches toggleVpn.
        if (VPNFragmentArgs.fromBundle(requireArguments()).autoConnect && connectRequested.not()) {
            // Input and options are null; getSynchronousResult decides whether the consent screen
            // appears.
            launcher.launch(null, null)
            connectRequested = true
        }
    }

    companion object {
        const val CLASS_ID: Int = 0
        /**
         * From Connected, the state goes to Stopping with previousState Connected. From Connecting
         * or Stopping, only a busy toast is shown. From any other state, such as Idle, the state
         * goes to Connecting with previousState Idle. The flag below is set before this check.
         */
        fun toggleVpn(fragment: VPNFragment) {
            if (fragment.permissionRequested) {
                return
            }
            // Holds true for a connect and false for a disconnect; it is handed to
            // StartConnectJob.
            val isConnecting = Ref.BooleanRef()
            fragment.permissionRequested = true
            RootActivity2.apply {
                if (connectionState.value == BaseService.State.Connected) {
                    fragment.previousState = BaseService.State.Connected
                    connectionState.value = BaseService.State.Stopping
                    isConnecting.element = false
                } else if (connectionState.value == BaseService.State.Connecting || connectionState.value == BaseService.State.Stopping) {
                    Toast.makeText(
                        FastApp.instance,
                        Core.app.getString(R.string.vpn_work_tips),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    fragment.previousState = BaseService.State.Idle
                    connectionState.value = BaseService.State.Connecting
                    isConnecting.element = true
                }
                // Reached only on the connect and disconnect paths, because the toast path returns
                // first.
                interstitialBusy.set(true)
            }
            // Runs in the fragment's lifecycleScope, so the job is cancelled when the fragment is
            // destroyed.
            fragment.lifecycleScope
                .launch {
                    StartConnectJob(
                        fragment,
                        isConnecting
                    ).run(this)
                }
        }

        /**
         * Success adds isFromPostConnect and the finish icon; failure adds pageBackground and the
         * close icon.
         */
        fun navigateToResult(fragment: VPNFragment, isConnect: Boolean) {
            // popUpTo with inclusive false keeps this page on the back stack, so back from the
            // result page returns here.
            NavHostFragment.findNavController(
                fragment
            ).navigate(R.id.endFragment, EndFragmentArgs(HashMap<String, Any>().apply {
                // Replaced below by the connected or not-connected title.
                this["displayTitle"] = ""
                this["hintTitle"] = ""
                this["backTitle"] = fragment.getString(R.string.vpn_fun_title)
                this["action"] = 6
                this["displayTitle"] = if (isConnect) {
                    fragment.getString(R.string.v_state_connectec)
                } else {
                    fragment.getString(R.string.not_connected)
                }
                if (!isConnect) {
                    this["pageBackground"] = R.drawable.fast_failed_background
                } else {
                    this["isFromPostConnect"] = true
                }
                this["iconRes"] = if (isConnect) {
                    R.mipmap.end_finish_icon
                } else {
                    R.mipmap.end_finish_close
                }
            }).toBundle(), NavOptions.Builder().setPopUpTo(R.id.VPNFragment, false).build())
        }
    }
}
