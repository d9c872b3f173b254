// Stands in for the Facebook SDK's ExceptionAnalyzer, which looks through a crash's stack for SDK
// features to switch off. No SDK features run in this app, so there is nothing to switch off.
package analysis

object ErrorAnalyzer {
    fun analyze(e: Throwable?) {
    }
}
