package unnamed;

import android.os.IInterface;

/** The Play Core Hsdp service (IHsdpService). */
public interface HsdpService extends IInterface {
}
