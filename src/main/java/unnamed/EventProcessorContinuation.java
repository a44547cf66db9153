/*
 * Resumes a suspended EventProcessor.process call. invokeSuspend saves the delivered value, sets
 * the label's sign bit and re-enters process with this same object.
 */
package unnamed;

public final class EventProcessorContinuation extends SuspendContinuation {

    public int label;
    public EventProcessor owner;
    public Object result;
    public final EventProcessor source;

    public EventProcessorContinuation(EventProcessor eventProcessor, SuspendContinuation continuation) {
        super(continuation);
        this.source = eventProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result must be set before re-entry, since process receives this same object.
        this.result = obj;
        // The sign bit is set before process is re-entered with this continuation; the lower label
        // bits stay as they were.
        this.label |= Integer.MIN_VALUE;

        return source.process(this);
    }
}
