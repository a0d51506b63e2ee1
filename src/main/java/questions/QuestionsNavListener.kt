package questions

import androidx.lifecycle.Observer
import app.questions.OpenQuestionDetails
import ca.renlerix.retail.ecom.domain.questions.Question
import ca.renlerix.retail.rating_reviews.questions.list.QuestionsFragment

/** Opens the details of the question the questions list's view model asks for. */
class QuestionsNavListener(val fragment: QuestionsFragment) : Observer<Question> {

    override fun onChanged(value: Question) {
        fragment.navController.navigate(OpenQuestionDetails(value))
    }
}
