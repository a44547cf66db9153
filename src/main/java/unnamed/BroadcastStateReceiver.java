/*
 * Adds no behavior of its own and passes both collaborators straight to BaseStateTracker.
 */
package unnamed;

public final class BroadcastStateReceiver extends BaseStateTracker {
    public BroadcastStateReceiver(ControlTracker controlTracker, MetadataUpdater metadataUpdater) {
        super(controlTracker, metadataUpdater);
    }
}
