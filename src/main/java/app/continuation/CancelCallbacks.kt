/*
 * Cancellation runner: a CancelHandler with optional cause, or a lambda taking cause, value and
 * context.
 */
package app.continuation

/**
 * Runs the handlers a [CompletedContinuation] carries.
 */
interface CancelCallbacks {
    fun invokeCancelHandler(handler: CancelHandler, cause: Throwable?)

    fun invokeOnCancellation(onCancellation: (cause: Throwable, value: Any?, context: Any?) -> Any?, cause: Throwable?, value: Any?)
}
