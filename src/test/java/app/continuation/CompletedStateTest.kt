/*
 * Tests two completion states. CompletedContinuation.invokeHandlers must call the cancel handler
 * with the cause before it calls onCancellation with the cause and the stored result.
 * CompletedExceptionally lets markHandled succeed only once, after which isHandled is true. The
 * recording callbacks put every argument into one list, so the check covers the arguments and
 * their order together.
 */
package app.continuation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompletedStateTest {

    @Test
    fun handlersRunCancelHandlerFirstThenOnCancellationWithTheResult() {
        val calls = mutableListOf<Any?>()
        val handler = object : CancelHandler {}
        // It is never called; only its identity is compared in calls.
        val onCancellation = { _: Throwable, _: Any?, _: Any? -> null }
        val callbacks = object : CancelCallbacks {
            override fun invokeCancelHandler(handler: CancelHandler, cause: Throwable?) {
                calls.addAll(listOf(handler, cause))
            }

            override fun invokeOnCancellation(onCancellation: (Throwable, Any?, Any?) -> Any?, cause: Throwable?, value: Any?) {
                calls.addAll(listOf(onCancellation, cause, value))
            }
        }
        val cause = RuntimeException("stop")

        // "done" is the stored result and should reach onCancellation as its value.
        CompletedContinuation("done", handler, onCancellation).invokeHandlers(callbacks, cause)

        assertEquals(listOf(handler, cause, onCancellation, cause, "done"), calls)
    }

    @Test
    fun onlyTheFirstMarkHandledSucceeds() {
        val state = CompletedExceptionally(IllegalStateException("boom"))

        assertFalse(state.isHandled())
        assertTrue(state.markHandled())
        // A second mark returns false, so only one caller can claim the exception as handled.
        assertFalse(state.markHandled())
        assertTrue(state.isHandled())
        assertEquals("CompletedExceptionally[java.lang.IllegalStateException: boom]", state.toString())
    }
}
