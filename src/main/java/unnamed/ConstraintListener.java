/*
 * Stores a consumer and a last state; deliver passes a state on only to a ResultConsumer and drops
 * it silently for any other consumer object.
 */
package unnamed;

/** A listener of a Tracker: keeps the state it was last given and passes it to its consumer. */
public class ConstraintListener {
    public Object currentState;
    public Object consumer;

    public ConstraintListener(ResultConsumer consumer) {
        this.consumer = consumer;
    }

    public void deliver(Object consumer, Object state) {
        if (consumer instanceof ResultConsumer) {
            ((ResultConsumer) consumer).accept(state);
        }
    }
}
