package crash

import analysis.ErrorAnalyzer
import analysis.ErrorRecord
import java.util.Collections
import java.util.WeakHashMap
import sdk.SdkSettings

/**
 * While [enabled], remembers every object passed to [report] and, when
 * reporting is allowed, hands the throwable on for analysis and recording.
 */
object CrashShield {

    var enabled: Boolean = false

    /**
     * Objects passed to [report]; held weakly so they can still be garbage collected.
     */
    val ignoredObjects: MutableSet<Any?> =
        Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())

    /**
     * Does nothing while disabled; otherwise from is recorded even when reporting is off, so
     * isIgnored still sees it.
     */
    fun report(e: Throwable?, from: Any?) {
        if (!enabled) return
        ignoredObjects.add(from)
        if (SdkSettings.isReportingEnabled()) {
            ErrorAnalyzer.analyze(e)
            ErrorRecord(e, ErrorRecord.Kind.CrashShield, null).save()
        }
    }

    /**
     * True only for objects reported while enabled and not yet collected.
     */
    fun isIgnored(obj: Any?) = ignoredObjects.contains(obj)
}
