package app.creditlimit.review

import android.view.View
import androidx.lifecycle.M_2
import ca.renlerix.bank.employment_info.cli.review_credit_limit.CreditLimitReviewFragment

class LoadingObserver(private val fragment: CreditLimitReviewFragment) : M_2<Boolean> {
    override fun a(isLoading: Boolean) {
        // GONE, not INVISIBLE, so the loading layout takes no space when idle.
        val viewVisibility = if (isLoading) View.VISIBLE else View.GONE
        fragment.binding.ctbLoadingLayout.visibility = viewVisibility
    }
}
