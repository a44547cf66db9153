package unnamed;

import android.os.IInterface;

/** The account accessor a signed-in API client is given (IAccountAccessor). */
public interface AccountAccessor extends IInterface {
}
