/*
 * Forwards an input event and its URI to the owner's registrar for registration.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

suspend fun handleInputEvent(owner: ServiceHolder, uri: Uri, event: InputEvent) {
    owner.registrar.register(uri, event)
}
