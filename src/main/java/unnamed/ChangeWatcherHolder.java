/*
 * Fields for a lazily made single instance. LOCK guards its creation, and volatile makes the
 * published instance visible to every thread.
 */
package unnamed;

import android.text.Editable;

/** The EditText's editable factory, made once; it remembers the layout's change-watcher class. */
public final class ChangeWatcherHolder extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile ChangeWatcherHolder instance;
    public static Class changeWatcherClass;
}
