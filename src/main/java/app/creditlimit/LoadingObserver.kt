/*
 * Copies the loading flag into the fragment's isEmploymentStep and shows the loader view while
 * loading, setting it to GONE otherwise.
 */
package app.creditlimit

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class LoadingObserver(private val fragment: CreditLimitIncreaseFragment): Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        fragment.isEmploymentStep = loading
        fragment.binding.loaderView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
