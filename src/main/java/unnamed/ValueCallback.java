/*
 * A marker type: any Preference summary provider, with no members of its own.
 */
package unnamed;

import androidx.preference.Preference;

public interface ValueCallback extends Preference.SummaryProvider {
}
