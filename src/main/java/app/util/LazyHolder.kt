/*
 * Keeps one shared lazy value, created on first access by CallbackHolder, with no locking.
 */
package app.util

object LazyHolder {
    @JvmField
    val lazyValue = lazy(LazyThreadSafetyMode.NONE, CallbackHolder())
}
