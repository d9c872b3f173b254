package app.clean.scan

import model.CleanItem

/**
 * What the fast clean screen hears from its view model while the scan runs.
 */
interface ScanListener {
    fun onStart(list: List<CleanItem>)

    fun onScanningStateChange(scanList: List<CleanItem>)

    /**
     * Receives the running total, scaled, with its unit text, never the increment.
     */
    fun onScanSizeChange(size: Long, sizeText: String)

    fun onTaskFinish(totalTask: Int)

    fun onScanFinish()
}
