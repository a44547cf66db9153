package unnamed;

/** Version of the Hsdp service protocol. */
public final class HsdpFactory {
    public static final int id = 1;

    private HsdpFactory() {
    }
}
