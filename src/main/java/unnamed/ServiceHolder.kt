/*
 * Wraps a Registrar whose two suspend calls return a status and register a Uri together with an
 * InputEvent.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

/**
 * Holds the measurement registrar that initService and handleInputEvent hand their calls to.
 */
class ServiceHolder(@JvmField val registrar: Registrar) {
    interface Registrar {
        suspend fun status(): Any?

        suspend fun register(uri: Uri, event: InputEvent)
    }
}
