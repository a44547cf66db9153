package unnamed;

/** The fused location client's API constant. */
public final class ConstantsHolder {
    public static final int VALUE = 0;

    private ConstantsHolder() {
    }
}
