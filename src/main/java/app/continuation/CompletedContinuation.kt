package app.continuation

/**
 * Result of a completed continuation.
 * It may also contain attached callbacks like [CancelHandler] or [onCancellation].
 */
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable, value: Any?, context: Any?) -> Any?)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /** Returns `true` if there is a [cancelCause] attached. */
    fun hasCancelCause(): Boolean = cancelCause != null

    /** Invokes [cancelHandler] and [onCancellation], if set. */
    fun invokeHandlers(cancelCallbacks: CancelCallbacks, cause: Throwable?) {
        // Handlers run in fixed order, cancelHandler before onCancellation; onCancellation also
        // receives the stored result as its value.
        cancelHandler?.let { cancelCallbacks.invokeCancelHandler(it, cause) }
        onCancellation?.let { cancelCallbacks.invokeOnCancellation(it, cause, result) }
    }
}
