/*
 * Runs a MathEngine integrity detection on the given text and returns true when it yields a result
 * other than "none". It returns false early if CrashShield reports this object as ignored.
 * Exceptions are reported to CrashShield, and most of those paths end in false.
 */
package app.integrity

import app.math.MathEngine
import crash.CrashShield

object IntegrityChecker {

    @JvmField
    var libraryLoaded = false

    @JvmField
    var integrityChecked = false

    fun checkIntegrity(text: String): Boolean {
        if (CrashShield.isIgnored(this)) return false
        val ignored = try {
            CrashShield.isIgnored(this)
        } catch (e: Throwable) {
            CrashShield.report(e = e, from = this)
            return false
        }
        var result: String? = null
        if (!ignored) {
            try {
                val item = FloatArray(30) { 0f }
                val arrayOf = arrayOf(item)
                // The model input is one row of 30 zeros; only the text varies between calls.
                val output = MathEngine.detect(MathEngine.Mode.MTML_INTEGRITY_DETECT, arrayOf, arrayOf(text))
                // A null output becomes "none", which makes the final comparison return false.
                result = output?.first() ?: "none"
            } catch (e: Throwable) {
                runCatching {
                    CrashShield.report(e = e, from = this)
                }.onFailure {
                    CrashShield.report(e = it, from = this)
                    return false
                }
            }
        }
        return try {
            "none" != result
        } catch (e: Throwable) {
            CrashShield.report(e = e, from = this)
            false
        }
    }
}
