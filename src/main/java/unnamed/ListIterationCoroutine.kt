package unnamed

/**
 * A non-null element calls Errors.fail and yields null. An empty list returns item unchanged.
 */
suspend fun listIterationCoroutine(item: Any?, items: List<Any?>, results: ArrayList<suspend () -> Unit>): Any? {
    for (element in items) {
        if (element != null) {
            Errors.fail()
            return null
        }
        // the element is null here, so the suspending check on it fails
        val accepted: Boolean = throw NullPointerException()
        if (accepted) {
            results.add(::throwingCoroutine)
            throw NullPointerException()
        }
    }
    return item
}
