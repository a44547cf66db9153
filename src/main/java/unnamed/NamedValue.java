/*
 * Pairs a string label with a FontSetting value in final fields.
 */
package unnamed;

public final class NamedValue {
    public final String label;
    public final FontSetting value;

    public NamedValue(String label, FontSetting value) {
        this.label = label;
        this.value = value;
    }
}
