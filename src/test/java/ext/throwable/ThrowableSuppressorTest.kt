/*
 * Checks both ways of attaching a suppressed exception. One goes through Platforms.current, which
 * under Robolectric is an AndroidThrowableSuppressor. The other goes through the base
 * ThrowableSuppressor, used via an anonymous subclass. Both must leave the extra exception as the
 * only entry in cause.suppressed.
 */
package ext.throwable

import ext.throwable.android.AndroidThrowableSuppressor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.Platforms

@RunWith(RobolectricTestRunner::class)
class ThrowableSuppressorTest {

    @Test
    fun platformSuppressorAddsTheExceptionDirectly() {
        val cause = IllegalStateException("cause")
        val extra = RuntimeException("extra")

        Platforms.current.addSuppressed(cause, extra)

        assertArrayEquals(arrayOf<Throwable>(extra), cause.suppressed)
        val android = Platforms.current as AndroidThrowableSuppressor
        // The running SDK level is expected to be at least 19 and below 99, so one check passes
        // and the other fails.
        assertTrue(android.isAtLeastSdk(19))
        assertFalse(android.isAtLeastSdk(99))
    }

    @Test
    fun baseSuppressorAddsTheExceptionByReflection() {
        val cause = IllegalStateException("cause")
        val extra = RuntimeException("extra")

        // An anonymous subclass with no overrides runs the base class's own code path.
        object : ThrowableSuppressor() {}.addSuppressed(cause, extra)

        assertArrayEquals(arrayOf<Throwable>(extra), cause.suppressed)
    }
}
