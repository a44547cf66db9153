/*
 * Holds a single InsetsData reference in a final field.
 */
package unnamed;

public final class InsetsHolder {
    public final InsetsData insets;

    public InsetsHolder(InsetsData insets) {
        this.insets = insets;
    }
}
