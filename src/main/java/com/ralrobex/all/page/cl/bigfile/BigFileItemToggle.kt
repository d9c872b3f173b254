package com.ralrobex.all.page.cl.bigfile

class BigFileItemToggle(val adapter: BigFileFragment.FileAdapter) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Throws unless items is non-null and position is in range.
        adapter.items!![position].checked = !adapter.items!![position].checked
        // The select-all box is checked only while no item is left unselected
        val unselected = adapter.items?.firstOrNull { !it.checked }
        if (unselected != null) {
            adapter.fragment.bigFileFragmentBinding.checkbox.isChecked = false
        } else {
            adapter.fragment.bigFileFragmentBinding.checkbox.isChecked = true
        }
        // Only the toggled row is redrawn; the select-all box is set directly.
        adapter.notifyItemChanged(position)
    }
}
