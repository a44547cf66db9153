/*
 * Copies only the builder's settings reference, so later reassignments of the builder's field do
 * not reach it.
 */
package unnamed;

/** The parameters of a consent information update. */
public final class RequestParams {
    public final DebugSettings settings;

    public RequestParams(ParamsBuilder builder) {
        this.settings = builder.settings;
    }
}
