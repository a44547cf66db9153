/*
 * Performs a future's low-level field operations through five AtomicReferenceFieldUpdaters passed
 * in by the caller. These cover a waiter node's thread and next link, and a future's waiter list,
 * listener list and value. The two put methods use lazySet, an ordered write that other threads
 * may see late. The three cas methods run compareAndSet and report whether the swap took place.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Implementation backed by the {@link AtomicReferenceFieldUpdater} API.
 */
public final class AtomicUpdaterFuture extends ViewUtils {

    public AtomicUpdaterFuture(
            AtomicReferenceFieldUpdater waiterThreadUpdater,
            AtomicReferenceFieldUpdater waiterNextUpdater,
            AtomicReferenceFieldUpdater waitersUpdater,
            AtomicReferenceFieldUpdater listenersUpdater,
            AtomicReferenceFieldUpdater valueUpdater) {
        this.waiterThreadUpdater = waiterThreadUpdater;
        this.waiterNextUpdater = waiterNextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    public final AtomicReferenceFieldUpdater waiterThreadUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    @Override
    public  final void putThread(WaiterNode waiter, Thread newValue) {
        waiterThreadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public  final void putNext(WaiterNode waiter, WaiterNode newValue) {
        waiterNextUpdater.lazySet(waiter, newValue);
    }

    /** Atomic compare-and-set of the waiters list. */
    @Override
    public  final boolean casWaiters(
            FutureBase future, WaiterNode expect, WaiterNode update) {
        // The loop retries while the field still holds expect, so false is returned only once the
        // field holds some other reference. For example, if expect is null and another thread has
        // installed a node, get returns that node and the method returns false.
        do {
            if (waitersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (waitersUpdater.get(future) == expect);
        return false;
    }

    /** Atomic compare-and-set of the listeners list. */
    @Override
    public  final boolean casListeners(
            FutureBase future, ListenerNode expect, ListenerNode update) {
        // Uses the same retry rule as casWaiters, applied to the listeners field.
        do {
            if (listenersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (listenersUpdater.get(future) == expect);
        return false;
    }

    /**
     * Atomic compare-and-set of the value field.
     */
    @Override
    public  final boolean casValue(FutureBase future, Object expect, Object update) {
        // The comparison is by reference (==), so an equal but distinct object in the field counts
        // as a change and the method returns false.
        do {
            if (valueUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (valueUpdater.get(future) == expect);
        return false;
    }
}
