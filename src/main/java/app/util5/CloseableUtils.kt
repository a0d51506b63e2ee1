/*
 * Closes a resource at the end of a block that may have thrown, and keeps that block's exception
 * as the primary one.
 */
package app.util5

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Safe [close] of an [AutoCloseable], taking care of [Throwable] as well.
 */
fun AutoCloseable?.closeFinally(e: Throwable?) {
    // A null receiver is skipped, so callers need no null check of their own.
    if (this == null) return
    // With no pending exception, any failure while closing propagates to the caller.
    if (e == null) {
        when (this) {
            is AutoCloseable -> close()
            is ExecutorService -> if (this != ForkJoinPool.commonPool() && !isTerminated) {
                shutdown()
                var interrupted = false
                while (true) {
                    try {
                        if (awaitTermination(1, TimeUnit.DAYS)) break
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) Thread.currentThread().interrupt()
            }
            is TypedArray -> recycle()
            is MediaMetadataRetriever -> release()
            is MediaDrm -> release()
            else -> throw IllegalArgumentException()
        }
    } else try {
        close()
    } catch (e2: Throwable) {
        // A failure while closing is attached to the pending exception as suppressed instead of
        // replacing it. This function does not rethrow e itself.
        e.addSuppressed(e2)
    }
}
