/*
 * Click listener that pops the back stack of the nav controller belonging to the host's fragment.
 * A NavHostController goes through NavigationController, and any other controller pops directly.
 */
package app.questions.ui

import android.view.View
import ca.renlerix.retail.ecom.domain.questions.Question
import ca.renlerix.retail.rating_reviews.questions.details.QuestionDetailsAdapter.QuestionClickListener
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import androidx.navigation.NavHostController
import questions.QuestionClickHandler

class QuestionBackClickListener(
    val host: QuestionClickListener,
    val question: Question
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The cast throws ClassCastException when host is any QuestionClickListener other than
        // QuestionClickHandler.
        val fragment = (host as QuestionClickHandler).fragment
        val navigator = fragment.navController
        // NavHostController controllers pop through NavigationController; others pop directly.
        if (navigator is NavHostController) {
            NavigationController.popBackStack(navigator)
        } else {
            navigator.popBackStack()
        }
    }
}
