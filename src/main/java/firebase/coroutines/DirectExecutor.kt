package firebase.coroutines

import java.util.concurrent.Executor

/**
 * An Executor which runs each command directly on the calling thread.
 */
object DirectExecutor : Executor {
    /**
     * No thread switch happens, so listeners run on whichever thread completes the task.
     */
    override fun execute(command: Runnable) {
        command.run()
    }
}
