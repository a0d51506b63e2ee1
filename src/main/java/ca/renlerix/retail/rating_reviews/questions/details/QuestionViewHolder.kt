/*
 * Holds the bound question row and an optional click listener, which QuestionDetailsAdapter reads
 * when binding to attach a click handler to the row.
 */
package ca.renlerix.retail.rating_reviews.questions.details

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ca.renlerix.retail.ecom.domain.questions.Question
import com.newrelic.agent.android.instrumentation.Instrumented
import databinding.QuestionItemBinding

@Instrumented
class QuestionViewHolder(
    val binding: QuestionItemBinding,
    val listener: QuestionDetailsAdapter.QuestionClickListener?
) :
    BindingViewHolder<Question>(binding)
