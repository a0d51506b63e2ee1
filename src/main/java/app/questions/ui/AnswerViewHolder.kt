/*
 * Holds an AnswerItemBinding for an answer row and passes it to the shared BindingViewHolder base.
 */
package app.questions.ui

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ca.renlerix.retail.ecom.domain.questions.Answer
import com.newrelic.agent.android.instrumentation.Instrumented
import databinding.AnswerItemBinding

@Instrumented
class AnswerViewHolder(val binding: AnswerItemBinding) : BindingViewHolder<Answer>(binding)
