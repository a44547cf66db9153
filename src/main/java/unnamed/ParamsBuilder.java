/*
 * Holds a kind and optional debug settings, which the caller fills in.
 */
package unnamed;

/** Builds the consent request's parameters. */
public final class ParamsBuilder {
    public final int kind;
    public DebugSettings settings;

    public ParamsBuilder(int kind) {
        this.kind = kind;
    }
}
