/*
 * Callback interface with one method that takes a source object and one no-argument method for
 * failure.
 */
package unnamed;

public interface NotifyListener
{
    void notifyListener( Object src );
    void onNotifyListenerFailed();
}
