package obrara

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Base class that manages a growable array of slots.
 */
abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    private var _size = 0 // number of allocated (in use) slots
    var slots: Array<S?>? = null // lazily initialized slot array
        private set
    private var index = 0 // where the next search for a free slot starts
    /**
     * Runs under this object's lock and returns only a slot whose allocateLocked accepted it.
     */
    fun allocateSlot(): S = synchronized(this) {
        // Create the slot array, or double it when every slot is in use
        val slots = when(val curSlots = slots) {
            // Starts with 2 slots and doubles when full (2, 4, 8). New entries stay null until
            // first used.
            null -> createSlotArray(2).also { slots = it }
            else -> if (_size >= curSlots.size) curSlots.copyOf(2 * curSlots.size).also { slots = it } else curSlots
        }
        var index = index
        var slot: S
        // Pick a free slot, creating it on first use
        do {
            slot = slots[index]
                ?: createSlot().also { slots[index] = it }
            // The search wraps to 0 at the end of the array.
            index++
            if (index >= slots.size) index = 0
        } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))
        // Remember where to start the next search
        this.index = index
        _size++
        slot
    }
    abstract fun createSlot(): S
    abstract fun createSlotArray(size: Int): Array<S?>
    fun freeSlot(slot: S) {
        // Release the slot and collect the continuations it hands back
        val cs: Array<Continuation<Unit>?> = synchronized(this) {
            _size--
            if (_size == 0) index = 0 // reset search index once no slot is in use
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resume the continuations released by the slot
        for (c in cs) {
            // Resumed after the lock is released, so resumed code never runs while holding this
            // monitor.
            if (c != null) c.resume(Unit)
        }
    }
}
