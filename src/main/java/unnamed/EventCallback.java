/*
 * Callback interface that receives a connection code together with an untyped info object.
 */
package unnamed;

public interface EventCallback {
   void onEvent(int connectionCode, Object infoBundle);
}
