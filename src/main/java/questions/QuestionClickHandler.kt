package questions

import ca.renlerix.retail.rating_reviews.questions.details.QuestionDetailsAdapter
import ca.renlerix.retail.rating_reviews.questions.details.QuestionDetailsFragment

/** The question details rows' click listener: keeps the screen, whose NavController the question row goes back with. */
class QuestionClickHandler(val fragment: QuestionDetailsFragment) : QuestionDetailsAdapter.QuestionClickListener
