package unnamed;

import android.content.Intent;

public final class RegisteredLauncher extends ArgumentChecker {

    public final int kind;

    public final androidx.activity.result.a registry;
    public final String key;
    public final ParcelReader contract;

    public RegisteredLauncher(androidx.activity.result.a registry, String key, ParcelReader contract, int kind) {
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
                final androidx.activity.result.a registry = this.registry;
                final String key = this.key;
                final Intent intentInput = intent;
                {
                    // A key with no registered request code reaches the error below instead of
                    // launching.
                    final Integer num = (Integer) registry.b.get(key);
                    if (num != null) {
                        // The key is recorded in d before launching and removed again if launching
                        // throws, so a failed launch leaves no pending entry behind.
                        registry.d.add(key);
                        try {
                            registry.b(num, input, intentInput);
                            return;
                        } catch (Exception e) {
                            registry.d.remove(key);
                            // The original exception is rethrown unchanged after cleanup.
                            throw e;
                        }
                    }
                    ThrowHelper.throwIllegalStateFormatted("Attempting to launch an unregistered ActivityResultLauncher with contract ", input, " and input ", intentInput, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;

            default:
                final androidx.activity.result.a registr = this.registry;
                final String kay = this.key;
                final ParcelReader contract = this.contract;

                // Same sequence as kind 0, passing the contract without a cast.
                final Integer num = (Integer) registr.b.get(kay);
                if (num != null) {
                    registr.d.add(kay);
                    try {
                        registr.b(num, contract, intent);
                        return;
                    } catch (Exception e) {
                        registr.d.remove(kay);
                        throw e;
                    }
                }
                ThrowHelper.throwIllegalStateFormatted("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", intent, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                return;
        }
    }

}
