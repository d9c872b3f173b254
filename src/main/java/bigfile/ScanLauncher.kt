/*
 * When invoked, launches on the fragment's lifecycle scope, enables the checkbox only when summary
 * has items, unchecks it when the list is empty, and redraws the adapter.
 */
package bigfile

import androidx.lifecycle.lifecycleScope
import com.ralrobex.all.page.cl.bigfile.BigFileFragment
import kotlinx.coroutines.launch

class ScanLauncher(
    private val fragment: BigFileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            // A null summary or null item list counts as empty.
            val noBigFiles = (fragment.summary?.items?.isEmpty() ?: true)
            fragment.bigFileFragmentBinding.checkbox.isEnabled = !noBigFiles
            if (fragment.summary?.items?.isEmpty() == true) fragment.bigFileFragmentBinding.checkbox.isChecked = false
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
