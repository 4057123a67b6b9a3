/*
 * Checks that RandomSource.nextBounded(3) always returns a value in 0..2, and that its
 * ThreadRandomProvider gives each thread its own Random: the same object on repeated reads in one
 * thread, and a different one on another thread.
 */
package app.random

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Random
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RandomSourceTest {

    @Test
    fun companionDrawsBoundedNumbersFromOneRandomPerThread() {
        repeat(50) { assertTrue(RandomSource.nextBounded(3) in 0..2) }

        val provider = RandomSource.instance as ThreadRandomProvider
        var otherThreads: Random? = null
        // join makes sure otherThreads has been set before it is compared.
        thread { otherThreads = provider.random }.join()
        assertSame(provider.random, provider.random)
        assertNotSame(provider.random, otherThreads)
    }
}
