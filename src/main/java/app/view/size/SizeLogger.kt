package app.view.size

import logging.AppLogger

/** Logs each dimension that ViewSizeResolver resolves, in pixels. */
object SizeLogger {
    fun log(size: Int) = AppLogger.d("Resolved view dimension: %d px", size)
}
