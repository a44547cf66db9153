package unnamed;

/** A listener of a Tracker: keeps the state it was last given and passes it to its consumer. */
public class yf {
    public Object b;
    public Object d;

    public yf(ResultConsumer consumer) {
        this.d = consumer;
    }

    public void d(Object consumer, Object state) {
        if (consumer instanceof ResultConsumer) {
            ((ResultConsumer) consumer).accept(state);
        }
    }
}
