package unnamed;

/** The availability code of working Play services. */
public final class PlayServicesStatus {
    public static final int DEFAULT_CODE = 0;

    private PlayServicesStatus() {
    }
}
