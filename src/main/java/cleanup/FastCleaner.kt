package cleanup

import android.util.Log
import java.io.File
import java.util.Vector
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FastCleaner(
    var tag: String,
    var onMatch: (File) -> Unit,
    var onBatchReady: (List<File>) -> Unit,
    var fileFilter: (File) -> Boolean,
    var dirFilter: (File) -> Boolean,
    val timeoutMillis: Long = 20000
) {
    val matched = Vector<File>()

    var startTime = 0L
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Scans what lies under the root path given as tag, then hands everything found to
     * onBatchReady. The root itself is never a match, whatever its name.
     */
    fun scan() {
        File(tag).listFiles()?.forEach { scan(it) }
        onBatchReady(matched)
    }

    fun scan(file: File) {
        // startTime must be set before scanning. With it left at 0, the elapsed time is the whole
        // epoch clock, far past 20000 ms, and nothing is scanned.
        if (System.currentTimeMillis() - startTime >= timeoutMillis) return
        Log.e("Fast Clean", "scanning ======== ${file.absolutePath}")
        if (!file.exists()) {
            return
        }
        if (file.isDirectory) {
            // A directory accepted by dirFilter is recorded whole, and its contents are never
            // visited.
            if (dirFilter(file)) {
                matched.add(file)
                onMatch(file)
            } else {
                file.listFiles()?.forEach {
                    scan(it)
                }
            }
        } else if (file.isFile && fileFilter(file)) {
            matched.add(file)
            onMatch(file)
        }
    }



}
