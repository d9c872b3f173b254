package task

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs its queued tasks in [scope]. Every finished task reports the number finished so far through
 * onProgress; once all of them have finished, onAllFinish follows.
 */
class CleanTaskManager(val scope: CoroutineScope) {

    interface CleanTaskCallback {
        fun onProgress(progress: Int)

        fun onAllFinish()
    }

    val tasks = ArrayDeque<CleanTask>()

    var callback: CleanTaskCallback? = null
        /**
         * Renamed on the JVM so it does not clash with the explicit setCallback below.
         */
        @JvmName("assignCallback") set

    private val finished = AtomicInteger()

    fun setCallback(callback: CleanTaskCallback?) {
        this.callback = callback
    }

    fun addTask(task: CleanTask) {
        // The task keeps the callback set at the moment it is added; a later setCallback does not
        // reach it.
        task.callback = callback
        tasks.addLast(task)
    }

    fun start() {
        tasks.forEachIndexed { index, task ->
            task.manager = this
            task.launch(index, scope)
        }
    }

    // Tasks may finish on any thread, so the count is atomic.
    internal fun onTaskFinish() {
        val done = finished.incrementAndGet()
        // Callbacks run on whichever thread the task finishes on.
        callback?.onProgress(done)
        // Compared with the size of the queue now, so a task added after start moves the point
        // where onAllFinish fires.
        if (done == tasks.size) {
            callback?.onAllFinish()
        }
    }
}
