package unnamed;

/** Nine values printed by ActionWrapper kind 24. */
public final class ArrayHolder {
    public final float[] values = new float[9];
}
