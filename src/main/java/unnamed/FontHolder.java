/*
 * Mutable slot that receives a loaded typeface; it starts null.
 */
package unnamed;

/** Where a loaded typeface goes (TaskRunnable kind 1). */
public final class FontHolder {
    public Object typefaceTarget;
}
