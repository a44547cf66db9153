/*
 * A callback pair: a value change reported with its index, or cancellation.
 */
package unnamed;

/** Hears a value change, and the cancelling of what drives it. */
public interface ValueChangeListener {
    void onValueChanged(int index, float value);

    void onCancel();
}
