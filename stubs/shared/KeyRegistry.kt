// Stands in for Tink's Registry: its map of key templates by name, read by MediaUtils'
// findKeyTemplate while holding the registry's class lock.
package shared

object KeyRegistry {
    /** Registered templates by name; guarded by KeyRegistry::class.java. */
    val templates: MutableMap<String, KeyTemplateInfo> = HashMap()
}
