// Stands in for the Facebook SDK's InstrumentData: one crash record of a kind. save() writes it to
// the log (the SDK stores it for upload; nothing is uploaded here).
package analysis

import android.util.Log

class ErrorRecord(val error: Throwable?, val kind: Kind, val detail: String?) {

    enum class Kind { CrashShield }

    fun save() {
        Log.w("ErrorRecord", "$kind ${detail ?: ""}", error)
    }
}
