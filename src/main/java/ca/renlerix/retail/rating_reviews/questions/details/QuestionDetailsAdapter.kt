/*
 * Shows one question followed by its answers in a list whose items are typed Any. The view type
 * comes from position alone, so the submitted list must hold the Question first and Answer objects
 * after it. onCreateViewHolder inflates the matching row layout, and onBindViewHolder casts the
 * item to Question or Answer and fills in text, nickname and a relative date from DateFormatter.
 * The click handler given to the constructor is handed to each question row holder, which the bind
 * step then uses to attach a row click.
 */
package ca.renlerix.retail.rating_reviews.questions.details

import android.text.TextUtils
import android.view.ViewGroup
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ca.renlerix.retail.common.presentation.adapter.CtcListAdapter
import ca.renlerix.retail.ecom.domain.questions.Answer
import ca.renlerix.retail.ecom.domain.questions.Question
import ca.renlerix.retail.rating_reviews.R
import com.newrelic.agent.android.instrumentation.Instrumented
import databinding.AnswerItemBinding
import databinding.QuestionItemBinding
import app.questions.ui.AnswerViewHolder
import app.questions.ui.QuestionBackClickListener
import questions.QuestionClickHandler
import app.questions.ui.QuestionDiffCallback
import app.util2.DateFormatter

@Instrumented
class QuestionDetailsAdapter(
    listener: QuestionClickHandler
) : CtcListAdapter<Any, BindingViewHolder<*>>(QuestionDiffCallback()) {
    companion object {
        private const val VIEWTYPE_QUESTION = 0
        private const val VIEWTYPE_ANSWER = 1
    }

    interface QuestionClickListener

    val listener: QuestionClickHandler = listener

    override fun getItemViewType(position: Int): Int {
        // Example: for one question with three answers, position 0 gives 0 and positions 1 to 3
        // give 1.
        return if (position == 0) VIEWTYPE_QUESTION else VIEWTYPE_ANSWER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val inflater = inflaterFor(parent)

        return when (viewType) {
            VIEWTYPE_QUESTION ->
                QuestionViewHolder(
                    QuestionItemBinding.bind(inflater.inflate(R.layout.list_item_question, parent, false)),
                    listener
                )
            VIEWTYPE_ANSWER ->
                AnswerViewHolder(
                    AnswerItemBinding.bind(inflater.inflate(R.layout.list_item_answer, parent, false))
                )
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        if (holder is QuestionViewHolder) {
            // Throws ClassCastException if anything other than a Question is at position 0.
            val question = getItem(position) as Question

            holder.binding.summary.text = question.questionSummary
            holder.binding.nickname.text = question.userNickname

            val dateText =
                DateFormatter.getTimeAgo(
                    holder.itemResources(),
                    question.submissionDate
                )

            holder.binding.date.text = TextUtils.concat(dateText)

            // The click listener is set on every bind, so a recycled row points at the current
            // question; rows without a listener get none set here.
            holder.listener?.let { l ->
                holder.itemView.setOnClickListener(QuestionBackClickListener(l, question))
            }
        } else if (holder is AnswerViewHolder) {
            val answer = getItem(position) as Answer

            val dateText =
                DateFormatter.getTimeAgo(
                    holder.itemResources(),
                    answer.submissionDate
                )

            holder.binding.text.text = answer.text
            holder.binding.nickname.text = answer.userNickname
            holder.binding.date.text = dateText
        }
    }
}
