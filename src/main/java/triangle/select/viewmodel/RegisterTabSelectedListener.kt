/*
 * Switches the fragment's benefit summary between two tabs. The total, the benefit values and the
 * dates are all read from the fragment each time a tab is selected, so they must be set before
 * selection. Tab 0 shows either the empty-benefit view or the hint and subtitle, depending on
 * whether the total benefit rounds to zero. Unselecting or reselecting a tab changes nothing.
 */
package triangle.select.viewmodel

import android.view.View
import ca.renlerix.retail.talratro.register_customer.TalraTroRegisterCustomerFragment
import com.google.android.material.tabs.TabLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@Instrumented
class RegisterTabSelectedListener(private val fragment: TalraTroRegisterCustomerFragment): TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.let { selectedTab ->
            when (selectedTab.position) {
                // When the position is 0, the total shows the shipping benefit with the start and end dates.
                0 -> {
                    fragment.binding.listSection.apply {
                        // The shipping value is displayed, but totalBenefitValue below decides
                        // whether the empty view appears.
                        summarySection.totalText.text = fragment.viewModel.formatPrice(fragment.shippingBenefitValue.toString())
                        // Locale.ENGLISH fixes '.' as the decimal separator, so toFloat can parse
                        // the result; with a French format, "0,00" would make toFloat throw
                        // NumberFormatException.
                        val df = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                        val amount = df.format(fragment.totalBenefitValue)
                        // Rounding to two places first means a tiny total counts as empty: 0.004
                        // formats as "0.00" and gives 0.0f, while 0.01 formats as "0.01" and shows
                        // the hint and subtitle.
                        if(amount.toFloat() == 0.0f){
                            emptyBenefit.emptyBenefitView.visibility = View.VISIBLE
                            hintText.visibility = View.GONE
                            subtitleText.visibility = View.GONE
                        } else {
                            emptyBenefit.emptyBenefitView.visibility = View.GONE
                            hintText.visibility = View.VISIBLE
                            subtitleText.visibility = View.VISIBLE
                        }
                        dateSection.firstDate.text = fragment.formattedStartDate
                        dateSection.secondDate.text = fragment.formattedEndDate
                    }
                }
                // When the position is 1, the total shows the earned benefit with the expiry and end dates,
                // and the hint, subtitle and empty views are hidden. Any other value leaves the
                // section unchanged.
                1 ->{
                    fragment.binding.listSection.apply {
                        summarySection.totalText.text = fragment.viewModel.formatPrice(fragment.earnedBenefitValue.toString())
                        hintText.visibility = View.GONE
                        subtitleText.visibility = View.GONE
                        emptyBenefit.emptyBenefitView.visibility = View.GONE
                        dateSection.firstDate.text = fragment.formattedExpiryDate
                        dateSection.secondDate.text = fragment.formattedEndDate
                    }
                }
                else ->{

                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        //do nothing
    }

    /**
     * Reselecting does not rerun onTabSelected's update, so the section keeps what it last showed.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        //do nothing
    }
}
