/*
 * Groups the three map operations so the animation code depends only on this interface.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * The map operations the follow-mode animation drives.
 */
public interface MapController {
    void setMapType(int type);

    void clear();

    void moveCamera(CameraPosition position);
}
