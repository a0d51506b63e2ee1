/*
 * On swipe-to-refresh, asks the fragment's view model to refresh and then clears the spinner as
 * soon as that call returns.
 */
package triangle.select.viewmodel

import ca.renlerix.retail.talratro.register_customer.TalraTroRegisterCustomerFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val fragment: TalraTroRegisterCustomerFragment): SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        fragment.viewModel.refreshData()
        fragment.binding.run {
            refresh.isRefreshing = false
        }
    }
}
