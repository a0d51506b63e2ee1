/*
 * Shows the loading layout while the observed flag is true and removes it from layout otherwise,
 * passing the same flag to setWindowFlagEnabled.
 */
package app.callbacks2

import android.view.View

import androidx.lifecycle.Observer

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

class LoadingObserver(
    val fragment: ViewStatementFragment
) : Observer<Boolean> {

    override fun onChanged(show: Boolean) {
        fragment.run {
            binding.ctbLoadingLayout.visibility = if (show) View.VISIBLE else View.GONE
            setWindowFlagEnabled(show)
        }
    }
}
