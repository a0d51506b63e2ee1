package firebase.coroutines

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for the completion of the `Task` without blocking a thread.
 *
 * This suspend function is cancellable.
 * If the [Job] of the current coroutine is cancelled or completed while this suspending function is waiting, this function
 * stops blocking and resumes with cancellation exception.
 *
 */
suspend fun <T> awaitTask(task: Task<T>): T {
    // Fast path if Task is already complete
    if (task.isComplete) {
        // An already-finished task returns without registering a listener or suspending. Exception
        // is checked first, then cancellation, then result.
        val e = task.exception
        return if (e == null) {
            @Suppress("UNCHECKED_CAST")
            if (task.isCanceled) {
                // This is the same CancellationException type coroutines use, so callers see it as
                // ordinary coroutine cancellation.
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                task.result as T
            }
        } else {
            throw e
        }
    }
    // Cancelling the coroutine does not cancel the task, and the listener stays registered until
    // the task completes.
    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(
            DirectExecutor,
            ResumeOnCompleteListener(cont as CancellableContinuation<T>)
        )
    }
}
