/*
 * Shows a registered member's subscription benefits, driven by two LiveData streams from the view
 * model. onViewCreated wires the refresh and tab listeners, observes the national and voucher
 * data, and asks for a refresh. apiDataRender stores the benefit sums and formatted dates in
 * public fields, then runs the selected tab through a new RegisterTabSelectedListener.
 * voucherDataRender shows the store link and, for a coupon gift, a tappable coupon line.
 */
package ca.renlerix.retail.talratro.register_customer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.talratro.R
import ca.renlerix.retail.triangle.select.network.model.TalraTroNational
import ca.renlerix.retail.triangle.select.network.model.VoucherDto
import triangle.select.viewmodel.CouponLinkSpan
import triangle.select.viewmodel.RefreshListener
import triangle.select.viewmodel.RegisterTabSelectedListener
import triangle.select.viewmodel.StoreLinkClickListener
import triangle.select.viewmodel.TalraTroViewModel
import java.util.Calendar
import java.util.Locale

/**
 * Triangle Select screen of a registered member (subscription status "A"): the shipping and earned
 * benefit tabs with their dates, and the welcome gift's store link.
 */
class TalraTroRegisterCustomerFragment :
    BaseNavFragment<TalraTroViewModel>(TalraTroViewModel::class.java) {

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TalraTroRegisterCustomerBinding

    /** Gift product codes of the welcome gift voucher */
    val primaryGiftCardType = "PRIMARY_GIFT_CARD"
    val couponType = "COUPON"
    val secondaryGiftCardType = "SECONDARY_GIFT_CARD"

    private val shippingBenefitCode = "TSShippingReimbursementBenefitEarned"

    /**
     * Each national update overwrites these fields, and any amount that fails to parse counts as
     * 0.0.
     */
    var shippingBenefitValue = 0.0
    var totalBenefitValue = 0.0
    var earnedBenefitValue = 0.0

    var formattedStartDate = ""
    var formattedEndDate = ""
    var formattedExpiryDate = ""

    /**
     * The observers are fields, so one instance per fragment is reused. Observing with
     * viewLifecycleOwner removes them when the view is destroyed.
     */
    private val nationalObserver = Observer(::apiDataRender)
    private val voucherObserver = Observer(::voucherDataRender)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TalraTroRegisterCustomerBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refresh.setOnRefreshListener(RefreshListener(this))
        binding.listSection.tabs.addOnTabSelectedListener(RegisterTabSelectedListener(this))
        viewModel.nationalLiveData.observe(viewLifecycleOwner, nationalObserver)
        viewModel.voucherLiveData.observe(viewLifecycleOwner, voucherObserver)
        // Every view creation requests the data again.
        viewModel.refreshData()
    }

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Returns an empty string when the date does not parse. An English locale gets the ordinal
     * format and other languages the plain one; a null ordinal result also becomes empty.
     */
    private fun displayDate(date: String?): String {
        val parsed = viewModel.parseShortDate(date) ?: return ""
        return if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
            viewModel.formatOrdinalDate(parsed) ?: ""
        } else {
            viewModel.formatDate(parsed)
        }
    }

    private fun apiDataRender(national: TalraTroNational?) {
        national ?: return
        val benefits = national.benefits.orEmpty()
        // Example: benefits earning "5.00" and "2.50" under the shipping code and "10" under
        // another code give a shipping value of 7.5 and a total of 17.5.
        shippingBenefitValue = benefits.filter { it.tsBonusGrouping == shippingBenefitCode }
            .sumOf { it.tseCTMEarnedByBenefit.toDoubleOrNull() ?: 0.0 }
        totalBenefitValue = benefits.sumOf { it.tseCTMEarnedByBenefit.toDoubleOrNull() ?: 0.0 }
        earnedBenefitValue = national.tseCTMEarnedBySubscriptionPeriodDollars.toDoubleOrNull() ?: 0.0

        formattedStartDate = displayDate(national.tsSubscriptionStartDate)
        formattedEndDate = displayDate(national.tsSubscriptionEndDate)
        // Earned rewards stay usable for six months after the subscription ends.
        formattedExpiryDate = viewModel.parseShortDate(national.tsSubscriptionEndDate)?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            calendar.add(Calendar.MONTH, 6)
            // The shifted date is written as month, day and four-digit year in English digits and
            // sent back through displayDate. Calendar clamps the day, so an end date of 31 August
            // becomes the last day of February.
            displayDate(String.format(Locale.ENGLISH, "%1\$tm%1\$td%1\$tY", calendar))
        } ?: ""

        val tabs = binding.listSection.tabs
        // The current tab is handled again after the fields change. Nothing happens if no tab
        // exists at the selected position.
        tabs.getTabAt(tabs.selectedTabPosition)?.let {
            RegisterTabSelectedListener(this).onTabSelected(it)
        }
    }

    private fun voucherDataRender(voucher: VoucherDto?) {
        voucher ?: return
        // The store link appears once any voucher arrives and is not hidden again here; a null
        // voucher leaves the views unchanged.
        binding.storeLink.visibility = View.VISIBLE
        binding.storeLink.setOnClickListener(StoreLinkClickListener(this, voucher))
        // Only a COUPON gift gets the coupon line. The whole string is one clickable span, and
        // LinkMovementMethod is what lets the span receive taps.
        if (voucher.giftProduct.code == couponType) {
            val text = SpannableString(getString(R.string.talratro_register_coupon_link))
            text.setSpan(CouponLinkSpan(this), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.couponText.text = text
            binding.couponText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
