package unnamed;

import android.os.IInterface;

/** The Play Core Hpoa service (IHpoaService). */
public interface HpoaService extends IInterface {
}
