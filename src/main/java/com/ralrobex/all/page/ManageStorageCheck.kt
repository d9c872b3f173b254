/*
 * A no-argument check of whether the fragment's activity may use external storage, following the
 * same API-level rule as ExternalStorageAccessCheck.
 */
package com.ralrobex.all.page

import android.app.AppOpsManager
import android.os.Build
import kotlin.jvm.internal.Lambda
import androidx.core.content.ContextCompat

class ManageStorageCheck(private val fragment: EndFragment): Lambda<Boolean>(0), () -> Boolean {
    override operator fun invoke(): Boolean {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        val activity = this.fragment.requireActivity()
        return if(Build.VERSION.SDK_INT>=30)
            activity.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow("android:manage_external_storage",activity.applicationInfo.uid,activity.packageName)==0
        else ContextCompat.checkSelfPermission(activity,"android.permission.READ_EXTERNAL_STORAGE")==0
    }

}
