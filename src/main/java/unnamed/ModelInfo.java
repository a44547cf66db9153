/*
 * An immutable holder for one aircraft model code, set once at construction.
 */
package unnamed;

/** An aircraft model, by the code its picture is stored under. */
public final class ModelInfo {
    public final String code;

    public ModelInfo(String code) {
        this.code = code;
    }
}
