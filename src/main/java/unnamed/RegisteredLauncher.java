/*
 * Launches an activity-result request through an ActivityResultRegistry under a fixed key. Both
 * branches look up the registry's request code for the key, record the key as launched and call
 * onLaunch. If the key has no request code, they report an error through ThrowHelper that asks for
 * the launcher to be registered before launch().
 */
package unnamed;

import android.content.Intent;

public final class RegisteredLauncher extends ArgumentChecker {

    /**
     * Chooses the launch branch. Any value other than 0 passes the contract to onLaunch as a
     * ParcelReader, without a cast.
     */
    public final int kind;

    public final androidx.activity.result.ActivityResultRegistry registry;
    public final String key;
    public final ParcelReader contract;

    public RegisteredLauncher(androidx.activity.result.ActivityResultRegistry registry, String key, ParcelReader contract, int kind) {
        super();
        this.kind = kind;

        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * Both branches launch through the registry under key. Kind 0 requires contract to be an
     * ResultContract, or the cast throws.
     */
    public final void launch(Intent intent) {
        switch (this.kind) {
            case 0:
                final ResultContract input = (ResultContract) this.contract;
                final androidx.activity.result.ActivityResultRegistry registry = this.registry;
                final String key = this.key;
                final Intent intentInput = intent;
                {
                    // A null request code means the key has no registration in the registry, so
                    // control goes to the error call below.
                    final Integer num = registry.keyToRequestCode.get(key);
                    if (num != null) {
                        // The key is recorded in launchedKeys before launching and removed again if launching
                        // throws, so a failed launch leaves no pending entry behind.
                        registry.launchedKeys.add(key);
                        try {
                            // Returns right after a successful onLaunch, so the error call is
                            // reached only for a key with no request code.
                            registry.onLaunch(num, input, intentInput);
                            return;
                        } catch (Exception e) {
                            registry.launchedKeys.remove(key);
                            throw e;
                        }
                    }
                    ThrowHelper.throwIllegalStateFormatted("Attempting to launch an unregistered ActivityResultLauncher with contract ", input, " and input ", intentInput, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                // This return is reached only if the helper call comes back without throwing.
                return;

            default:
                final ParcelReader contract = this.contract;

                // Follows the same steps as kind 0 but leaves the contract uncast: record the key,
                // launch, and remove the key again if onLaunch throws.
                final Integer num = this.registry.keyToRequestCode.get(this.key);
                if (num != null) {
                    this.registry.launchedKeys.add(this.key);
                    try {
                        this.registry.onLaunch(num, contract, intent);
                        return;
                    } catch (Exception e) {
                        this.registry.launchedKeys.remove(this.key);
                        throw e;
                    }
                }
                ThrowHelper.throwIllegalStateFormatted("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", intent, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
        }
    }

}
