/*
 * Implementations get no details about the death, only the call.
 */
package unnamed;

/** Told when a bound Play Core service dies. */
public interface DeathListener {
    void onServiceDied();
}
