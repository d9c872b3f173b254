package callback

import androidx.activity.result.ActivityResultCallback
import com.ralrobex.all.page.connection.VPNFragment

/**
 * Receives the answer to the VPN consent request (true when it was refused). The request is
 * answered either way, so the switch takes taps again; a refusal leaves the state as it was.
 */
class PermissionResultCallback(private val fragment: VPNFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(refused: Boolean) {
        // Cleared on either answer so the switch takes taps again; refused is not read here.
        fragment.permissionRequested = false
    }
}
