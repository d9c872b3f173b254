// Stands in for the Facebook SDK's settings: the automatic event/crash logging switch, which the
// SDK has on unless the manifest turns it off (this app's manifest does not).
package sdk

object SdkSettings {
    fun isReportingEnabled(): Boolean = true
}
