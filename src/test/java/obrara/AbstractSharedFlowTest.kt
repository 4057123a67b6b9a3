/*
 * Tests AbstractSharedFlow's slot bookkeeping using a minimal Slot and Flow. Slot marks itself
 * taken in allocateLocked, and in freeLocked it hands back its stored waiter for the flow to
 * resume. The tests check that freeing a slot resumes that waiter and that the slot is then handed
 * out again. They also check that taking three slots grows the slot array to four entries.
 */
package obrara

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

private class Slot : AbstractSharedFlowSlot<Flow>() {
    var inUse = false
    var waiter: Continuation<Unit>? = null

    override fun allocateLocked(flow: Flow): Boolean {
        // A slot already in use refuses the allocation, so two allocations never share one Slot.
        if (inUse) return false
        inUse = true
        return true
    }

    override fun freeLocked(flow: Flow): Array<Continuation<Unit>?> {
        inUse = false
        return arrayOf(waiter)
    }
}

private class Flow : AbstractSharedFlow<Slot>() {
    override fun createSlot() = Slot()
    override fun createSlotArray(size: Int) = arrayOfNulls<Slot>(size)
}

@RunWith(RobolectricTestRunner::class)
class AbstractSharedFlowTest {

    @Test
    fun freedSlotResumesItsWaiterAndIsTakenAgain() {
        val flow = Flow()
        val slot = flow.allocateSlot()
        var resumed = false
        // The continuation sets resumed only when it is completed with a success, which is what
        // freeing the slot must do.
        slot.waiter = Continuation(EmptyCoroutineContext) { resumed = it.isSuccess }

        flow.freeSlot(slot)

        assertTrue(resumed)
        assertSame(slot, flow.allocateSlot())
    }

    @Test
    fun slotArrayDoublesWhenEverySlotIsInUse() {
        val flow = Flow()

        val taken = List(3) { flow.allocateSlot() }

        // Four entries for three slots shows that the array doubled instead of growing by one. The
        // set size of 3 shows that all three slots are distinct.
        assertEquals(4, flow.slots!!.size)
        assertEquals(3, taken.toSet().size)
    }
}
