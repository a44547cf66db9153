package unnamed;

/**
 * Supplies an {@link androidx.lifecycle.a} instance.
 */
public interface LifecycleComponentOwner {
    /**
     * The only member an implementing class must provide.
     */
    androidx.lifecycle.a getLifecycleComponent();
}
