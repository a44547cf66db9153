/*
 * Reacts to store messages and streams store state. watchEvent starts a read when the current
 * state allows one and passes updates on. watchState requests a read, then collects the state flow
 * through a skipping, forwarding collector.
 */
package unnamed

suspend fun watchEvent(owner: EventProcessor, message: Message) {
    if (message is ReadMessage) {
        val state = owner.stateFlow.getState() as StoreState?
        if (state !is DataState) {
            if (state is ReadFailedState) {
                // only read again when the failure is the one the message was sent for
                if (state === message.lastState) {
                    owner.readState()
                }
            } else if (state == UninitializedState) {
                owner.readState()
            } else if (state is FinalState) {
                // A final state rejects reads by throwing IllegalStateException.
                error("Can't read in final state.")
            }
        }
    } else if (message is UpdateMessage) {
        owner.handleUpdate(message)
    }
}

suspend fun watchState(owner: EventProcessor, collector: FlowCollector<Any?>) {
    val stateFlow = owner.stateFlow
    val state = stateFlow.getState() as StoreState?
    if (state !is DataState) {
        // A read is requested before collection starts unless data is already present.
        owner.actor.offer(ReadMessage(state))
    }
    val predicate = SkipStatePredicate(state, null)
    val forwarding = ForwardingCollector(collector, 1)
    val flag = Flag()
    stateFlow.collect(SkippingCollector(flag, forwarding, predicate))
}
