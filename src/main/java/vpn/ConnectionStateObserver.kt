package vpn

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.booster.clean.fast.master.tool.R
import com.github.shadowsocks.bg.BaseService
import com.ralrobex.all.page.connection.VPNFragment
import com.ralrobex.all.page.connection.VSwitcher
import kotlinx.coroutines.launch

/**
 * Follows the shared connection state on the VPN page: the switch position, the state label and
 * the connected-time counter (started when connected, reset when not).
 */
class ConnectionStateObserver(private val fragment: VPNFragment) : Observer<BaseService.State> {
    override fun onChanged(state: BaseService.State) {
        val binding = fragment.vpnFragmentBinding
        when (state) {
            // Stopping shows the same connecting position. The label and the timer are left as
            // they are in both states.
            BaseService.State.Connecting, BaseService.State.Stopping ->
                binding.switcher.setState(VSwitcher.SwitchState.SWITCH_TYPE_CONNECTING)

            BaseService.State.Connected -> {
                binding.switcher.setState(VSwitcher.SwitchState.SWITCH_TYPE_ON)
                binding.netTipsContainer.text = fragment.getString(R.string.v_state_connectec)
                // Starts a ticker only when none is active, so repeated Connected updates never
                // run two counters.
                if (VpnViewModel.countDownJob?.isActive != true) {
                    // The job runs in the fragment's lifecycleScope, so it is cancelled when that
                    // lifecycle is destroyed.
                    VpnViewModel.countDownJob = fragment.lifecycleScope.launch { CountDownTicker().run() }
                }
            }

            else -> {
                binding.switcher.setState(VSwitcher.SwitchState.SWITCH_TYPE_OFF)
                binding.netTipsContainer.text = fragment.getString(R.string.not_connected)
                // Every state other than the three above counts as off.
                VpnViewModel.resetCountDown()
            }
        }
    }
}
