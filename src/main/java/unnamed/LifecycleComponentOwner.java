package unnamed;

/**
 * Supplies an {@link androidx.lifecycle.Lifecycle} instance.
 */
public interface LifecycleComponentOwner {
    /**
     * The only member an implementing class must provide.
     */
    androidx.lifecycle.Lifecycle getLifecycleComponent();
}
