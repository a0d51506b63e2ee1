/*
 * Shows the fragment's loader view while loading is true, and sets it to GONE otherwise so it
 * takes no layout space.
 */
package app.creditlimit.review

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.cli.review_credit_limit.CreditLimitReviewFragment

class LoadingObserver(private val fragment: CreditLimitReviewFragment) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        val viewVisibility = if (isLoading) View.VISIBLE else View.GONE
        fragment.binding.loaderView.visibility = viewVisibility
    }
}
