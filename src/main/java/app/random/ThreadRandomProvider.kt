package app.random

import java.util.Random

class ThreadRandomProvider : RandomProvider() {
    // Each thread gets its own Random instance
    private val threadRandom = object : ThreadLocal<Random>() {
        // Each thread lazily creates its own Random on first get, avoiding shared contention.
        override fun initialValue(): Random = Random()
    }

    override val random: Random
        get() = threadRandom.get()
}
