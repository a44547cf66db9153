package unnamed;

/** Version of the Hpoa service protocol. */
public final class ServiceFactory {
    public static final int id = 1;

    private ServiceFactory() {
    }
}
