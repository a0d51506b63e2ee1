/*
 * Runs each command on a fixed thread pool with one thread per available processor, counted once
 * at construction.
 */
package app.concurrent2

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class BackgroundExecutor : Executor {

    private val executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())

    override fun execute(command: Runnable) {
        executorService.execute(command)
    }
}
