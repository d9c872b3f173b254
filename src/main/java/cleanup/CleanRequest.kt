package cleanup

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CleanRequest(var files: List<File>, var onFinished: () -> Unit) {

    /**
     * Each request has its own single-thread executor, so its tasks run one at a time.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Deletes every file (a directory with its contents) on the executor, then calls onFinished. */
    fun clean() {
        executor.execute {
            files.forEach { it.deleteRecursively() }
            onFinished()
        }
    }
}
