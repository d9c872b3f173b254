// Stands in for the Facebook SDK's on-device model manager (ModelManager.predict). Its models are
// downloaded by the SDK; none ships with this build, so there is no prediction: null, as the SDK
// answers before a model is available.
package app.math

object MathEngine {
    enum class Mode { MTML_INTEGRITY_DETECT }

    fun detect(mode: Mode, dense: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
