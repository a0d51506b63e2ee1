/*
 * Renders a membership benefits screen from data the view model publishes. National data drives
 * the benefit amounts, the bar chart, the date texts, the reimbursement icon and the largest-order
 * card. Subscription data drives a renewal or expiry message row. onViewCreated starts
 * fetchNational and fetchSubscription and then observes the LiveData. apiDataRender stores the
 * national response in nationalData and replays the latest subscription value, because
 * subscriptionDataRender does nothing until nationalData is set, so the two responses may arrive
 * in either order. Error LiveData switches between the error view and the scroll view, and
 * pull-to-refresh refetches only the national data.
 */
package talratro.benefits

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseNavFragment
import app.binding.BenefitsBinding
import app.binding.OrderSummaryBinding
import app.rating.RatingImageHelper
import androidx.core.content.ContextCompat
import app.viewmodel.RightAxisValueFormatter
import triangle.select.viewmodel.TalraTroViewModel
import ca.renlerix.retail.triangle.select.network.model.SubscriptionDto
import ca.renlerix.retail.triangle.select.network.model.TalraTroNational
import ca.renlerix.retail.triangle.select.network.model.VoucherDto
import ca.renlerix.retail.talratro.R
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.material.tabs.TabLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Shows the membership benefits screen from TalraTroViewModel's national, subscription and
 * voucher LiveData, and keeps the refresh spinner, the error view and the scroll content in step
 * with those results.
 */
class BenefitsFragment2 : BaseNavFragment<TalraTroViewModel>(TalraTroViewModel::class.java) {

    /**
     * Assigned in onCreateView; being lateinit, any use before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BenefitsBinding
    /**
     * The orderSummary sub-binding of the same inflated tree, so it lives and dies with binding.
     */
    private lateinit var otherLayoutBinding: OrderSummaryBinding

    @JvmField
    var nationalData: TalraTroNational? = null

    /** Total amount earned across the TS benefits */
    private var totalEarned = 0F
    /**
     * Overwritten on each non-null national render from tseCTMEarnedBySubscriptionPeriodDollars.
     */
    private var earnedAmount = 0F
    /**
     * Overwritten on each non-null national render from tsLifetimeeCTMDollars and shown,
     * currency-formatted, in the pending text.
     */
    private var pendingAmount = 0F


    /** Member since, subscription start and subscription end dates */
    private var firstDateText =""
    /**
     * Each date is formatted per locale and then passed through Html.fromHtml(...).toString(), so
     * any markup the formatter adds is stripped to plain text.
     */
    private var secondDateText =""
    private var thirdDateText =""


    /**
     * Function references to the render and error handlers; onViewCreated wraps each one in an
     * Observer for the matching LiveData.
     */
    private val benefitsObserver = ::apiDataRender
    private val subscriptionObserver = ::subscriptionDataRender
    private val voucherObserver = ::voucherResponseData
    private val voucherErrorObserver = ::isVoucherApiError
    /**
     * Handles nationalErrorLiveData, toggling the error view against the scroll content.
     */
    private val apiErrorObserver = ::isTalraTroApiError

    /** Benefit codes */
    private val ts10xBenefitCode = "TS10XBenefitEarned"
    /**
     * These codes are compared, case-sensitively, with each benefit's tsBonusGrouping to find its
     * index in the benefits list.
     */
    private val ts25xBenefitCode = "TS25XBrandBenefitEarned"
    private val shippingBenefitCode = "TSShippingReimbursementBenefitEarned"
    /**
     * Compared as a string with tseCTMEarnedByBenefit, so only the exact text "0" counts as zero
     * in that check; a value like "0.00" does not match and is caught later by the rounded total
     * check.
     */
    private val zeroCode = "0"
    /**
     * Holds the same text as shippingBenefitCode and is used by the separate shipping index search
     * near the end of apiDataRender.
     */
    private val shippingEarnedCode = "TSShippingReimbursementBenefitEarned"
    /**
     * Pattern passed to daysBetween along with LocalDate.toString() values, which use the same ISO
     * year-month-day form.
     */
    private val dateFormat = "yyyy-MM-dd"
    /**
     * VALID is compared with renewalPaymentStatus and ACTIVE with the subscription status, both
     * case-sensitively; INELIGIBLE is compared ignoring case.
     */
    private val validStatus = "VALID"
    private val activeStatus = "ACTIVE"
    private val ineligibleStatus = "INELIGIBLE"

    /**
     * Inflates the screen without attaching it to the container and stores both bindings before
     * the root view is returned, so later lifecycle calls can use them.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return BenefitsBinding.inflate(inflater,container,false).also {
            binding = it
            otherLayoutBinding = it.orderSummary
        }.root
    }

    /**
     * Detaches the data handlers and clears the refresh spinner as the view goes away. Observers
     * registered with viewLifecycleOwner are also dropped by LiveData once the view lifecycle is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.nationalLiveData?.removeObserver(Observer(benefitsObserver))
        viewModel.subscriptionLiveData?.removeObserver(Observer(subscriptionObserver))

        viewModel.voucherLiveData?.removeObserver(Observer(voucherObserver))
        viewModel.voucherErrorLiveData.removeObserver(Observer(voucherErrorObserver))

        // Clears any pull-to-refresh spinner that is still showing when the view is torn down.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetch the membership and subscription data
        viewModel.fetchNational()
        viewModel.fetchSubscription()
        // Observing after the fetch calls loses nothing, because LiveData delivers a value that is
        // already set when the observer becomes active. Calls made through ?. are skipped if that
        // LiveData is null.
        viewModel.nationalLiveData?.observe(viewLifecycleOwner, Observer(benefitsObserver))
        viewModel.nationalErrorLiveData.observe(viewLifecycleOwner, Observer(apiErrorObserver))
        viewModel.subscriptionLiveData?.observe(viewLifecycleOwner, Observer(subscriptionObserver))
        // Voucher data is only requested from apiDataRender, and only when member-since equals the
        // start date and the status is not INELIGIBLE.
        viewModel.voucherLiveData?.observe(viewLifecycleOwner, Observer(voucherObserver))
        viewModel.voucherErrorLiveData.observe(viewLifecycleOwner, Observer(voucherErrorObserver))
        // Shows the rating image with 0 until a national response arrives; apiDataRender then
        // replaces it with the count derived from the reimbursements left.
        RatingImageHelper.setRatingImage(requireContext(), binding.priceBinding.icon, 0)

        // Tab layout
        binding.chartContent.summary.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tab 0 scrolls to the rows section and tab 1 to the content section; any other
            // position does nothing. apiDataRender selects tab 0 on each render, so a render while
            // tab 1 is selected fires this and scrolls back to the rows.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        // scrollTo jumps at once with no animation, using the view's top as
                        // reported by its parent.
                        binding.scrollView.scrollTo(0, binding.rowsBinding.root.top)
                    }

                    1 -> {
                        binding.scrollView.scrollTo(0, binding.contentBinding.root.top)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The voucher card starts hidden; in this class the voucher error handler is the only
        // other code that touches it, and it also hides it.
        binding.contentBinding.card.root.gone()

        otherLayoutBinding.total.setOnClickListener(ViewDetailsClickListener(this))

        binding.rowsBinding.actionView.setOnClickListener(ManageAccountClickListener(this))

        // Opens the contact info bottom sheet on the parent fragment manager under the sheet's own
        // TAG.
        binding.legalInfoView.setOnClickListener {
            val bottomSheetFragment = ContactInfoBottomSheetFragment()
            parentFragmentManager.let { manager -> bottomSheetFragment.show(manager, ContactInfoBottomSheetFragment.TAG) }
        }

        // Navigate to shop triangle page
        binding.contentBinding.header.shopButton.setOnClickListener {
            // Navigates by destination id, so R.id.shop_brand_boost_fragment must be reachable
            // from the current destination in the nav graph.
            findNavController().navigate(R.id.shop_brand_boost_fragment)
        }

        // A refresh refetches only national data. The spinner is cleared by apiDataRender or
        // isTalraTroApiError. The message row is rebuilt from the cached subscription value
        // through apiDataRender.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.fetchNational()
        }
    }

    /**
     * Starts an ACTION_VIEW intent for the parsed URL; startActivity throws
     * ActivityNotFoundException when no app can handle it.
     */
    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    /**
     * Resolves the color through requireContext, so it may only be called while the fragment is
     * attached.
     */
    private fun getColorBlack(): Int = ContextCompat.getColor(requireContext(), R.color.black)
    /**
     * Draws three single-bar data sets on the chart. The bars sit at x 0, 1 and 2, and
     * IndexAxisValueFormatter labels those x values with the three strings in order. The third
     * argument is drawn at x 0 under shipping_earned, the first at x 1 under brand_boost_earned,
     * and the second at x 2 under brandboost_25. Callers pass (ts10, ts25, shipping), so the
     * shipping amount lands under the shipping label.
     */
    private fun showBarChart(valueXaxis1: Float, valueXaxis2: Float, valueXaxis3: Float) {
        // Define labels for the x-axis
        val labels = ArrayList(listOf(getString(R.string.shipping_earned),getString(R.string.brand_boost_earned),getString(R.string.brandboost_25)))

        // Create a list of BarEntry
        val values1 = ArrayList(listOf(BarEntry(1F, valueXaxis1)))
        // x positions fix each bar's place and label, not the order of the sets in dataSets.
        val values2 = ArrayList(listOf(BarEntry(2F, valueXaxis2)))
        val values3 = ArrayList(listOf(BarEntry(0F, valueXaxis3)))
        // The sets are added as set3, set2, set1, which is x order 0, 1, 2.
        val dataSets: MutableList<IBarDataSet> = ArrayList()
        // Create a BarDataSet
        val set1 = BarDataSet(values1, "")
        // Bar colors by x position: x 1 green, x 2 yellow, x 0 colorPrimary.
        set1.color = resources.getColor(R.color.bar_green)
        val set2 = BarDataSet(values2, "")
        set2.color = resources.getColor(R.color.bar_yellow)
        val set3 = BarDataSet(values3, "")
        set3.color = resources.getColor(R.color.colorPrimary)
        dataSets.add(set3)
        dataSets.add(set2)
        dataSets.add(set1)
        // Values are not drawn on any bar, so the right-axis labels and grid are the only scale
        // shown.
        set1.setDrawValues(false)
        set2.setDrawValues(false)
        set3.setDrawValues(false)

        val chart = binding.chartContent.chart

        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.description.isEnabled = false
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = getColorBlack()
        xAxis.setDrawLabels(true)
        xAxis.textColor = resources.getColor(R.color.text_title)
        // A granularity of 1 keeps x labels on whole numbers, so the formatter only sees indices
        // 0, 1 and 2 and never half steps.
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true


        val leftAxis = chart.axisLeft
        // The left axis is hidden, but its minimum of 0 still anchors the bars at zero.
        leftAxis.isEnabled = false
        leftAxis.axisMinimum = 0f

        val rightAxis = chart.axisRight
        // Right-axis labels are drawn inside the chart area, and a granularity of 1 keeps the
        // label step at 1 or more.
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        rightAxis.setDrawGridLines(false) // horizontal grid lines
        rightAxis.axisMinimum = 0f
        rightAxis.textColor = resources.getColor(R.color.text_title)
        rightAxis.granularity = 1f

        // custom label format
        rightAxis.valueFormatter = RightAxisValueFormatter()
        // Asks for about five labels, formatted by RightAxisValueFormatter.
        rightAxis.labelCount = 5
        rightAxis.axisLineColor = getColorBlack()

        val vl = chart.xAxis
        // Maps each x value to labels at that index, so the labels list must keep the same order
        // as the bar x positions.
        vl.valueFormatter = IndexAxisValueFormatter(labels)


        // create a data object with the data sets
        val data = BarData(dataSets)
        // Recomputes each set's bounds before the shared totals are refreshed by notifyDataChanged
        // below.
        for (set in data.dataSets) {
            set.calcMinMax()
        }
        // Width is in x units; with bars 1 apart, a width of 0.55 leaves a gap of 0.45 between
        // neighbours.
        data.setBarWidth(0.55f) // Adjust the width as needed
        data.notifyDataChanged()

        chart.data = data
        chart.legend.isEnabled = false


        chart.xAxis.setDrawGridLines(false) // vertical grid lines
        chart.axisLeft.setDrawGridLines(false)

        // Only the right axis draws horizontal grid lines, dashed with 25-unit lines, 18-unit
        // spaces and a phase of 10.
        chart.axisRight.setDrawGridLines(true) // horizontal grid lines
        chart.axisRight.gridColor = getColorBlack()
        chart.axisRight.enableGridDashedLine(25f, 18f, 10f)

        // disable touch events for the chart
        chart.setTouchEnabled(false)

        // disable pinch-zoom for the chart
        chart.setPinchZoom(false)

        // disable double tap to zoom for the chart
        chart.isDoubleTapToZoomEnabled = false

        chart.legend.isWordWrapEnabled = true

        // extra offsets around the chart
        chart.setExtraLeftOffset(0f)

        chart.setExtraTopOffset(0f)

        chart.setExtraRightOffset(0f)

        // The next call replaces this value; the final bottom offset is 40 minus the chart's
        // minOffset, for example 25 when minOffset is 15.
        chart.setExtraBottomOffset(5f)

        chart.setExtraBottomOffset(40f - chart.minOffset)
    }
    /**
     * Turns the message row into a warning: the subtitle always becomes renews_on_message whatever
     * msg is, and a yellow icon and warning background are shown. The update_payment_method text
     * inside msg is colored and bolded. setSpan rejects a negative start, so msg is expected to
     * contain that text.
     */
    private fun showMessage(msg: String) {
        binding.rowsBinding.subtitleView.text = (getString(R.string.renews_on_message))
        binding.rowsBinding.iconView.setImageResource(R.drawable.ic_warning_yellow)
        binding.rowsBinding.leftContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.warning_background))
        val spannable = SpannableString(msg)
        val begin = msg.indexOf(getString(R.string.update_payment_method))
        // begin and end bound the first occurrence of update_payment_method; for a phrase of 12
        // characters at index 30 the span covers 30 to 42.
        val end = begin + getString(R.string.update_payment_method).length
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.link_text)), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), begin, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.rowsBinding.badgeView.text = spannable
        // Let links in the text respond to taps
        binding.rowsBinding.badgeView.movementMethod = LinkMovementMethod.getInstance()
        binding.rowsBinding.badgeView.highlightColor = Color.TRANSPARENT // To prevent color effect on click
        binding.rowsBinding.leftContainer.visible()
    }
    /**
     * Chooses the message row from the subscription response and the cached national end date. A
     * null response or null nationalData changes nothing. Example with the end date 20 days away:
     * the reminder date, end minus 30 days, was 10 days ago; the protect date, end minus 7 days,
     * is 13 days ahead; an active auto-renewal then skips the payment warning and shows the expiry
     * reminder.
     */
    private fun subscriptionDataRender(response: SubscriptionDto?) {
        if (response != null) {
            // Show message for Subscription responses
            if (nationalData != null) {
                binding.rowsBinding.leftContainer.visible()
                // All three dates come from the same end date; the last one subtracts 0 days and
                // is the end date itself.
                val showReminderOn = TalraTroViewModel.parseDate(nationalData?.tsSubscriptionEndDate).minusDays(30)
                val showProtectingMsgOn = TalraTroViewModel.parseDate(nationalData?.tsSubscriptionEndDate).minusDays(7)
                val showSMpaymentFailureOn = TalraTroViewModel.parseDate(nationalData?.tsSubscriptionEndDate).minusDays(0)
                // Today's ISO date string, compared with the end date by daysBetween using
                // dateFormat.
                val startDateString = LocalDate.now().toString()
                val endDateString = showSMpaymentFailureOn.toString()
                val daysInBetween = TalraTroViewModel.daysBetween(dateFormat, startDateString, endDateString)
                // Applies only when auto renewal is on and the status is exactly ACTIVE; a null
                // status fails equals and falls to the else branch.
                if (response.isAutoRenewal() && response.status.equals(activeStatus)) {  // Auto renewal on
                    binding.rowsBinding.subtitleView.text = getString(R.string.membership_auto_renewal_on)
                    // Payment failure within the last 7 days
                    if (response.renewalPaymentStatus != validStatus && showProtectingMsgOn.isBefore(LocalDate.now()) && daysInBetween < 8) {
                        // Requires a renewalPaymentStatus other than VALID, which includes null, a
                        // protect date already past, and daysInBetween under 8.
                        val msg = getString(R.string.payment_method_needs_update)
                        showMessage(msg)
                    } else if (showReminderOn.isBefore(LocalDate.now()) && daysInBetween <= 30) { // Membership expiring within 30 days
                        // English locales get an ordinal date and others a plain one; the date is
                        // wrapped in <b> and rendered through Html.fromHtml.
                        var msg = ""
                        if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                            msg = getString(R.string.membership_expires).plus("<b> ").plus(viewModel.formatOrdinalDate(viewModel.parseShortDate(nationalData?.tsSubscriptionEndDate))).plus("</b>")
                        } else {
                            msg = getString(R.string.membership_expires).plus("<b> ").plus(viewModel.formatDate(viewModel.parseShortDate(nationalData?.tsSubscriptionEndDate))).plus("</b>")
                        }
                        binding.rowsBinding.iconView.setImageResource(R.drawable.ic_warning)
                        binding.rowsBinding.leftContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.light_grey_sm))
                        binding.rowsBinding.badgeView.text = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY)
                        binding.rowsBinding.leftContainer.visible()
                    } else {
                        // Hide the message view
                        binding.rowsBinding.leftContainer.gone()
                    }

                } else {     // Auto renewal off or membership not active
                    // ZonedDateTime.ofInstant needs a non-null instant, so this branch needs an
                    // end date that parseShortDate can read.
                    val membershipExpiresOn = viewModel.parseShortDate(nationalData?.tsSubscriptionEndDate)
                    val instant = membershipExpiresOn?.toInstant()
                    val zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
                    // A moment 23 hours before the end instant: an end at local midnight gives
                    // 01:00 on the previous day.
                    val minusHours = zonedDateTime.minus(23, ChronoUnit.HOURS)
                    // The ended message needs auto renewal on, a status other than ACTIVE,
                    // paymentFailure exactly true (null counts as false), and that moment already
                    // past.
                    if (response.isAutoRenewal() && (!response.status.equals(activeStatus)) && response.paymentFailure == true && minusHours.isBefore(ZonedDateTime.now())) {
                        val msg = getString(R.string.selection_pro_ended_string)
                        showMessage(msg)
                    } else if (showReminderOn.isBefore(LocalDate.now())) {
                        val msg = getString(R.string.selection_pro_ended)
                        showMessage(msg)
                    } else {
                        // Hide the message view
                        binding.rowsBinding.leftContainer.gone()
                    }
                }
            }
        }
    }
    /**
     * Renders one national response. The spinner stops and tab 0 is selected even for null, but a
     * null response leaves all earlier content in place. When member-since equals the start date,
     * the benefitsRow layout is used and the summary row is hidden; otherwise subRowA and subRowB
     * are used and the summary row is shown. Both branches find the three benefit indices, decide
     * between the empty state and the bar chart, set the per-benefit amounts and the total, and
     * then set the shared date, pending, reimbursement and order fields.
     */
    private fun apiDataRender(response: TalraTroNational?) {
        binding.refreshLayout.isRefreshing = false
        // Select the first tab
        val tab = binding.chartContent.summary.tabLayout.getTabAt(0)
        tab?.select()
        if (response != null) {

            // purchaseAmount is used without a null check below, and an empty value is shown as a
            // formatted "0".
            val purchaseAmount = response.tsLargestPurchaseAllBanners
            val ctrShippingReimbursementsLeft = response.tsCTRShippingReimbursementsLeft
            val startDate = response.tsSubscriptionStartDate
            val benefits= response.benefits
            val membershipSince: String? = response.tsMemberSince
            val endDate = response.tsSubscriptionEndDate
            // nationalData must be set before the replay on the next line; otherwise
            // subscriptionDataRender would return without doing anything.
            nationalData = response
            // A subscription that answered first is shown now.
            subscriptionDataRender(viewModel.subscriptionLiveData?.value)

            // B Section
            val motRegionDate = if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                getString(R.string.member_since_new).plus("<b> ").plus(viewModel.formatOrdinalDate(viewModel.parseShortDate(membershipSince))).plus("</b>")
            } else {
                getString(R.string.member_since_new).plus("<b> ").plus(viewModel.formatDate(viewModel.parseShortDate(membershipSince))).plus("</b>")
            }
            binding.memberSinceBinding.memberSinceText.text = Html.fromHtml(motRegionDate, Html.FROM_HTML_MODE_LEGACY)

            // Plain string equality, so two null dates also count as equal and take this branch.
            if (membershipSince == startDate) {
                binding.chartContent.summary.row.gone()
                /** Get Benefit Codes*/
                // TS 10 Bx earned benefit code
                val ts10BenefitIds = benefits?.let { group ->
                    if (group.isNotEmpty()) {
                        // Keeps the last match, since the loop never stops early: groupings [ts10,
                        // shipping, ts10] give 2. A null list, an empty list or no match gives -1.
                        var ts10BxIndex = -1
                        for (i in group.indices) {
                            if (group[i].tsBonusGrouping.equals(ts10xBenefitCode)) {
                                ts10BxIndex = i
                            }
                        }
                        ts10BxIndex
                    } else {
                        -1
                    }
                } ?: -1

                // TS 25 Bx earned benefit code
                val ts25BenefitIds = benefits?.let { group ->
                    if (group.isNotEmpty()) {
                        var ts25BxIndex = -1
                        for (i in group.indices) {
                            if (group.get(i).tsBonusGrouping.equals(ts25xBenefitCode)) {
                                ts25BxIndex = i
                            }
                        }
                        ts25BxIndex
                    } else {
                        -1
                    }
                } ?: -1

                // Shipping earned benefit code
                val shippingBenefitIds = benefits?.let { group ->
                    if (group.isNotEmpty()) {
                        var shippingReimbursementIndex = -1
                        for (i in group.indices) {
                            if (group.get(i).tsBonusGrouping.equals(shippingBenefitCode)) {
                                shippingReimbursementIndex = i
                            }
                        }
                        shippingReimbursementIndex
                    } else {
                        -1
                    }
                } ?: -1

                // The empty state shows when any of the three codes is missing or all three
                // amounts are exactly "0"; otherwise the chart is drawn.
                if (!benefits.isNullOrEmpty()) {
                    if (ts10BenefitIds>=0 && ts25BenefitIds>=0 &&  shippingBenefitIds>=0) {
                        if (benefits.get(ts25BenefitIds)?.tseCTMEarnedByBenefit.equals(zeroCode)
                                &&  benefits.get(ts10BenefitIds)?.tseCTMEarnedByBenefit.equals(zeroCode)
                                &&  benefits.get(shippingBenefitIds)?.tseCTMEarnedByBenefit.equals(zeroCode)) {
                            binding.chartContent.emptyState.root.visible()
                            binding.chartContent.benefitsRow.gone()
                        } else {
                            binding.chartContent.emptyState.root.gone()
                            binding.chartContent.benefitsRow.visible()
                            val ts10BenefitCodes = benefits.get(ts10BenefitIds)
                            val ts25BenefitCodes = benefits.get(ts25BenefitIds)
                            val shippingBenefitCodes = benefits.get(shippingBenefitIds)
                            // A null amount becomes 0; a non-numeric string makes toFloat throw
                            // NumberFormatException.
                            showBarChart(ts10BenefitCodes?.tseCTMEarnedByBenefit?.toFloat() ?: 0F, ts25BenefitCodes?.tseCTMEarnedByBenefit?.toFloat() ?: 0F, shippingBenefitCodes?.tseCTMEarnedByBenefit?.toFloat() ?: 0F)
                        }
                    } else {
                        binding.chartContent.emptyState.root.visible()
                        binding.chartContent.benefitsRow.gone()
                    }
                } else {
                    binding.chartContent.emptyState.root.visible()
                    binding.chartContent.benefitsRow.gone()
                }
                // Separate amount for "TS10XBenefitEarned"
                if (!benefits.isNullOrEmpty()) {
                    // Set whenever the ts10 code exists, even if the others are missing; when it
                    // is absent, the view keeps its previous text.
                    if (ts10BenefitIds >= 0) {
                        val benefitCodes10x = benefits.get(ts10BenefitIds)

                        binding.chartContent.firstBenefitValue.text = viewModel.formatCurrency(benefitCodes10x?.tseCTMEarnedByBenefit)
                    }
                }

                // Set total value for "TS10XBenefitEarned", "TS25XBrandBenefitEarned" and "TSShippingReimbursementBenefitEarned"
                if (!benefits.isNullOrEmpty()) {
                    if (ts10BenefitIds >= 0 && ts25BenefitIds >= 0 && shippingBenefitIds >= 0) {
                        val ts10BenefitCodes = benefits.get(ts10BenefitIds)
                        val ts25BenefitCodes = benefits.get(ts25BenefitIds)
                        val shippingBenefitCodes = benefits.get(shippingBenefitIds)
                        // Updated only when all three codes exist; otherwise totalEarned keeps the
                        // value from the previous render, since it is a field. Example: "5" +
                        // "2.5" + "0" gives 7.5.
                        totalEarned = (ts10BenefitCodes?.tseCTMEarnedByBenefit?.toFloat() ?: 0f) + (ts25BenefitCodes?.tseCTMEarnedByBenefit?.toFloat()
                                ?: 0f) + (shippingBenefitCodes?.tseCTMEarnedByBenefit?.toFloat() ?: 0f)
                    }
                }

                // Separate amount for "TS25XBrandBenefitEarned"
                if (!benefits.isNullOrEmpty()) {
                    if (ts25BenefitIds >= 0) {
                        val benefitCodes25x = benefits.get(ts25BenefitIds)
                        binding.chartContent.secondBenefitValue.text = viewModel.formatCurrency(benefitCodes25x?.tseCTMEarnedByBenefit)
                    }
                }
                // Separate amount for "TSShippingReimbursementBenefitEarned"
                if (!benefits.isNullOrEmpty()) {
                    if (shippingBenefitIds >= 0) {
                        val shippingBenefitCodes= benefits.get(shippingBenefitIds)
                        binding.chartContent.thirdBenefitValue.text =  viewModel.formatCurrency(shippingBenefitCodes?.tseCTMEarnedByBenefit)
                    }
                }

                // Rounds the total to two decimals with English symbols, so the separator is "."
                // and toFloat can read it back. 0.004 becomes "0.00" and shows the empty state,
                // while 0.006 becomes "0.01".
                var symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                val df = DecimalFormat("0.00", symbols)
                val formattedValueString = df.format(totalEarned)
                val formattedValue = formattedValueString.toFloat()

                // Runs after the earlier check and overrides it: amounts "0.00", "0", "0" pass the
                // string test and draw the chart, but total to 0 and show the empty state here.
                if (formattedValue == 0F) {
                    binding.chartContent.emptyState.root.visible()
                    binding.chartContent.benefitsRow.gone()
                } else {
                    binding.chartContent.emptyState.root.gone()
                    binding.chartContent.benefitsRow.visible()
                }
                // Case-insensitive comparison; a null status is not equal to INELIGIBLE, so it
                // still fetches vouchers.
                if (!response.tsSubscriptionStatus.equals(ineligibleStatus, true)) {
                    viewModel.fetchVoucher()
                }
            } else {
                // C1 Brand boost Earned and Reimbursement Section
                /** Get Benefit Codes*/
                // TS 10 Bx earned benefit code
                val ts10BenefitIds = benefits?.let { group ->
                    if (group.isNotEmpty()) {
                        var ts10BxIndex = -1
                        for(i in group.indices) {
                            if(group.get(i).tsBonusGrouping.equals(ts10xBenefitCode)) {
                                ts10BxIndex = i
                            }
                        }
                        ts10BxIndex
                    } else {
                        -1
                    }
                } ?: -1

                // TS 25 Bx earned benefit code
                val ts25BenefitIds = benefits?.let { group ->
                    if (group.isNotEmpty()) {
                        var ts25BxIndex = -1
                        for (i in group.indices) {
                            if (group[i].tsBonusGrouping.equals(ts25xBenefitCode)) {
                                ts25BxIndex = i
                            }
                        }
                        ts25BxIndex
                    } else {
                        -1
                    }
                } ?: -1

                // Shipping earned benefit code
                val shippingBenefitIds = benefits?.let { group ->
                    if (group.isNotEmpty()) {
                        var shippingReimbursementIndex = -1
                        for (i in group.indices) {
                            if (group[i].tsBonusGrouping.equals(shippingBenefitCode)) {
                                shippingReimbursementIndex = i
                            }
                        }
                        shippingReimbursementIndex
                    } else {
                        -1
                    }
                } ?: -1

                // Same empty-state rules as the other branch, but they toggle subRowA and subRowB
                // together instead of benefitsRow.
                if (!benefits.isNullOrEmpty()) {
                    if (ts10BenefitIds>=0 && ts25BenefitIds>=0 &&  shippingBenefitIds>=0) {
                        if (benefits.get(ts25BenefitIds)?.tseCTMEarnedByBenefit.equals(zeroCode)
                                &&  benefits.get(ts10BenefitIds)?.tseCTMEarnedByBenefit.equals(zeroCode)
                                &&  benefits.get(shippingBenefitIds)?.tseCTMEarnedByBenefit.equals(zeroCode)) {
                            binding.chartContent.emptyState.root.visible()
                            binding.chartContent.subRowA.gone()
                            binding.chartContent.subRowB.gone()
                        } else {
                            binding.chartContent.emptyState.root.gone()
                            binding.chartContent.subRowA.visible()
                            binding.chartContent.subRowB.visible()
                            val ts10BenefitCodes = benefits.get(ts10BenefitIds)
                            val ts25BenefitCodes = benefits.get(ts25BenefitIds)
                            val shippingBenefitCodes= benefits.get(shippingBenefitIds)
                            showBarChart(ts10BenefitCodes?.tseCTMEarnedByBenefit?.toFloat() ?: 0F, ts25BenefitCodes?.tseCTMEarnedByBenefit?.toFloat() ?: 0F, shippingBenefitCodes?.tseCTMEarnedByBenefit?.toFloat()?: 0F)
                        }
                    } else {
                        binding.chartContent.emptyState.root.visible()
                        binding.chartContent.subRowA.gone()
                        binding.chartContent.subRowB.gone()
                    }
                } else {
                    binding.chartContent.emptyState.root.visible()
                    binding.chartContent.subRowA.gone()
                    binding.chartContent.subRowB.gone()
                }

                if (!benefits.isNullOrEmpty()) {
                    if (ts10BenefitIds>=0) {
                        val benefitCodes10x = benefits.get(ts10BenefitIds)
                        binding.chartContent.firstBenefitValue.text = viewModel.formatCurrency(benefitCodes10x?.tseCTMEarnedByBenefit)
                    }
                }

                // Set total value for "TS10XBenefitEarned", "TS25XBrandBenefitEarned" and "TSShippingReimbursementBenefitEarned"
                if (!benefits.isNullOrEmpty()) {
                    if (ts10BenefitIds >= 0 && ts25BenefitIds >= 0 && shippingBenefitIds >= 0) {
                        val ts10BenefitCodes = benefits.get(ts10BenefitIds)
                        val ts25BenefitCodes = benefits.get(ts25BenefitIds)
                        val shippingBenefitCodes = benefits.get(shippingBenefitIds)
                        // As in the other branch, the total changes only when all three codes
                        // exist.
                        totalEarned = (ts10BenefitCodes?.tseCTMEarnedByBenefit?.toFloat() ?: 0f) + (ts25BenefitCodes?.tseCTMEarnedByBenefit?.toFloat()
                                ?: 0f) + (shippingBenefitCodes?.tseCTMEarnedByBenefit?.toFloat() ?: 0f)
                    }
                }

                // C1 Section
                if (!benefits.isNullOrEmpty()) {
                    if (ts25BenefitIds >= 0) {
                        val benefitCodes25x = benefits.get(ts25BenefitIds)
                        binding.chartContent.secondBenefitValue.text = viewModel.formatCurrency(benefitCodes25x?.tseCTMEarnedByBenefit)
                    }
                }

                // C1 Section
                if (!benefits.isNullOrEmpty()) {
                    if (shippingBenefitIds >= 0) {
                        val shippingBenefitCodes= benefits.get(shippingBenefitIds)
                        binding.chartContent.thirdBenefitValue.text =  viewModel.formatCurrency(shippingBenefitCodes?.tseCTMEarnedByBenefit)
                    }
                }
                var symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                val df = DecimalFormat("0.00", symbols)
                val formattedValueString = df.format(totalEarned)
                val formattedValue = formattedValueString.toFloat()
                // The rounded total check overrides the earlier string check, as in the other
                // branch.
                if (formattedValue == 0F) {
                    binding.chartContent.emptyState.root.visible()
                    binding.chartContent.subRowA.gone()
                    binding.chartContent.subRowB.gone()
                } else {
                    binding.chartContent.emptyState.root.gone()
                    binding.chartContent.subRowA.visible()
                    binding.chartContent.subRowB.visible()
                }
                // Shown only on this path; the other path hides the summary row.
                binding.chartContent.summary.row.visible()
            }


            // D Section
            firstDateText = if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                viewModel.formatOrdinalDate(viewModel.parseShortDate(membershipSince)).toString()
            } else {
                viewModel.formatDate(viewModel.parseShortDate(membershipSince))
            }
            firstDateText = Html.fromHtml(firstDateText, Html.FROM_HTML_MODE_LEGACY).toString()
            secondDateText = if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                viewModel.formatOrdinalDate(viewModel.parseShortDate(startDate)).toString()
            } else {
                viewModel.formatDate(viewModel.parseShortDate(startDate))
            }
            secondDateText = Html.fromHtml(secondDateText, Html.FROM_HTML_MODE_LEGACY).toString()
            thirdDateText = if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                viewModel.formatOrdinalDate(viewModel.parseShortDate(endDate)).toString()
            } else {
                viewModel.formatDate(viewModel.parseShortDate(endDate))
            }
            thirdDateText = Html.fromHtml(thirdDateText, Html.FROM_HTML_MODE_LEGACY).toString()

            // The summary's first text gets the start date and its second text the end date.
            binding.chartContent.summary.firstText.text = secondDateText
            binding.chartContent.summary.secondText.text = thirdDateText
            binding.chartContent.summary.secondText.text = thirdDateText
            val titleString = if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                viewModel.formatOrdinalDate(viewModel.parseShortDate(endDate)).toString()
            } else {
                viewModel.formatDate(viewModel.parseShortDate(endDate))
            }
            // The title row also shows the end date, formatted the same way.
            binding.rowsBinding.titleView.text = (titleString)

            // toFloat on these strings throws NumberFormatException if the response value is not
            // numeric.
            earnedAmount = response.tseCTMEarnedBySubscriptionPeriodDollars.toFloat()

            pendingAmount =  response.tsLifetimeeCTMDollars.toFloat()

            // E section
            binding.chartContent.pending.pendingText.text = viewModel.formatCurrency(pendingAmount.toString())

            // Separate amount for "TSShippingReimbursementBenefitEarned"
            var shippingEarnedMatchedIndex = -1
            // Finds the last index whose grouping equals shippingEarnedCode, or -1 when none
            // matches.
            if (!benefits.isNullOrEmpty()) {
                // Find the index of the shipping reimbursement benefit
                for (i in benefits.indices) {
                    if (benefits[i].tsBonusGrouping.equals(shippingEarnedCode)) {
                        shippingEarnedMatchedIndex = i

                    }
                }
            }
            if (!benefits.isNullOrEmpty() && shippingEarnedMatchedIndex >= 0) {
                val ctrBenefitsPendingDollars = benefits[shippingEarnedMatchedIndex]
                viewModel.formatCurrency(ctrBenefitsPendingDollars?.tseCTMEarnedByBenefit)!!
            }


            // F section
            // Construct the display string by combining texts using HTML tags
            val text = getString(R.string.people_saved_order).plus(ctrShippingReimbursementsLeft).plus(getString(R.string.remaining_reimbursements))
            binding.priceBinding.label.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

            // Update number of ctr shipping reimbursement display in dotdc icon
            val remainingReimbursement = 5 - ctrShippingReimbursementsLeft.toInt()
            // The icon gets 5 minus the reimbursements left: 2 left gives 3 and 0 left gives 5.
            RatingImageHelper.setRatingImage(requireContext(), binding.priceBinding.icon, remainingReimbursement)

        // Get largest order data
            val orderData = if(purchaseAmount.isNotEmpty()) {
                viewModel.formatCurrency(purchaseAmount).toString()
            } else {
                viewModel.formatCurrency("0").toString()
            }
            // Shows the largest purchase across banners, formatted as currency.
            otherLayoutBinding.title.text = orderData

        // Subscription end date
            val membersinceData = if (Locale.getDefault().language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                viewModel.formatOrdinalDate(viewModel.parseShortDate(endDate)).toString()
            } else {
                viewModel.formatDate(viewModel.parseShortDate(endDate))
            }
            otherLayoutBinding.subtitle.text = (membersinceData)

        }
    }

    /**
     * Stops the spinner in both cases. An error shows infoView and hides the scroll content;
     * success hides infoView and shows the scroll view. The list view is hidden either way.
     */
    private fun isTalraTroApiError(isError: Boolean) {
        binding.refreshLayout.isRefreshing = false
        if (isError) {
            // Show the error view
            binding.infoView.visible()
            binding.listView.root.gone()
            binding.scrollView.gone()
        } else {
            // Show the content
            binding.infoView.gone()
            binding.listView.root.gone()
            binding.scrollView.visible()
        }
    }
    /**
     * Only reacts to true by hiding the voucher card; false leaves the card as it is.
     */
    private fun isVoucherApiError(isError: Boolean) {
        if (isError) {
            binding.contentBinding.card.root.gone()
        }
    }
    private fun voucherResponseData(voucherResponse: VoucherDto?) {
        // Voucher data is not shown on this screen
    }
}
