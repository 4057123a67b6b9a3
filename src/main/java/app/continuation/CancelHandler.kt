package app.continuation

/**
 * A handler attached to a continuation, run by [CancelCallbacks] when it is cancelled.
 */
interface CancelHandler
