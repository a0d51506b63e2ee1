package ca.renlerix.retail.card_transactions

import androidx.viewpager.widget.ViewPager

/** Keeps the chosen tab in the host's arguments, so that the pager reopens on it when its view is made again. */
class TransactionsPageListener(private val fragment: TransactionsPagerFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        fragment.arguments?.apply {
            putBoolean("isOpenRewardsCard", position == 0)
            putBoolean("openSelectTab", position == 2)
        }
    }
}
