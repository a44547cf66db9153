package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A wrapped object handed to the remote map (an IObjectWrapper made here), such as a camera update. */
public interface NativeHandle extends IObjectWrapper {
}
