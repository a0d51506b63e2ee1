/*
 * Holds the inflated two-text row binding for one question, and keeps the click listener it is
 * given as a plain Java field through @JvmField, typed as the adapter's marker interface.
 */
package ca.renlerix.retail.rating_reviews.questions.list

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ca.renlerix.retail.ecom.domain.questions.Question
import Nc.TwoTextConstraintBinding
import app.questions.QuestionsListener

class QuestionViewHolder(
    internal val binding: TwoTextConstraintBinding,
    onQuestionClickListener: QuestionsListener
) : BindingViewHolder<Question>(binding) {
    @JvmField
    val onQuestionClickListener: QuestionsAdapter.OnQuestionClickListener = onQuestionClickListener
}
