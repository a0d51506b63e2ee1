package livedata.ext

/** A value that is handed out once: the first getContentIfNotHandled returns it, later calls null. */
class Event2<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) {
            return null
        }
        handled = true
        return content
    }
}
