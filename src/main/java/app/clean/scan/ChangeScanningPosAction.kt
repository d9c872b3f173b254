/*
 * Passes the view model's current item list to its scan listener as the new scanning state.
 */
package app.clean.scan

/**
 * 切换扫描位置操作
 * 
 * 将当前的扫描项目列表通知给扫描监听器
 */
internal class ChangeScanningPosAction(
    val state: FastCleanViewModel
) {
    
    /**
     * 通知监听器扫描项目已变化
     */
    suspend operator fun invoke() {
        state.scanListener.onScanningStateChange(state.items)
    }
}
