package ca.renlerix.retail.loyalty.card_transactions

import android.os.Handler
import android.os.Looper

class ScrollResetCallback(private val fragment: RewardsFragment) : Function1<Array<*>, Unit> {
    override fun invoke(p0: Array<*>) {
        fragment.viewModel.showLoyaltyInfo.postValue(false)
        run {
            // False is posted at once, then PostTrueRunnable runs 20 ms later on the main thread.
            Handler(Looper.getMainLooper()).postDelayed(
                PostTrueRunnable(fragment.viewModel),
                20
            )
        }
    }
}
