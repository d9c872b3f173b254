/*
 * Bridges task manager callbacks to scan listeners. Progress goes to the given listener, and
 * overall completion notifies the view model's listener and hands its scanned files to
 * CleanManager.
 */
package app.clean.scan

import com.ralrobex.all.manager.CleanManager
import task.CleanTaskManager

/**
 * 扫描回调适配器
 * 
 * 连接CleanTaskManager的回调和ScanListener
 */
internal class ScanCallbackAdapter(
    val scanListener: ScanListener,
    val state: FastCleanViewModel
) : CleanTaskManager.CleanTaskCallback {
    
    override fun onProgress(progress: Int) {
        scanListener.onTaskFinish(progress)
    }
    
    override fun onAllFinish() {
        state.scanListener.onScanFinish()
        CleanManager.cleanFiles = state.scannedFiles
    }
}
