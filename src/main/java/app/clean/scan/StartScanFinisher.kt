/*
 * Adds a zero-size item for each of the first four groups, reports them to the listener, then
 * starts the clean task manager.
 */
package app.clean.scan

import model.CleanItem

internal class StartScanFinisher (
    val scanListener: ScanListener,
    val state: FastCleanViewModel
) {


    suspend operator fun invoke() {
        val items = state.items
        items.addAll((0 until 4).map { CleanItem(0, state.groups[it]) })
        scanListener.onStart(items)
        state.cleanTaskManager.start()
    }
}
