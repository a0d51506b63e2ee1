package firebase.coroutines

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

/**
 * Needed for the unchecked cast of the task result to TResult.
 */
@Suppress("UNCHECKED_CAST")
class ResumeOnCompleteListener<TResult> constructor(val continuation: CancellableContinuation<TResult>) :
    OnCompleteListener<TResult> {

    /**
     * Failure is checked before cancellation, so a task carrying an exception always resumes with
     * that exception.
     */
    override fun onComplete(task: Task<TResult>) {
        // Resume with the failure if the task failed
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
            return
        }

        // Cancel the continuation if the `Task` was canceled
        if (task.isCanceled) {
            continuation.cancel(null)
            return
        }

        // Resume on the success value
        continuation.resumeWith(Result.success(task.result as TResult))
    }
}
