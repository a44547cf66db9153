/*
 * Adds only the three-argument constructor, so a subclass must pass a context, attributes and a
 * default style attribute.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Base of the zoomable image view: appcompat's ImageView. */
public class BaseImageView extends AppCompatImageView {
    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
