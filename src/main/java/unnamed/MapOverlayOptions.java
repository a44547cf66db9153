/*
 * Contract for overlay setup: setters and build return an OverlayHandle, plus a visibility query.
 */
package unnamed;

public interface MapOverlayOptions {
    OverlayHandle setZIndex(float zIndex);

    OverlayHandle setPattern(int[] pattern);

    OverlayHandle build();

    OverlayHandle setStyle(OverlayStyle style);

    boolean isVisible();
}
