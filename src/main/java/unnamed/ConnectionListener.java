package unnamed;

/** Connection callbacks. */
public interface ConnectionListener {
  /** Called when the connection is suspended. */
  public void onConnectionSuspended(int cause);

  /** Called when connected. */
  public void onConnected();
}
