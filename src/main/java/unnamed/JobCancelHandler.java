/*
 * Completion callback with two behaviors chosen by switchId. Case 0 copies a finished job's
 * outcome into a FutureCompleter: cancellation cancels the future, another failure completes it
 * exceptionally, and normal completion reads the job's final state. Any other id first notifies a
 * CompletionListener, then closes the actor's MessageChannel with the cause, runs the channel's
 * close handler if this call set the cause, and drains every queued message, failing each pending
 * update's ack. Channel fields change only through Unsafe compare-and-swap loops, so concurrent
 * senders and receivers see one consistent state.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class JobCancelHandler extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke: 0 bridges to a future, anything else closes a channel.
     */
    public final int switchId;
    /**
     * A FutureCompleter for id 0, a CompletionListener otherwise.
     */
    public final Object handle;
    /**
     * A JobHandle for id 0, whose state is read on normal completion; a MessageActor otherwise,
     * whose queue is closed and drained.
     */
    public final Object state;

    public JobCancelHandler(int i, Object value, Object value2) {
        // Declares arity 1, matching the single Throwable argument invoke expects.
        super(1);
        this.switchId = i;
        this.handle = value;
        this.state = value2;
    }

    /**
     * theExtra is the completion cause, null when the job finished normally; the unit value is
     * returned unless case 0 finds the job still incomplete.
     */
    @Override
    public final Object invoke(final Object theExtra) {
        // The try is needed because a checked cause thrown in the exceptional-state branch must
        // pass through rethrow, as invoke declares no checked exceptions.
        try {
            int i = this.switchId;
            Object o1 = state;
            Object o3 = handle;
            UnitValue u = UnitValue.INSTANCE;
            switch (i) {
                case 0: {
                    Throwable th = (Throwable) theExtra;
                    FutureCompleter completer = (FutureCompleter) o3;
                    if (th != null) {
                        // Cancellation cancels the future rather than storing the exception, and
                        // attemptedSetting is set first whether or not the cancel succeeds.
                        if (th instanceof CancellationException) {
                            completer.attemptedSetting = true;
                            CompleterFuture future = completer.future;
                            // Only a successful cancel clears the completer's references; if the
                            // future is missing or cannot be cancelled they stay as they were.
                            if (future != null && future.delegate.cancel(true)) {
                                completer.tag = null;
                                completer.future = null;
                                completer.cancellationFuture = null;
                            }
                        } else {
                            // Any other cause completes the future exceptionally.
                            completer.setException(th);
                        }
                    } else {
                        // A null cause means normal completion, so the job's state is expected to
                        // be final already.
                        Object jobState = ((JobHandle) o1).getState();
                        if (!(jobState instanceof IncompleteState)) {
                            if (!(jobState instanceof ExceptionalResult)) {
                                // The final state is unwrapped before it becomes the future's
                                // value.
                                completer.set(ParcelReader.unwrapValue(jobState));
                            } else {
                                // An exceptional final state throws its cause to the caller
                                // instead of completing the future.
                                throw ((ExceptionalResult) jobState).cause;
                            }
                        } else {
                            // If this helper returns rather than throws, null is returned in place
                            // of the unit value.
                            ThrowHelper.throwIllegalState("This job has not completed yet");
                            u = null;
                        }
                    }
                    break;
                }
                default: {
                    Throwable th = (Throwable) theExtra;
                    CompletionListener onComplete = (CompletionListener) o3;
                    // The listener hears the cause before the channel is touched, so it has run
                    // even if closing later throws.
                    onComplete.invoke(th);
                    MessageChannel channel = (MessageChannel) ((MessageActor) o1).messageQueue;

                    // Record the close cause unless another one was already set.
                    Marker noCloseCause = ChannelSymbols.NO_CLOSE_CAUSE;
                    boolean closedByThis;
                    // Retries only while the field still holds the sentinel; a null th is stored
                    // as the cause too, and closedByThis ends false when another caller set a
                    // cause first.
                    while (true) {
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        long causeOffset = MessageChannel.CLOSE_CAUSE_OFFSET;
                        if (unsafe.compareAndSwapObject(channel, causeOffset, noCloseCause, th)) {
                            closedByThis = true;
                            break;
                        }
                        if (unsafe.getObjectVolatile(channel, causeOffset) != noCloseCause) {
                            closedByThis = false;
                            break;
                        }
                    }

                    // Mark the send status as closed (top bits hold the close state).
                    Unsafe statusUnsafe;
                    long statusOffset;
                    long status;
                    long counter;
                    long closeBits;
                    do {
                        statusUnsafe = UnsafeAccess.UNSAFE;
                        statusOffset = MessageChannel.SEND_STATUS_OFFSET;
                        status = statusUnsafe.getLongVolatile(channel, statusOffset);
                        // status >> 60 yields the close state; any state other than 0 or 1 means
                        // closure is already recorded, so the loop stops without writing.
                        int closeState = (int) (status >> 60);
                        if (closeState != 0) {
                            if (closeState != 1) {
                                break;
                            }
                            // The low 60 bits are kept, so the counter compared with the receive
                            // count below survives the close.
                            counter = status & 0xfffffffffffffffL;
                            // 3 << 60 moves state 1 to state 3.
                            closeBits = 3458764513820540928L;
                        } else {
                            counter = status & 0xfffffffffffffffL;
                            // 2 << 60 moves state 0 to state 2; for status 5 the new word is (2 <<
                            // 60) + 5, which reads back as state 2 with counter 5.
                            closeBits = 2305843009213693952L;
                        }
                    } while (!statusUnsafe.compareAndSwapLong(channel, statusOffset, status, closeBits + counter));
                    // Called whether or not this call changed the status word.
                    channel.completeClose();

                    // Run the registered close handler once.
                    if (closedByThis) {
                        long handlerOffset = MessageChannel.CLOSE_HANDLER_OFFSET;
                        handlerLoop:
                        while (true) {
                            // The outer loop restarts from a fresh read whenever the handler field
                            // changes under a failed swap.
                            Object handler = UnsafeAccess.UNSAFE.getObjectVolatile(channel, handlerOffset);
                            // The marker records whether a handler was present: null becomes the
                            // closed marker, a real handler the invoked marker.
                            Marker marker = handler == null ? ChannelSymbols.CLOSE_HANDLER_CLOSED : ChannelSymbols.CLOSE_HANDLER_INVOKED;
                            Unsafe handlerUnsafe;
                            do {
                                handlerUnsafe = UnsafeAccess.UNSAFE;
                                // Only the thread whose swap succeeds goes on to invoke the
                                // handler, so it cannot run twice through this path.
                                if (handlerUnsafe.compareAndSwapObject(channel, MessageChannel.CLOSE_HANDLER_OFFSET, handler, marker)) {
                                    if (handler == null) {
                                        break handlerLoop;
                                    }
                                    // The handler is checked to be a one-argument function before
                                    // the cast, and it receives the cause read back from the
                                    // channel.
                                    TypeChecks.checkFunctionArity(1, handler);
                                    ((Function1) handler).invoke((Throwable) handlerUnsafe.getObjectVolatile(channel, MessageChannel.CLOSE_CAUSE_OFFSET));
                                    break handlerLoop;
                                }
                            } while (handlerUnsafe.getObjectVolatile(channel, handlerOffset) == handler);
                        }
                    }

                    // Drain the remaining messages and fail pending updates.
                    UnitValue drained;
                    // Each pass removes at most one message; the loop ends on the first pass that
                    // yields no message.
                    do {
                        // Stays the result when the receive count has already caught up with the
                        // send counter.
                        Object result = ChannelResults.FAILURE;
                        Unsafe receiveUnsafe = UnsafeAccess.UNSAFE;
                        long receivers = receiveUnsafe.getLongVolatile(channel, MessageChannel.RECEIVERS_OFFSET);
                        long sendStatus = receiveUnsafe.getLongVolatile(channel, MessageChannel.SEND_STATUS_OFFSET);
                        receive: {
                            Object received;
                            if (!channel.isClosed(sendStatus, true)) {
                                // Receives only while the receive count is below the send counter;
                                // with receivers 4 and counter 6, two cells remain, while equal
                                // counts leave FAILURE.
                                if (receivers < (sendStatus & 0xfffffffffffffffL)) {
                                    Marker token = ChannelSymbols.RECEIVE_TOKEN;
                                    QueueSegment segment = (QueueSegment) receiveUnsafe.getObjectVolatile(channel, MessageChannel.RECEIVE_SEGMENT_OFFSET);
                                    while (true) {
                                        Unsafe loopUnsafe = UnsafeAccess.UNSAFE;
                                        // Closure is re-checked on every retry, since another
                                        // thread may close the channel between attempts.
                                        if (channel.isClosed(loopUnsafe.getLongVolatile(channel, MessageChannel.SEND_STATUS_OFFSET), true)) {
                                            Throwable closeCause = (Throwable) loopUnsafe.getObjectVolatile(channel, MessageChannel.CLOSE_CAUSE_OFFSET);
                                            received = new ClosedResult(closeCause);
                                            break;
                                        }
                                        // The index is claimed before its cell is read, so a
                                        // failed or retried attempt still consumes that index.
                                        long index = MessageChannel.RECEIVERS_UPDATER.getAndIncrement(channel);
                                        long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                                        // For example, with a segment size of 32, index 70 lands
                                        // in segment 2 at cell 6.
                                        long segmentId = index / segmentSize;
                                        int cell = (int) (index % segmentSize);
                                        QueueSegment current;
                                        // Moves to the segment holding the index when the cached
                                        // one does not match; a null lookup retries with a fresh
                                        // index.
                                        if (segment.id != segmentId) {
                                            current = channel.findReceiveSegment(segmentId, segment);
                                            if (current == null) {
                                                continue;
                                            }
                                        } else {
                                            current = segment;
                                        }
                                        received = channel.updateReceiveCell(current, cell, index, token);
                                        // A suspended cell means no element was ready; the slot is
                                        // tidied and the pass ends with FAILURE, which stops the
                                        // drain.
                                        if (received == ChannelSymbols.SUSPENDED) {
                                            CancellableWaiter waiter;
                                            if ((Object) token instanceof CancellableWaiter) {
                                                waiter = (CancellableWaiter) (Object) token;
                                            } else {
                                                waiter = null;
                                            }
                                            if (waiter != null) {
                                                waiter.invokeOnCancellation(current, cell);
                                            }
                                            channel.awaitBufferExpansion(index);
                                            current.onSlotCleaned();
                                            break receive;
                                        }
                                        // A failed cell is skipped and the next index tried; the
                                        // previous segment link is cleaned only when the index is
                                        // below the senders count.
                                        if (received == ChannelSymbols.FAILED) {
                                            if (index < channel.getSendersCount()) {
                                                current.cleanPrev();
                                            }
                                            segment = current;
                                            continue;
                                        }
                                        // Any other value is a received element.
                                        if (received != ChannelSymbols.SUSPENDED_NO_WAITER) {
                                            current.cleanPrev();
                                            break;
                                        }
                                        // SUSPENDED_NO_WAITER is treated as an internal error;
                                        // null is returned only if the helper does not throw.
                                        ThrowHelper.throwIllegalState("unexpected");
                                        return null;
                                    }
                                    result = received;
                                }
                            } else {
                                // A closed channel yields a ClosedResult holding the close cause
                                // instead of an element.
                                Throwable closeCause = (Throwable) receiveUnsafe.getObjectVolatile(channel, MessageChannel.CLOSE_CAUSE_OFFSET);
                                received = new ClosedResult(closeCause);
                                result = received;
                            }
                        }
                        // Any FailedResult counts as no message and ends the drain.
                        if (result instanceof FailedResult) {
                            result = null;
                        }
                        if (result == null) {
                            drained = null;
                        } else {
                            ActorMessage message = (ActorMessage) result;
                            // Only update messages get a reply; other message types are dropped.
                            if (message instanceof UpdateMessage) {
                                DeferredResult ack = ((UpdateMessage) message).ack;
                                // A normal completion still fails the update, with a
                                // CancellationException created here.
                                Throwable cancellation = th == null
                                        ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                        : th;
                                // The ack completes with the cause as an exceptional state, so
                                // anyone awaiting that update sees the failure.
                                ack.completeState(new ExceptionalResult(false, cancellation));
                            }
                            // A non-null value keeps the loop going for the next message.
                            drained = u;
                        }
                    } while (drained != null);
                    break;
                }
            }
            return u;
        } catch (Throwable t) {
            // rethrow throws t itself; the throw keyword only satisfies the compiler.
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T erases to Throwable, so a checked exception passes through without a
     * throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception; // "unchecked" cast
    }
}
