package largefile

import android.os.Bundle
import android.view.View
import bigfile.LargeFileScanner
import bigfile.RemoveSelectedAction
import bigfile.ScanLauncher
import com.booster.clean.fast.master.tool.R
import com.ralrobex.all.FastApp
import com.ralrobex.all.page.cl.bigfile.BigFileFragment
import util.formatSizeUnit
import util.formatSizeValue

/**
 * Kind 0 is the clean button: the checked files of every category are deleted, dropped from their
 * groups, and the result page opens. Kind 1 is the back button.
 */
class BigFileClickListener(
    private val fragment: BigFileFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 0) {
            // Kept as a Long; the file sizes can add up past the range of Int.
            var cleaned = 0L
            for (group in LargeFileScanner.groups.values) {
                // filter returns a new list, so later changes to group.items leave this selection
                // as it is.
                val selected = group.items.filter { it.checked }
                if (selected.isEmpty()) continue
                for (item in selected) {
                    // The length is read before the delete, since a deleted file reports length 0.
                    val size = item.file.length()
                    // Only files that delete removes count; after a failed delete the group's size
                    // stays the same.
                    if (item.file.delete()) {
                        group.totalSize -= size
                        cleaned += size
                    }
                }
                RemoveSelectedAction(group, selected, ScanLauncher(fragment)).invoke()
            }
            // Nothing was deleted, because nothing was checked or every delete failed, so the
            // screen stays.
            if (cleaned == 0L) return
            fragment.navigate(R.id.endFragment, Bundle().apply {
                // For example, 1536 bytes gives "1.5" followed by the unit from formatSizeUnit.
                putString("displayTitle", formatSizeValue(cleaned) + formatSizeUnit(cleaned))
                putString("hintTitle", "Cleaned")
                putString("backTitle", fragment.getString(R.string.large_file))
                putInt("iconRes", R.mipmap.end_finish_icon)
                putInt("action", 8)
            })
        } else {
            val bundle = Bundle()
            bundle.putString("Key", "file")
            FastApp.logEvent("Fast_back_click", bundle)
            fragment.onCleanClicked()
        }
    }
}
