/*
 * Joins the ListenerBase and ListenerExtra contracts into one type.
 */
package unnamed;

public interface CombinedCallbacks extends ListenerBase, ListenerExtra {}
