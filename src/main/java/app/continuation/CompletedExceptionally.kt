package app.continuation

import kotlinx.atomicfu.atomic

/**
 * State of a job that had failed with exception.
 *
 * @param cause the exceptional completion cause.
 * @param handled marks the exception as already handled.
 */
public open class CompletedExceptionally(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * Kept as an atomic int so concurrent callers agree on a single transition.
     */
    private val _handled = atomic(if (handled) 1 else 0)

    fun isHandled(): Boolean = _handled.value != 0

    /**
     * Returns true only for the caller that flips 0 to 1; later calls return false.
     */
    fun markHandled(): Boolean = _handled.compareAndSet(0, 1)

    override fun toString(): String =
        "${DebugNames.className(this)}[$cause]"
}
