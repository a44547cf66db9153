/*
 * Suspends to fetch the status from the owner's registrar and returns it.
 */
package unnamed

suspend fun initService(owner: ServiceHolder): Any? =
    owner.registrar.status()
