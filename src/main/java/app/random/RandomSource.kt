/*
 * Abstract bounded random source whose companion forwards every call to the platform default
 * instance, chosen once when the companion loads.
 */
package app.random

import platform.Platforms
import java.io.Serializable

abstract class RandomSource {

    abstract fun nextBounded(bound: Int): Int

    companion object : RandomSource(), Serializable {
        val instance: RandomSource = Platforms.current.defaultRandom()
        override fun nextBounded(bound: Int): Int = instance.nextBounded(bound)
    }
}
