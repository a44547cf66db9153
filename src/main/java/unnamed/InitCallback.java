/*
 * Both hooks do nothing by default; subclasses override the ones they need.
 */
package unnamed;

/** Told when the emoji registry has finished loading. */
public class InitCallback {
    public void onInitialized() {
    }

    public void onFailed(Throwable throwable) {
    }
}
