package unnamed;

/** Version of the account-accessor protocol. */
public final class h1 {
    public static final int i = 1;

    private h1() {
    }
}
