/*
 * Mutable holder of an owner and four integer edge coordinates.
 */
package unnamed;

public final class Region {
  public RegionOwner owner;
  public int left;
  public int top;
  public int right;
  public int bottom;
}
