/*
 * Plain enum with exactly two constants, ALTITUDE and AGL, and no other members.
 */
package unnamed;

public enum AltitudeMode {
    ALTITUDE,
    AGL
}
