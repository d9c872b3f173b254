package app.clean.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cleanup.FastCleaner
import kotlinx.coroutines.launch
import model.CleanItem
import task.CleanTaskManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * State of one fast clean scan: the group rows, the files found and the bytes counted so far.
 */
class FastCleanViewModel : ViewModel() {
    lateinit var scanListener: ScanListener
    lateinit var cleanTaskManager: CleanTaskManager
    lateinit var scanner: FastCleaner

    val groups = listOf("System garbage", "Cache files", "Ad junk", "Residual files")
    /**
     * The same list object as groups, not a copy.
     */
    val scanTargets = groups
    val items = mutableListOf<CleanItem>()

    // Found on the scanner's thread and read by the clean request's thread.
    val scannedFiles: MutableList<File> = CopyOnWriteArrayList()

    /**
     * Atomic so that concurrent addBytes calls add up without losing bytes.
     */
    val scanResult = AtomicLong()

    suspend fun startScan(listener: ScanListener) {
        StartScanFinisher(listener, this)()
    }

    fun addBytes(bytes: Long) {
        // Reports the total after this add, not the delta. scanListener must be set before the
        // first call, or the lateinit read throws.
        val total = scanResult.addAndGet(bytes)
        scanListener.onScanSizeChange(total.scaleBytes(), total.sizeUnit())
    }

    fun updateStep(index: Int, state: Int) {
        // index must lie within items. The state is written before the launch, so the position
        // action sees it.
        items[index].state = state
        viewModelScope.launch {
            ChangeScanningPosAction(this@FastCleanViewModel)()
        }
    }
}
