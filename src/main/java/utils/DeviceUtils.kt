package utils

import android.app.ActivityManager
import android.content.Context
import com.ralrobex.all.FastApp
import java.io.File

object DeviceUtils {

    /** Total memory of the device in bytes, as ActivityManager reports it. */
    @JvmStatic
    fun totalMemory(): Long {
        // getMemoryInfo fills the MemoryInfo passed to it, so info is created before the call and
        // read only after it.
        val info = ActivityManager.MemoryInfo()
        (FastApp.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.totalMem
    }

    /** True when an su binary is present in one of the usual places. */
    @JvmStatic
    fun isRooted(context: Context): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/su/bin/su")
            .any { File(it).exists() }
}
