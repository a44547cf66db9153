/*
 * A node of a doubly linked list whose next and prev links are volatile fields. They are read and
 * written through Unsafe at offsets found once in the static block. Subclasses decide removal
 * through isRemoved(), and removeNode splices a node out without locks by linking its nearest live
 * neighbours. A CLOSED marker stored in next makes getNext report null, just like the end of the
 * list.
 */
package unnamed;

import java.util.Objects;

import sun.misc.Unsafe;

public abstract class LinkedNode {

    public static final int INITIAL;
    /**
     * Offsets of the two volatile fields; every Unsafe access in this class depends on them.
     */
    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        try {
            INITIAL = 0;
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable throwable) {
            // rethrow passes any reflection failure out unchanged, checked or not, so class
            // loading fails rather than leaving the offsets unset.
            throw rethrow(throwable);
        }
    }

    public LinkedNode(ChainSegment segment) {
        // A new node starts with the given segment as prev and a null next.
        _prev$volatile = segment;
    }

    public abstract boolean isRemoved();

    public final void clearPrev() {
        // removeNode keeps a null prev as null on the neighbour it relinks.
        UnsafeAccess.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    public final LinkedNode getNext() {
        Object obj = UnsafeAccess.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
        if (obj == SharedSymbols.CLOSED)
            return null;
        return (LinkedNode) obj;
    }

    // Unlinks this node by joining its nearest live neighbours, retrying while they change.
    public final void removeNode() {
        // A node with no next, whether tail or closed, is never unlinked, so the last node always
        // stays in the list.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            LinkedNode prev;
            // Walks back past removed nodes to the nearest live predecessor, or to null.
            for (prev = (LinkedNode) UnsafeAccess.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
                 prev != null && prev.isRemoved();
                 prev = (LinkedNode) UnsafeAccess.UNSAFE.getObjectVolatile(prev, PREV_OFFSET)) {
            }
            LinkedNode next = getNext();
            Objects.requireNonNull(next);
            while (true) {
                LinkedNode current = next;
                // Walks forward past removed nodes but stops at the last node even if it is
                // removed, because its next is null.
                if (current.isRemoved()) {
                    next = current.getNext();
                    if (next != null) {
                        continue;
                    }
                }
                while (true) {
                    Object currentPrev = UnsafeAccess.UNSAFE.getObjectVolatile(current, PREV_OFFSET);
                    // If current's prev is already null it stays null; otherwise it is pointed at
                    // the live predecessor found above.
                    LinkedNode newPrev = (LinkedNode) currentPrev == null ? null : prev;
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        // On success the forward link prev.next is set to current. If current or
                        // prev was removed in the meantime, the whole search restarts so no
                        // removed node is left linked.
                        if (unsafe.compareAndSwapObject(current, PREV_OFFSET, currentPrev, newPrev)) {
                            if (prev != null) {
                                unsafe.putObjectVolatile(prev, NEXT_OFFSET, current);
                            }
                            if (current.isRemoved() && current.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (unsafe.getObjectVolatile(current, PREV_OFFSET) == currentPrev);
                }
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
