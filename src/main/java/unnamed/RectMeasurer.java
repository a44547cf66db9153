/*
 * Strategy that reduces a RectF to a single float measurement.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer
{
    float measure(final RectF rect);
}
