package unnamed

import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds one current value and conflates emissions. Each collector owns a slot whose marker is null
 * (free), NONE (idle), PENDING (update waiting) or its suspended continuation.
 */
class StateFlowImpl<T>(initialState: Any?) : Flow<T>, FlowCollector<T> {
    // Collector slots, guarded by the `this` lock.
    @JvmField
    var slots: Array<Slot?>? = null

    @JvmField
    var collectorCount = 0 // number of allocated slots

    @JvmField
    var nextSlot = 0 // hint for the next free slot index

    @JvmField
    var sequence = 0 // odd while an update is being delivered to collectors

    // Read and written only through Unsafe; null values are stored as FlowSymbols.NULL
    @Volatile
    private var `_state$volatile`: Any? = initialState

    fun getState(): Any? {
        val state = UnsafeAccess.unsafe.getObjectVolatile(this, stateOffset)
        return if (state === FlowSymbols.NULL) null else state
    }

    override suspend fun emit(value: T) {
        updateState(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(value: Any?) {
        val newState = value ?: FlowSymbols.NULL
        var curSequence = 0
        var curSlots: Array<Slot?>? = null
        synchronized(this) {
            val unsafe = UnsafeAccess.unsafe
            // Equal values are dropped under the lock, so collectors are never woken for an update
            // that changes nothing.
            if (unsafe.getObjectVolatile(this, stateOffset) == newState) return // value is not changing
            unsafe.putObjectVolatile(this, stateOffset, newState)
            curSequence = sequence
            // An odd sequence means another thread is delivering. Adding 2 makes it loop once more
            // and pick up the new state, e.g. 3 becomes 5.
            if (curSequence and 1 != 0) { // update is already in process, notify it, and return
                curSequence += 2 // keep it odd
                sequence = curSequence
                return
            }
            curSequence++ // make it odd to indicate update is in process
            sequence = curSequence
            curSlots = slots
        }
        // Slots are notified outside the lock, so resumed collectors never run while it is held.
        while (true) {
            val notified = curSlots
            if (notified != null) {
                for (slot in notified) {
                    if (slot != null) {
                        // mark the slot as pending, or wake up its suspended collector
                        val state = slot.state
                        while (true) {
                            val current = state.get() ?: break
                            if (current === SlotMarker.PENDING) break
                            // An idle slot becomes PENDING. A stored continuation is swapped for
                            // NONE before resuming, so it is resumed only once.
                            if (current === SlotMarker.NONE) {
                                if (state.compareAndSet(current, SlotMarker.PENDING)) break
                            } else if (state.compareAndSet(current, SlotMarker.NONE)) {
                                (current as Continuation<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
            // check if sequence was changed while we were notifying collectors
            synchronized(this) {
                val seq = sequence
                // An unchanged sequence means no update arrived during notification. Otherwise
                // loop again with the newest slots.
                if (seq == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return
                }
                curSlots = slots
                curSequence = seq
            }
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = synchronized(this) {
            var curSlots: Array<Slot?>? = slots
            // Slots start at 2 and double once collectorCount reaches the array size, e.g. 2, 4,
            // 8.
            if (curSlots == null) { // 2 slots initially
                curSlots = arrayOfNulls(2)
                slots = curSlots
            } else if (collectorCount >= curSlots.size) { // grow when needed
                curSlots = Arrays.copyOf(curSlots, curSlots.size * 2)
                slots = curSlots
            }
            var index = nextSlot
            var slot: Slot
            // Searches from nextSlot, wrapping to 0, and stops at the first slot whose state is
            // null.
            do {
                var candidate = curSlots[index]
                if (candidate == null) {
                    candidate = Slot()
                    curSlots[index] = candidate
                }
                slot = candidate
                index++
                if (index >= curSlots.size) index = 0
            } while (slot.state.get() != null)
            slot.state.set(SlotMarker.NONE)
            nextSlot = index
            collectorCount++
            slot
        }
        try {
            val job = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState = UnsafeAccess.unsafe.getObjectVolatile(this, stateOffset)
                if (job != null && !job.isActive) {
                    throw job.getCancellationException()
                }
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit((if (newState === FlowSymbols.NULL) null else newState) as T)
                    oldState = newState
                }
                // Consumes any signal. PENDING means an update arrived during emit, so the state
                // is re-read without suspending.
                val pending = slot.state.getAndSet(SlotMarker.NONE)!!
                if (pending === SlotMarker.PENDING) continue
                // Suspend until an update signals this slot
                suspendCancellableCoroutine<Unit> { cont ->
                    while (!slot.state.compareAndSet(SlotMarker.NONE, cont)) {
                        // The swap failed because an updater already marked the slot, so resume at
                        // once instead of waiting.
                        if (slot.state.get() !== SlotMarker.NONE) {
                            cont.resume(Unit)
                            break
                        }
                    }
                }
            }
        } finally {
            // A null state frees the slot for reuse. nextSlot restarts at 0 once no collectors
            // remain.
            synchronized(this) {
                if (--collectorCount == 0) {
                    nextSlot = 0
                }
                slot.state.set(null)
            }
        }
    }

    /**
     * Resolved once by field name, so renaming the backing field breaks every state read and
     * write.
     */
    companion object {
        @JvmField
        val stateOffset: Long = UnsafeAccess.unsafe.objectFieldOffset(
            StateFlowImpl::class.java.getDeclaredField("_state\$volatile")
        )
    }
}
