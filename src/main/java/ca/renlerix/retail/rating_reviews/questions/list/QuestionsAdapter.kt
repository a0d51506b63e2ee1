/*
 * Shows paged questions as two-text rows. The fragment's listener is passed into every view holder
 * when it is created. Each bind fills the title with an answer count and the subtitle with the
 * question summary, then attaches a click listener for that holder and question. The adapter also
 * observes paged data and submits each emission against the fragment's view lifecycle.
 */
package ca.renlerix.retail.rating_reviews.questions.list

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import ca.renlerix.retail.common.presentation.adapter.CtcPagedListAdapter
import ca.renlerix.retail.ecom.domain.questions.Question
import ca.renlerix.retail.rating_reviews.R
import Nc.TwoTextConstraintBinding
import app.questions.QuestionClickListener
import app.questions.QuestionsListener

class QuestionsAdapter(
    private val listener: QuestionsListener
) : CtcPagedListAdapter<Question, QuestionViewHolder>(CtcPagedListAdapter.DefaultItemCallback()),
    Observer<PagingData<Question>> {

    override fun onBindViewHolder(viewHolder: QuestionViewHolder, position: Int) {
        //Converting to my Holder class
        val holder = viewHolder
        val question = getItem(position)!!

            holder.binding.apply {
                // The count is passed twice: once to choose the plural form and once as the format
                // argument, so a count of 1 picks the singular string and inserts 1.
                titleText.text = holder.itemResources().getQuantityString(
                    R.plurals.answers,
                    question.totalAnswerCount,
                    question.totalAnswerCount
                )
                subtitleText.text = question.questionSummary
            }
           // A new listener is set on every bind, so a recycled row never keeps a click target
           // from the question it showed before.
           holder.itemView.setOnClickListener(QuestionClickListener(holder,question))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        TwoTextConstraintBinding.inflate(inflaterFor(parent), parent, false).let {
            QuestionViewHolder(it, listener)
        }

    /**
     * Each page of questions the list's view model publishes is shown for as long as the screen's
     * view lives.
     */
    override fun onChanged(value: PagingData<Question>) {
        // viewLifecycleOwner throws when the fragment has no view, so this must only run while a
        // view exists; submitData stops collecting when that lifecycle is destroyed.
        submitData(listener.fragment.viewLifecycleOwner.lifecycle, value)
    }

    /**
     * Has no members; it is the declared type of the view holder's listener field.
     */
    interface OnQuestionClickListener

}
