/*
 * A thin wrapper that forwards setSpan to the wrapped Spannable and prints only its plain text.
 */
package unnamed;

import android.text.Spannable;

/** Text that spans are set on. */
public final class SpannableHolder {
    public final Spannable text;

    public SpannableHolder(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
