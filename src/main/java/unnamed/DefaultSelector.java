/*
 * Shared singleton subclass of Selector that adds no members of its own.
 */
package unnamed;

public final class DefaultSelector extends Selector {

  public static final DefaultSelector INSTANCE = new DefaultSelector();
}
