/*
 * Provides DEFAULT, one shared instance of this memberless BaseSingleton subclass.
 */
package unnamed;

public final class DefaultInstance extends BaseSingleton {

    public static final DefaultInstance DEFAULT = new DefaultInstance();

}
