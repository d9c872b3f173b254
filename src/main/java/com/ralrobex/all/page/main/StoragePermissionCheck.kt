/*
 * Returns whether the app holds storage access, checked the same way as in
 * MainFragment.requestStoragePermission.
 */
package com.ralrobex.all.page.main

import android.Manifest
import android.app.AppOpsManager
import android.os.Build
import androidx.core.content.ContextCompat

class StoragePermissionCheck(private val fragment: MainFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        val act = fragment.requireActivity()
        // API 30+ needs the manage-external-storage app op allowed (MODE_ALLOWED is 0); older
        // versions need READ_EXTERNAL_STORAGE granted (PERMISSION_GRANTED is 0).
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            act.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(
                "android:manage_external_storage", act.applicationInfo.uid, act.packageName
            ) == 0
        else ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
    }
}
