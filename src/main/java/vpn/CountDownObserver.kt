package vpn

import androidx.lifecycle.Observer
import com.ralrobex.all.page.connection.VPNFragment
import java.util.Locale

/**
 * Shows the connected time (milliseconds from VpnViewModel.countDown) as hh:mm:ss in the timer label.
 */
class CountDownObserver(private val fragment: VPNFragment) : Observer<Long> {
    override fun onChanged(millis: Long) {
        val seconds = millis / 1000
        fragment.vpnFragmentBinding.tvTiming.text =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
