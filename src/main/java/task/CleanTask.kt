package task

import kotlinx.coroutines.CoroutineScope

/**
 * One unit of work run by CleanTaskManager. The manager calls launch once with the task's position
 * in its queue; the work calls finish() once when it is done, which the manager counts.
 */
abstract class CleanTask(val jobCount: Int) {
    var callback: CleanTaskManager.CleanTaskCallback? = null

    /**
     * Set by CleanTaskManager.start just before launch is called.
     */
    internal var manager: CleanTaskManager? = null

    abstract fun launch(index: Int, scope: CoroutineScope)

    /**
     * Before start there is no manager, so the call does nothing and is not counted.
     */
    fun finish() {
        manager?.onTaskFinish()
    }
}
