/*
 * A mutable int counter shared by reference. AdsManager reads it modulo 3.
 */
package unnamed;

public final class ClickCounter {
    public int count;
}
