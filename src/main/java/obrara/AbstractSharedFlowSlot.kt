package obrara

import kotlin.coroutines.Continuation

/**
 * A slot of an [AbstractSharedFlow]; both calls run under the flow's lock.
 */
abstract class AbstractSharedFlowSlot<F> {
    /** Takes this slot for [flow]; false when it is already in use. */
    abstract fun allocateLocked(flow: F): Boolean

    /** Releases this slot and returns the continuations to resume once the lock is released. */
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
