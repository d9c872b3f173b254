package util

import android.content.Context
import android.os.PowerManager

object AppUtil {
    /** Tips wait while the screen is off: nobody would see them. */
    @JvmStatic
    fun shouldWait(context: Context): Boolean =
        !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
}
