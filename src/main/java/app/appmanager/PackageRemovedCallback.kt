/*
 * A function object that drops a removed package from the fragment's packageMap and apps list,
 * then refreshes the adapter.
 */
package app.appmanager

import com.ralrobex.all.page.appm.AppManagerFragment

class PackageRemovedCallback(
    private val fragment: AppManagerFragment
) : (String) -> Unit {

    override fun invoke(packageName: String) {
        val adapter = fragment.adapter
        fragment.packageMap.remove(packageName)
        val iterator = fragment.apps.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().packageName == packageName) {
                // Only the first matching entry in apps is removed before the loop stops.
                iterator.remove()
                break
            }
        }
        adapter.notifyDataSetChanged()
    }
}
