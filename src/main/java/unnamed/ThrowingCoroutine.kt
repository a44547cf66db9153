package unnamed

/**
 * Always throws NullPointerException and never returns normally.
 */
suspend fun throwingCoroutine() {
    // the suspending call's receiver is always null here
    throw NullPointerException()
}
