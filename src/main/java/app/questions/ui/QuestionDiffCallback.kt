/*
 * Decides for list diffing whether two items stand for the same Question or Answer. Items must
 * have the same runtime class and equal ids; any other pair is treated as different.
 */
package app.questions.ui

import android.text.TextUtils
import ca.renlerix.retail.common.presentation.adapter.CtcListAdapter
import ca.renlerix.retail.ecom.domain.questions.Answer
import ca.renlerix.retail.ecom.domain.questions.Question
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class QuestionDiffCallback : CtcListAdapter.DefaultItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Checking the class first means a Question and an Answer with the same id never match.
        if (oldItem.javaClass != newItem.javaClass) {
            return false
        }
        if (oldItem is Question && newItem is Question) {
            // TextUtils.equals treats two null ids as equal, so two id-less questions count as the
            // same item.
            return TextUtils.equals(oldItem.id, newItem.id)
        } else if (oldItem is Answer && newItem is Answer) {
            return TextUtils.equals(oldItem.id, newItem.id)
        }
        return false
    }
}
