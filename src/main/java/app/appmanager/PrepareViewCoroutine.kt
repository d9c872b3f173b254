/*
 * Loads installed packages in the given scope, then fills AppManagerFragment with them. packageMap
 * receives the keyed result, the cache progress indicator is hidden, apps is rebuilt from the map,
 * and the adapter is notified. Every step after await touches the fragment's views or adapter.
 */
package app.appmanager

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import com.ralrobex.all.FastApp
import com.ralrobex.all.page.appm.AppManagerFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PrepareViewCoroutine(
    private val fragment: AppManagerFragment,
    private val scope: CoroutineScope
) {

    suspend fun prepare() {
        val deferred = scope.async { loadPackages() }
        // The cast relies on associateBy returning a mutable map. apps is then built in that map's
        // insertion order.
        fragment.packageMap = deferred.await() as MutableMap<String, PackageInfo>
        (fragment.binding.cache as LinearProgressIndicator).setVisibility(View.GONE)
        // apps is cleared before refilling, so a repeated prepare call does not duplicate entries.
        fragment.apps.clear()
        for ((_, info) in fragment.packageMap) {
            fragment.apps.add(AppManagerFragment.AppInfo(info))
        }
        fragment.adapter.notifyDataSetChanged()
    }

    private fun loadPackages(): Map<String, PackageInfo> {
        val pm = FastApp.app.packageManager
        val installed = pm.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES)
        val filtered = ArrayList<PackageInfo>()
        for (pkg in installed) {
            val pkgName = pkg.packageName
            val isSelf = pkgName == FastApp.app.packageName
            val isAndroid = pkgName == "android"
            // The app's own package and the core android package are dropped before the flag test.
            if (isSelf || isAndroid) continue
            val isNotSystem = (pkg.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 1 &&
                    (pkg.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 1
            if (isNotSystem) filtered.add(pkg)
        }
        // Entries are keyed by package name, and a repeated name keeps only the last PackageInfo.
        return filtered.associateBy { it.packageName }
    }
}
