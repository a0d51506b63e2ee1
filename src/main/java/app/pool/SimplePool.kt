/*
 * A fixed-capacity stack of reusable instances: release pushes onto the top and acquire pops the
 * one released most recently. Slots from index size upward are null, and size stays between 0 and
 * the capacity.
 */
package app.pool

open class SimplePool<T : Any>(maxPoolSize: Int) {

    /**
     * A capacity of zero or less is rejected when the pool is built.
     */
    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0");
        }
    }

    val items: Array<Any?> = arrayOfNulls<Any>(maxPoolSize)

    var size: Int = 0

    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1;
            val instance = items[lastPooledIndex] as T
            // Clearing the slot keeps the pool from holding an instance it has handed out.
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    /**
     * Releasing an instance already held throws. When the pool is full the instance is not stored
     * and false is returned; with capacity 2 and two held, a third release gives false.
     */
    open fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!");
        }
        if (size < items.size) {
            items[size++] = instance;
            return true;
        }
        return false;
    }

    /**
     * Compares by identity over the filled slots only, so an equal but distinct object counts as
     * not pooled.
     */
    private fun isInPool(instance: T): Boolean {
        var i = 0;
        val size = size;
        while (i < size) {
            if (items[i] === instance) {
                return true;
            }
            i++;
        }
        return false;
    }

}
