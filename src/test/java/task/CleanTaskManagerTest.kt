package task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CleanTaskManagerTest {
    private class Recorder : CleanTaskManager.CleanTaskCallback {
        val progress = mutableListOf<Int>()
        var allFinished = 0
        override fun onProgress(progress: Int) {
            this.progress += progress
        }

        override fun onAllFinish() {
            allFinished++
        }
    }

    /**
     * jobCount = 1, so the single finish() after the delay is the only completion this task
     * reports.
     */
    private class Timed(private val indexes: MutableList<Int>, private val ms: Long) : CleanTask(jobCount = 1) {
        override fun launch(index: Int, scope: CoroutineScope) {
            indexes += index
            scope.launch {
                delay(ms)
                finish()
            }
        }
    }

    @Test
    fun tasksRunInQueueOrderAndAllFinishFollowsTheLast() {
        val recorder = Recorder()
        val indexes = mutableListOf<Int>()
        // runBlocking returns only when every coroutine launched in this scope has ended, so the
        // asserts see the final state.
        runBlocking {
            val manager = CleanTaskManager(scope = this)
            manager.setCallback(recorder)
            manager.addTask(Timed(indexes, 30))
            manager.addTask(Timed(indexes, 10))
            manager.addTask(Timed(indexes, 20))
            manager.start()
        }
        // Indexes follow add order, not the delays of 30, 10 and 20 ms.
        assertEquals(listOf(0, 1, 2), indexes)
        // Progress counts finished tasks, 1 to 3, followed by exactly one onAllFinish.
        assertEquals(listOf(1, 2, 3), recorder.progress)
        assertEquals(1, recorder.allFinished)
    }

    @Test
    fun aSingleTaskReachesAllFinish() {
        val recorder = Recorder()
        runBlocking {
            CleanTaskManager(scope = this).apply {
                setCallback(recorder)
                addTask(Timed(mutableListOf(), 5))
                start()
            }
        }
        assertEquals(listOf(1), recorder.progress)
        assertEquals(1, recorder.allFinished)
    }
}
