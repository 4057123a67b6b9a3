/*
 * Shared helpers for tests that talk to BackendServer. A JUnit rule initialises MmkvStore and
 * starts the server before each test, then stops it afterwards. awaitMain pumps the main looper
 * until a condition holds, because results are delivered there.
 */
package backend

import ad.util.MmkvStore
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app as MainApplication starts it (MmkvStore ready), with the backend stand-in listening. */
class BackendRule : ExternalResource() {
    override fun before() {
        MmkvStore.init(RuntimeEnvironment.getApplication())
        BackendServer.start(RuntimeEnvironment.getApplication())
    }

    override fun after() = BackendServer.stop()
}

/**
 * Runs the main looper (where the answers are delivered) until [done], for at most 10 s, moving
 * its clock on by [step] each round (for timers).
 */
fun awaitMain(step: Duration = Duration.ZERO, done: () -> Boolean) {
    // The deadline uses the wall clock, because the shadow looper's clock only moves when it is
    // idled.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        // The sleep gives server and worker threads time to make progress between rounds.
        Thread.sleep(10)
    }
    // done is checked once more, so a condition that came true just at the deadline still passes.
    assertTrue("no answer in time", done())
}
