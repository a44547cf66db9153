/*
 * Holds one Handler. Handler is a fun interface, so a lambda can serve as one; it returns its
 * result at once, or returns COROUTINE_SUSPENDED and resumes completion later.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.Continuation

/**
 * Hands a uri to its handler, which answers the result or COROUTINE_SUSPENDED and then resumes
 * the given continuation.
 */
class UriProcessor(@JvmField val handler: Handler) {
    fun interface Handler {
        fun handleUri(uri: Uri?, completion: Continuation<Any?>): Any?
    }
}
