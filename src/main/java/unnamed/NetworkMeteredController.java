package unnamed;

/**
 * A constraint controller to check whether the device is connected to a metered network.
 */
public final class NetworkMeteredController
        extends ConstraintListener {

    static {
        WorkLogger.g("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Tracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean a(WorkSpec spec) {
        return spec.j.a == 5;
    }

    @Override
    public final boolean b(Object o) {
        n90 state = (n90) o;
        // Should be connected to a metered network.
        return !state.a || !state.c;
    }
}
