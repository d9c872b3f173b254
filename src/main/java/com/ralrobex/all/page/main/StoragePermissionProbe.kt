/*
 * Storage-access check used by primaryCards, returning true only when access is granted.
 */
package com.ralrobex.all.page.main

import android.Manifest
import android.app.AppOpsManager
import android.os.Build
import androidx.core.content.ContextCompat

class StoragePermissionProbe(private val fragment: MainFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        val act = fragment.requireActivity()
        // From API 30 the manage-external-storage app op is compared with MODE_ALLOWED (0); before
        // that, READ_EXTERNAL_STORAGE is compared with PERMISSION_GRANTED (0).
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            act.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(
                "android:manage_external_storage", act.applicationInfo.uid, act.packageName
            ) == 0
        else ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
    }
}
