package com.ralrobex.all.page

import android.app.AppOpsManager
import android.os.Build
import app.activity.HostActivity
import kotlin.jvm.internal.Lambda
import androidx.core.content.ContextCompat

class ExternalStorageAccessCheck(private val fragment: EndFragment): Lambda<Boolean>(0), () -> Boolean {
    override operator fun invoke(): Boolean {
        val sq = this.fragment.requireActivity() as HostActivity
        // On API 30 and later the manage-external-storage app-op is checked, below it the read
        // permission; 0 means allowed or granted.
        return if(Build.VERSION.SDK_INT>=30)
            sq.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow("android:manage_external_storage",sq.applicationInfo.uid,sq.packageName)==0
        else ContextCompat.checkSelfPermission(sq,"android.permission.READ_EXTERNAL_STORAGE")==0
    }

}
