// Stands in for the Kotlin stdlib's internal platform implementations (kotlin.internal): the
// platform's choice of default random source, under the names random.Random's Default uses.
package platform

import java.util.concurrent.ThreadLocalRandom
import random.PlatformRandom
import random.Random

open class PlatformSupport {

    /** Each thread draws from its own JDK generator. */
    open fun defaultRandom(): Random = object : PlatformRandom() {
        override val impl: java.util.Random
            get() = ThreadLocalRandom.current()
    }

    companion object {
        @JvmField
        val current = PlatformSupport()
    }
}
