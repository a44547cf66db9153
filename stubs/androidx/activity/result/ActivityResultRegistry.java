// Stand-in for androidx.activity's ActivityResultRegistry (activity 1.2 and later; the build's activity 1.1.0 has none).
package androidx.activity.result;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HostActivity;
import unnamed.ParcelReader;
import unnamed.RegisteredLauncher;
import unnamed.ResultCallback;

/**
 * Keeps a request code (within the 16 bits FragmentActivity allows) per registered key and
 * the keys launched and not yet answered. A launch starts the contract's intent for a
 * result; the activity hands the result back through dispatchResult, which parses it with the
 * contract and passes it to the key's callback.
 */
public class ActivityResultRegistry {
    private static final int INITIAL_REQUEST_CODE = 0xA000;

    public final HostActivity activity;
    public final Map<String, Integer> keyToRequestCode = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    private final Map<Integer, String> keys = new HashMap<>();
    private final Map<String, ParcelReader> contracts = new HashMap<>();
    private final Map<String, ResultCallback> callbacks = new HashMap<>();

    public ActivityResultRegistry(HostActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores owner, so no lifecycle observer is added and registering while started does not
     * throw as it does in androidx.
     */
    public RegisteredLauncher register(String key, LifecycleOwner owner, ParcelReader contract, ResultCallback callback) {
        Integer requestCode = keyToRequestCode.get(key);
        if (requestCode == null) {
            requestCode = INITIAL_REQUEST_CODE + keyToRequestCode.size();
            keyToRequestCode.put(key, requestCode);
            keys.put(requestCode, key);
        }
        contracts.put(key, contract);
        callbacks.put(key, callback);
        return new RegisteredLauncher(this, key, contract, 1);
    }

    public void onLaunch(int requestCode, ParcelReader contract, Object input) {
        Intent intent = contract.buildIntent(activity, input);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Returns false for a request code that no key of this registry owns. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        if (key == null) {
            return false;
        }
        launchedKeys.remove(key);
        ResultCallback callback = callbacks.get(key);
        // A result with no callback is dropped; androidx keeps it pending until one registers.
        if (callback != null) {
            callback.onResult(contracts.get(key).parseResult(data, resultCode));
        }
        return true;
    }
}
