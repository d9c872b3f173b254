/*
 * Loads a native library when the companion is first used, reporting any load failure, and exposes
 * one native call that returns a string.
 */
package com.ralrobex.all.manager.protect

import com.ralrobex.all.FastApp
import crash.CrashReporter

class FastProtectorCon {
    companion object DATA {
        init {
            try {
                System.loadLibrary("fastg")
            }catch (e:Throwable){
                CrashReporter.report(e)
            }
            FastApp.app.getDir("fast_p_main",0).absolutePath
        }

        external fun getVProtectInfo(): String
    }
}
