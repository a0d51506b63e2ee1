package app.concurrent2

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor

/**
 * Executor that will execute commands on the main thread
 */
class MainThreadExecutor : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(runnable: Runnable) {
        // Always posts, even from the main thread; the runnable never runs inline.
        handler.post(runnable)
    }
}
