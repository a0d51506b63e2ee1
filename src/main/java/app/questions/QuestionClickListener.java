/*
 * Click handler for a question row: it opens that question's details through the fragment's
 * NavController.
 */
package app.questions;

import android.view.View;

import ca.renlerix.retail.ecom.domain.questions.Question;
import ca.renlerix.retail.rating_reviews.questions.list.QuestionViewHolder;

public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionViewHolder adapter;
    public final Question question;

    public QuestionClickListener(QuestionViewHolder questionViewHolder, Question question2) {
        adapter = questionViewHolder;
        question = question2;
    }

    /**
     * The holder's listener must be a QuestionsListener, or the cast throws ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        ((QuestionsListener) adapter.onQuestionClickListener).fragment.getNavController().navigate(new OpenQuestionDetails(question));
    }
}
