/*
 * Runs one scan step per task index in the given scope. Index 0 starts a real file scan of
 * external storage, and every other index only waits a random time while adding random byte
 * amounts to the view model's total. The simulated steps share startScanningIndex as a running
 * sum. Each step ends with finish() and updateStep for its group.
 */
package app.clean.scan

import android.os.Environment
import android.util.Log
import cleanup.FastCleaner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import random.Random
import ranges.randomInt
import ranges.randomLong
import task.CleanTask

/**
 * 清理扫描任务 - 根据不同的扫描项目执行不同的扫描逻辑
 * 
 * @param state 清理状态，包含扫描结果和回调
 * @param startBytes 每个扫描项目随机字节数的上限
 * @param endBytes 最后一个扫描项目时要达到的总字节数
 * @param startScanningIndex 已累计的字节数
 * @param tasksSize 任务总数
 */
internal class CleanScanTask(
    val state: FastCleanViewModel,
    val startBytes: Long,
    val endBytes: Long,
    val startScanningIndex: Ref.LongRef,
    tasksSize: Int
) : CleanTask(tasksSize) {
    
    override fun launch(index: Int, scope: CoroutineScope) {
        scope.launch {
            when (index) {
                0 -> {
                    val extDir = Environment.getExternalStorageDirectory()
                    // The scanner is stored on the view model before use. Its completion callback,
                    // not this coroutine, finishes step 0, so this coroutine ends while scanning
                    // goes on.
                    state.scanner = FastCleaner(
                        extDir.absolutePath,
                        { sizeNumber->
                            state.scannedFiles.add(sizeNumber)
                            // Each found file's length is added to the running total as it
                            // arrives; a directory taken whole counts the files inside it.
                            state.addBytes(sizeNumber.walk().filter { it.isFile }.sumOf { it.length() })
                        },
                        { it ->
                            finish()
                            state.updateStep(0, 1)
                            Log.e("Fast Clean", "System garbage ======== $it")
                        },
                        { it.name.contains("log") || it.name.contains("tmp") || it.name.contains("temp")|| it.name.contains("apk")},
                        {it.name.contains("download")||it.name.contains("cache")}
                    )
                    // 开始扫描
                    val scanner = state.scanner
                    // startTime is set before the scan is handed to the scanner's own executor, so
                    // scan() runs off this coroutine.
                    scanner.startTime = System.currentTimeMillis()
                    scanner.executor.execute { scanner.scan() }
                }

                else -> {
                    // 以随机的字节数和时长模拟扫描其他项目
                    if (startBytes != 0L) {
                        // The last group takes whatever is left to reach endBytes, never below
                        // zero; e.g. endBytes 1000 with 700 already counted gives 300. Earlier
                        // groups draw an amount from 0..startBytes.
                        val curBytes = if (index == state.groups.size - 1) {
                            (endBytes - startScanningIndex.element).takeIf { it >= 0 } ?: 0L
                        } else {
                            (0L..startBytes).randomLong(Random)
                        }
                        val endTime = (2000..3000).randomInt(Random)
                        val multiple = (1..100).randomInt(Random)
                        // The running sum grows by the full amount before it is reported in
                        // pieces, so a later last-group step sees it at once.
                        startScanningIndex.element += curBytes
                        // Spreads the amount and the time over equal slices; e.g. 2500 ms in 10
                        // slices adds curBytes / 10 every 250 ms.
                        for (i in 0 until multiple) {
                            state.addBytes(curBytes / multiple)
                            delay(endTime.toLong() / multiple)
                        }
                    } else {
                        // With no byte budget the step only waits, sliced the same way.
                        val endTime = (2000..3000).randomInt(Random)
                        val multiple = (1..100).randomInt(Random)
                        for (i in 0 until multiple) {
                            delay(endTime.toLong() / multiple)
                        }
                    }

                    // 更新扫描进度
                    finish()
                    state.updateStep(index, 1)
                    // Only the step for the last group reports overall completion to the callback.
                    if (index == state.groups.size - 1) {
                        callback?.onAllFinish()
                    }

                }
            }
        }
    }
}
