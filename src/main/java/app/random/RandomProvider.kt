/*
 * nextBounded(6) gives 0 to 5; Random.nextInt throws when bound is not positive.
 */
package app.random

import java.util.Random

/**
 * A [RandomSource] that draws its numbers from the [Random] its subclass supplies.
 */
abstract class RandomProvider : RandomSource() {
    abstract val random: Random

    override fun nextBounded(bound: Int): Int = random.nextInt(bound)
}
