package logging

import timber.log.Timber

/**
 * The app's log, handed on to Timber: messages take String.format arguments, and tag() names the
 * next message only.
 */
object AppLogger {

    /** The log itself, for callers that hold it as a value. */
    @JvmField
    val tree: AppLogger = this

    /** Names the next message only. */
    @JvmStatic
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(exception: Throwable?) = Timber.d(exception)

    @JvmStatic
    fun log(exception: Throwable?) = Timber.e(exception)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun w(exception: Throwable?, message: String?, vararg args: Any?) = Timber.w(exception, message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun e(exception: Throwable?, message: String?, vararg args: Any?) = Timber.e(exception, message, *args)

    @JvmStatic
    fun e(exception: Throwable?) = Timber.e(exception)

    @JvmStatic
    fun logException(exception: Throwable?) = Timber.e(exception)
}
