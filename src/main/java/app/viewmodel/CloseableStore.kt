package app.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Container for [AutoCloseable] objects, either plain or stored under a key.
 */
class CloseableStore {
    /**
     * This flag is read outside the lock. Volatile makes a change from another thread visible
     * here.
     */
    @Volatile
    private var isCleared = false
    /**
     * This guards both collections. Old values are closed outside it, so a slow close does not
     * hold the lock.
     */
    private val lock = Any()
    /**
     * The linked map keeps insertion order. A null value may be stored under a key.
     */
    private val keyedCloseables: MutableMap<String, AutoCloseable?>

    /**
     * Being a set, this stores an object added twice only once.
     */
    internal val closeables: MutableSet<AutoCloseable>

    constructor() {
        keyedCloseables = LinkedHashMap()
        closeables = LinkedHashSet()
    }

    /**
     * Create a [CloseableStore] with a coroutine scope.
     *
     * The scope's context is kept as a [CloseableCoroutineScope] under the key
     * `androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY`.
     *
     * @param scope the [CoroutineScope] to be added.
     */
    constructor(scope: CoroutineScope?) {
        keyedCloseables =
            LinkedHashMap()
        closeables = mutableSetOf()
        // A null scope throws NullPointerException. A later putCloseable with this same key
        // replaces the scope and closes it.
        putCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CloseableCoroutineScope(
                scope!!.coroutineContext
            )
        )
    }

    /**
     * Create a [CloseableStore] with a predefined set of closeables.
     *
     * @param closeables the list of [AutoCloseable] objects.
     */
    constructor(vararg closeables: AutoCloseable) {
        keyedCloseables = LinkedHashMap()
        // Duplicate closeables collapse into a single entry.
        this.closeables = mutableSetOf(*closeables)
    }

    /**
     * Create a [CloseableStore] with a coroutine scope and a predefined set of closeables.
     *
     * The scope's context is kept as a [CloseableCoroutineScope] under the key
     * `androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY`.
     *
     * @param scope the [CoroutineScope] to be added.
     * @param closeables the list of [AutoCloseable] objects.
     */
    constructor(scope: CoroutineScope?, vararg closeables: AutoCloseable) {
        keyedCloseables =
            LinkedHashMap()
        this.closeables = mutableSetOf(*closeables)
        putCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CloseableCoroutineScope(
                scope!!.coroutineContext
            )
        )
    }

    /**
     * Add a new [AutoCloseable] to the container.
     *
     * If the container has been cleared, the closeable will be closed immediately.
     *
     * @param closeable the closeable to be added.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // Once the store is cleared, a new closeable is closed at once instead of being kept, so
        // late additions are not left open.
        if (isCleared) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }

    /**
     * Add a new [AutoCloseable] to the container.
     *
     * Adding a closeable with the same key twice will replace the first object and close it.
     *
     * If the container has been cleared, the closeable will be closed immediately.
     *
     * @param key the key for the closeable object.
     * @param closeable the closeable to be added.
     */
    fun putCloseable(key: String, closeable: AutoCloseable?) {
        // After clearing, the closeable is closed instead of stored, and a null closeable is
        // simply skipped.
        if (isCleared) {
            closeQuietly(closeable)
            return
        }
        val oldValue: AutoCloseable?
        synchronized(lock) { oldValue = keyedCloseables.put(key, closeable) }
        // Putting null closes and drops the old value. Putting the same object again closes it
        // while it stays stored.
        closeQuietly(oldValue)
    }

    companion object {
        /**
         * A null closeable is skipped. A failing close is rethrown wrapped in RuntimeException,
         * after the new value has already been stored.
         */
        private fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
