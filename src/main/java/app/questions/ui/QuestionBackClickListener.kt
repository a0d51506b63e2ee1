package app.questions.ui

import android.view.View
import ca.renlerix.retail.ecom.domain.questions.Question
import ca.renlerix.retail.rating_reviews.questions.details.QuestionDetailsAdapter.QuestionClickListener
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import X2.h0_2

class QuestionBackClickListener(
    val host: QuestionClickListener,
    val question: Question
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Throws ClassCastException if the host is not a QuestionClickHandler.
        val fragment = (host as QuestionClickHandler).fragment
        val navigator = fragment.navController
        // h0_2 controllers pop through NavigationController; others call k().
        if (navigator is h0_2) {
            NavigationController.popBackStack(navigator)
        } else {
            navigator.k()
        }
    }
}
