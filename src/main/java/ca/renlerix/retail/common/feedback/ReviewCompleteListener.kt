/*
 * Completion callback for the launched review flow; it takes no action on completion.
 */
package ca.renlerix.retail.common.feedback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class ReviewCompleteListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {}
}
