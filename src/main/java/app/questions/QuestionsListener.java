/*
 * Question click listener whose one field is the QuestionsFragment; QuestionClickListener casts to
 * this type and navigates through that fragment's NavController.
 */
package app.questions;

import ca.renlerix.retail.rating_reviews.questions.list.QuestionsAdapter;
import ca.renlerix.retail.rating_reviews.questions.list.QuestionsFragment;

public final class QuestionsListener implements QuestionsAdapter.OnQuestionClickListener {
    public final QuestionsFragment fragment;

    public QuestionsListener(QuestionsFragment questionsFragment) {
        fragment = questionsFragment;
    }
}
