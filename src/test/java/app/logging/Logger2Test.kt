package app.logging

import org.junit.Assert.*
import org.junit.Test

class Logger2Test {
    private val log = mutableListOf<String>()

    private inner class Tree(val name: String) : Logger2.LogTree() {
        private fun add(kind: String, message: Any?, args: Array<out Any?> = emptyArray()) { log += "$name $kind $message${args.toList()} ${explicitTag.get()}" }
        override fun verbose(message: String?, vararg args: Any?) = add("v", message, args)
        override fun verboseThrowable(t: Throwable?) = add("vt", t?.message)
        override fun debug(message: String?, vararg args: Any?) = add("d", message, args)
        override fun info(message: String?, vararg args: Any?) = add("i", message, args)
        override fun warn(message: String?, vararg args: Any?) = add("w", message, args)
        override fun error(message: String?, vararg args: Any?) = add("e", message, args)
        override fun errorThrowable(t: Throwable?) = add("et", t?.message)
    }

    @Test
    fun forestFansOutInOrderWithAPerThreadTag() {
        // Logging with no trees planted must not throw.
        Logger2.info("nothing planted")
        val a = Tree("a")
        Logger2.treeArray = arrayOf(a, Tree("b"))
        // tag returns the Forest itself so calls can be chained. The tag is set for this thread
        // only.
        assertSame(Logger2.Forest, Logger2.tag("T"))
        Logger2.verbose("v", 1); Logger2.debug("d"); Logger2.info("i", "x", null); Logger2.warn("w"); Logger2.error("e", 2)
        Logger2.verboseThrowable(Exception("vt")); Logger2.errorThrowable(Exception("et"))
        // Each call reaches the trees in planting order, a before b, and all of them see tag T.
        assertEquals(listOf("v v[1]", "d d[]", "i i[x, null]", "w w[]", "e e[2]", "vt vt[]", "et et[]").flatMap { listOf("a $it T", "b $it T") }, log)
        var otherThread: String? = "unset"
        Thread { otherThread = a.explicitTag.get() }.apply { start(); join() }
        // The tag is per thread, so a new thread reads null.
        assertNull(otherThread)
        // Reset so the planted trees do not carry over into other tests.
        Logger2.treeArray = emptyArray()
    }
}
