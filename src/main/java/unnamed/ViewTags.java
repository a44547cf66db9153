package unnamed;

import java.util.WeakHashMap;

/** Per-view values; callers read the map to have the class set up before they use the insets. */
public final class ViewTags {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewTags() {
    }
}
