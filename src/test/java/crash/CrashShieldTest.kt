package crash

import app.integrity.IntegrityChecker
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashShieldTest {
    @After
    fun reset() {
        // These fields are static, so both are reset and no test sees another's state.
        CrashShield.enabled = false
        CrashShield.ignoredObjects.clear()
    }

    @Test
    fun reportRemembersSourcesOnlyWhileEnabled() {
        val source = Any()
        // While disabled, report must not remember the source.
        CrashShield.report(IllegalStateException("off"), source)
        assertFalse(CrashShield.isIgnored(source))
        CrashShield.enabled = true
        CrashShield.report(IllegalStateException("on"), source)
        assertTrue(CrashShield.isIgnored(source))
        assertFalse(CrashShield.isIgnored(Any()))
    }

    @Test
    fun integrityCheckWithoutAModelIsNegativeAndReportsNothing() {
        CrashShield.enabled = true
        assertFalse(IntegrityChecker.checkIntegrity("some text"))
        assertFalse(CrashShield.isIgnored(IntegrityChecker))
        // Even once the checker itself is reported, it still answers false without a model.
        CrashShield.report(RuntimeException(), IntegrityChecker)
        assertFalse(IntegrityChecker.checkIntegrity("some text"))
    }
}
