/*
 * Binder endpoint that receives result callbacks. Transaction 1 reads an int result code and a
 * Bundle and passes them to the ResultCallback. Binder's interface query is answered with the
 * descriptor, and any other code goes to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceStub extends Binder implements IResultCallback {

  public static final int FLAGS_NONE = 0;

  public final ResultCallback callback;

  public ServiceStub(ResultCallback callback) {
    super();
    this.callback = callback;
    // Lets queryLocalInterface with this descriptor return this object directly to callers in the
    // same process.
    this.attachInterface(this, IResultCallback.DESCRIPTOR);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    String descriptor = IResultCallback.DESCRIPTOR;
    // Calls in the user transaction range must carry this interface token; enforceInterface throws
    // SecurityException on a mismatch.
    if (code >= 1 && code <= 16777215) {
      data.enforceInterface(descriptor);
    }

    // Binder's interface transaction code, answered with the descriptor.
    if (code == 1598968902) {
      reply.writeString(descriptor);
      return true;
    } else if ((code == 16777215)) {
      reply.writeNoException();
      reply.writeInt(1);
      return true;
    } else if (code == 1) {
      int resultCode = data.readInt();
      // readTypedObject reads a presence flag first and yields null when it is zero.
      final Bundle resultData = data.readTypedObject(Bundle.CREATOR);

      this.callback.onResult(resultCode, resultData);

      // Code 1 writes nothing to the reply.
      return true;
    }

    return super.onTransact(code, data, reply, flags);
  }
}
