/*
 * Defines a generic single-method receiver that is handed one result value.
 */
package app.callbacks3

interface ResultConsumer<T> {
    fun onResult(data: T)
}
