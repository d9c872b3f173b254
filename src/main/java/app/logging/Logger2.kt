/*
 * Defines a LogTree contract and a companion Forest that is itself a LogTree. Forest forwards
 * every log call to each tree in treeArray, in array order. Because treeArray is volatile and each
 * loop iterates the array it read at the start, replacing the field during a call does not disturb
 * the loop in progress. tag() sets a per-thread tag on each tree before a log call and returns the
 * forest, so calls can be chained.
 */
package app.logging

import java.util.ArrayList

class Logger2 {

    abstract class LogTree {
        // Tag set through tag() for the calling thread
        val explicitTag = ThreadLocal<String>()

        abstract fun verbose(message: String?, vararg args: Any?)

        abstract fun verboseThrowable(t: Throwable?)

        abstract fun debug(message: String?, vararg args: Any?)

        abstract fun info(message: String?, vararg args: Any?)

        abstract fun warn(message: String?, vararg args: Any?)

        abstract fun error(message: String?, vararg args: Any?)

        abstract fun errorThrowable(t: Throwable?)
    }

    /**
     * Being the companion, Forest receives calls written as Logger2.debug(...) and so on. With an
     * empty treeArray every call does nothing.
     */
    companion object Forest : LogTree() {

        private val trees = ArrayList<LogTree>()

        // Every call on the forest is passed on to each of these trees
        @Volatile
        var treeArray = emptyArray<LogTree>()

        override fun verbose(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                // The spread operator passes the original arguments on as separate values, not as
                // one nested array.
                tree.verbose(message, *args)
            }
        }

        override fun verboseThrowable(t: Throwable?) {
            for (tree in treeArray) {
                tree.verboseThrowable(t)
            }
        }

        override fun debug(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.debug(message, *args)
            }
        }

        override fun info(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.info(message, *args)
            }
        }

        override fun warn(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.warn(message, *args)
            }
        }

        override fun error(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.error(message, *args)
            }
        }

        override fun errorThrowable(t: Throwable?) {
            for (tree in treeArray) {
                tree.errorThrowable(t)
            }
        }

        /**
         * Only the calling thread's tag is set, and this method never clears it; it stays until
         * that thread calls tag() again. Returning the forest allows Logger2.tag("x").debug(...).
         */
        fun tag(tag: String): LogTree {
            for (tree in treeArray) {
                tree.explicitTag.set(tag)
            }
            return this
        }
    }
}
