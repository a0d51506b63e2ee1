/*
 * Fills an annual top-up screen from a TalraTroNational parcel read from the fragment arguments.
 * onCreateView inflates the binding and stores it, and onViewCreated then reads the parcel and
 * fills every view in one pass. That pass loads the banner icon, formats the header amount and
 * date, fills the footer amount, date and banner label, and wires two click listeners. The date
 * text depends on the device language: English gets a month abbreviation with an ordinal day, and
 * other languages get a plain day, month and year. formatCurrency and setPaymentVisibility are
 * helpers that this pass calls.
 */
package ca.renlerix.retail.talratro.annual_top_up

import annualtopup.AnnualTopUpViewModel
import annualtopup.BackClickListener
import annualtopup.ContinueClickListener
import app.ui.base.BaseNavFragment
import databinding.LayoutAnnualTopupFragmentBinding
import app.util.date.DateFormatUtils
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.renlerix.retail.triangle.select.network.model.TalraTroNational
import ca.renlerix.retail.talratro.R
import com.squareup.picasso.Picasso
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import transform.PicassoTransform

/**
 * Screen that shows the annual top-up summary for the TalraTroNational passed in the
 * fragment arguments: the largest purchase amount, the subscription end date, the largest purchase
 * date, and a banner-specific footer.
 */
class AnnualTopUpFragment : BaseNavFragment<AnnualTopUpViewModel>(AnnualTopUpViewModel::class.java) {
    /**
     * Assigned only inside onViewCreated, so reading it before the arguments are unpacked throws
     * UninitializedPropertyAccessException.
     */
    lateinit var talraTroNational: TalraTroNational
    /**
     * Built once, when the fragment is constructed, from the default locale at that moment, and
     * shared by every formatCurrency call.
     */
    val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    /**
     * The cast assumes the currency instance is a DecimalFormat; the symbols object is kept so
     * formatCurrency can change it and put it back.
     */
    val currencySymbols = (currencyFormat as DecimalFormat).decimalFormatSymbols


    /**
     * Set in onCreateView, which runs before onViewCreated, so every binding access below finds it
     * assigned.
     */
    lateinit var binding: LayoutAnnualTopupFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutAnnualTopupFragmentBinding.inflate(inflater, container, false).apply {
            // Keeps the inflated binding so later methods can reach the header, footer and body
            // sub-bindings.
            binding = this
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The benefit must arrive under the "talraTroBenefit" key. Every later step
            // reads talraTroNational.
            talraTroNational = it.getParcelable("talraTroBenefit")!!
        }
        // The toolbar title is fixed text and does not depend on the benefit data.
        binding.toolbar.title = getString(R.string.im_heading_title_text)

        // The subscription end date feeds the header body text; the two purchase fields feed the
        // header amount and the footer date.
        val eligiblePurchaseDate = talraTroNational.tsSubscriptionEndDate
        val largestPurchaseAmountAllBanners = talraTroNational.tsLargestPurchaseAllBanners
        val largestPurchaseAmountAllBannersDate = talraTroNational.tsLargestPurchaseAllBannersDate

        val largestPurchaseBanner = talraTroNational.tsLargestPuchaseBanner

        // Both icons load the same drawable, chosen from the banner code, and use it as the
        // placeholder too; noFade skips Picasso's fade-in when the image is set.
        val primaryIcon = Picasso.get()
            .load(DateFormatUtils.getCardIconRes(largestPurchaseBanner))
        primaryIcon.placeholder(DateFormatUtils.getCardIconRes(largestPurchaseBanner))
        primaryIcon.noFade()
        primaryIcon.transform(PicassoTransform())
        primaryIcon.into(binding.footerBinding.primaryIcon)

        val secondaryIcon = Picasso.get()
            .load(DateFormatUtils.getCardIconRes(largestPurchaseBanner))
        secondaryIcon.placeholder(DateFormatUtils.getCardIconRes(largestPurchaseBanner))
        secondaryIcon.noFade()
        secondaryIcon.transform(PicassoTransform())
        secondaryIcon.into(binding.footerBinding.secondaryIcon)


        // A null or empty banner code and the PHL, CTPF and CTP codes (any case) show the primary
        // icon; every other code shows the secondary icon.
        if (largestPurchaseBanner != null && !TextUtils.isEmpty(largestPurchaseBanner)) {
            when {
                largestPurchaseBanner.equals("PHL", ignoreCase = true) -> {
                    setPaymentVisibility(true)
                }
                largestPurchaseBanner.equals("CTPF", ignoreCase = true) -> {
                    setPaymentVisibility(true)
                }
                largestPurchaseBanner.equals("CTP", ignoreCase = true) -> {
                    setPaymentVisibility(true)
                }
                else -> {
                    setPaymentVisibility(false)
                }
            }
        } else {
            setPaymentVisibility(true)
        }

        // The header shows the largest purchase across all banners as currency, for example "250"
        // becomes "$250.00".
        binding.headerBinding.heading.text = formatCurrency(largestPurchaseAmountAllBanners)


        val language: String = Locale.getDefault().language
        var eligibleDate: String
        if (language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
            // Input dates are eight digits, month, day, year; if parsing fails the exception is
            // swallowed and formattedDate stays null.
            val inputFormatter: DateFormat = SimpleDateFormat("MMddyyyy")
            var formattedDate: Date? = null
            try {
                formattedDate = inputFormatter.parse(eligiblePurchaseDate)
            } catch (e: Exception) {
            }
            var newFormat: String
            try {
                val cal = Calendar.getInstance()
                // With a null date this assignment throws, and the outer catch turns the result
                // into an empty string.
                cal.time = formattedDate
                val day = cal[Calendar.DATE]
                // Days 11 to 18 always take "th", so 11, 12 and 13 avoid the last-digit rule; for
                // example day 12 gives "th" while day 22 gives 22 % 10 = 2 and so "nd".
                newFormat = if (day in 11..18) {
                    SimpleDateFormat(
                        "MMM. d'th', yyyy", Locale.ENGLISH
                    ).format(formattedDate)
                } else {
                    // The last digit picks the suffix: day 1 or 31 gives "st", day 3 or 23 gives
                    // "rd", and digits 0 and 4 to 9 give "th".
                    when (day % 10) {
                        1 -> {
                            SimpleDateFormat(
                                "MMM. d'st', yyyy", Locale.ENGLISH
                            ).format(formattedDate)
                        }
                        2 -> {
                            SimpleDateFormat(
                                "MMM. d'nd', yyyy", Locale.ENGLISH
                            ).format(formattedDate)
                        }
                        3 -> {
                            SimpleDateFormat(
                                "MMM. d'rd', yyyy", Locale.ENGLISH
                            ).format(formattedDate)
                        }
                        else -> {
                            SimpleDateFormat(
                                "MMM. d'th', yyyy", Locale.ENGLISH
                            ).format(formattedDate)
                        }
                    }
                }
            } catch (exception: Exception) {
                newFormat = ""
            }
            // The quoted suffix is literal text in the pattern, so the output reads like "Mar.
            // 22nd, " followed by the year.
            eligibleDate = java.lang.String.valueOf(newFormat)
        } else {
            val inputFormatter: DateFormat = SimpleDateFormat("MMddyyyy")
            var formattedDate: Date? = null
            try {
                formattedDate = inputFormatter.parse(eligiblePurchaseDate)
            } catch (e: Exception) {
            }
            // Other languages get no ordinal suffix; the month abbreviation follows the default
            // locale.
            val newFormat: DateFormat = SimpleDateFormat("d MMM yyyy")
            var finalDate: String
            run {
                try {
                    finalDate = newFormat.format(formattedDate)
                    eligibleDate = finalDate

                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failed parse or format leaves the header body empty instead of stopping
                    // the screen.
                    eligibleDate = ""
                }
            }
        }
        // The date string is passed through the HTML parser before display, using legacy spacing
        // mode.
        binding.headerBinding.body.text = Html.fromHtml(eligibleDate, Html.FROM_HTML_MODE_LEGACY)


        // The footer payment date is written only when the source string is non-empty; otherwise
        // the view keeps its layout text.
        if (largestPurchaseAmountAllBannersDate!!.isNotEmpty()) {
            val language: String = Locale.getDefault().language
            var purchaseDate = ""
            if (language.equals(Locale.ENGLISH.language, ignoreCase = true)) {
                // view model is fetched twice, the results are not used
                viewModel
                viewModel
                // Same parsing and ordinal rules as the header date, applied here to the
                // largest-purchase date.
                val inputFormatter: DateFormat = SimpleDateFormat("MMddyyyy")
                var formattedDate: Date? = null
                try {
                    formattedDate = inputFormatter.parse(largestPurchaseAmountAllBannersDate)
                } catch (e: Exception) {
                }
                try {
                    val cal = Calendar.getInstance()
                    cal.time = formattedDate
                    val day = cal[Calendar.DATE]
                    purchaseDate = if (day in 11..18) {
                        SimpleDateFormat(
                            "MMM. d'th', yyyy", Locale.ENGLISH
                        ).format(formattedDate)
                    } else {
                        when (day % 10) {
                            1 -> {
                                SimpleDateFormat(
                                    "MMM. d'st', yyyy", Locale.ENGLISH
                                ).format(formattedDate)
                            }
                            2 -> {
                                SimpleDateFormat(
                                    "MMM. d'nd', yyyy", Locale.ENGLISH
                                ).format(formattedDate)
                            }
                            3 -> {
                                SimpleDateFormat(
                                    "MMM. d'rd', yyyy", Locale.ENGLISH
                                ).format(formattedDate)
                            }
                            else -> {
                                SimpleDateFormat(
                                    "MMM. d'th', yyyy", Locale.ENGLISH
                                ).format(formattedDate)
                            }
                        }
                    }
                } catch (exception: Exception) {
                }
                // purchaseDate starts as an empty string, so a failed parse or format leaves the
                // footer date blank.
                purchaseDate = java.lang.String.valueOf(purchaseDate)
            } else {
                // view model is fetched twice, the results are not used
                viewModel
                viewModel
                val inputFormatter: DateFormat = SimpleDateFormat("MMddyyyy")
                var formattedDate: Date? = null
                try {
                    formattedDate = inputFormatter.parse(largestPurchaseAmountAllBannersDate)
                } catch (e: Exception) {
                }
                // As in the header, non-English output is day, month abbreviation and year, with
                // no suffix.
                val newFormat: DateFormat = SimpleDateFormat("d MMM yyyy")
                var finalDate: String
                run {
                    try {
                        finalDate = newFormat.format(formattedDate)
                        purchaseDate = finalDate


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            binding.footerBinding.paymentDate.text = purchaseDate
        }


        val eligibleAmount = talraTroNational.tsEligiblePurchaseAmountAllBanners

        // This raw banner code is replaced by the display label assigned a few lines below.
        binding.footerBinding.paymentCode.text = largestPurchaseBanner



        // A non-empty amount above zero fills the footer amount and label and hides the card; an
        // empty string or zero shows the card instead.
        if (eligibleAmount!!.isNotEmpty() && eligibleAmount.toDouble() > 0) {
            binding.footerBinding.paymentAmount.text = formatCurrency(eligibleAmount)
            // The label repeats the largest purchase amount that the header also shows.
            binding.footerBinding.paymentLabel.text = formatCurrency(largestPurchaseAmountAllBanners)
            binding.footerBinding.cardBinding.root.visibility = View.GONE
        } else {
            binding.footerBinding.cardBinding.root.visibility = View.VISIBLE
        }



        // Maps the banner code to a display string; ATM and ATF share one string, and null, empty
        // or unknown codes fall back to triangle_text.
        binding.footerBinding.paymentCode.text = when {
            largestPurchaseBanner != null && !TextUtils.isEmpty(largestPurchaseBanner) -> {
                when {
                    largestPurchaseBanner.equals("CTR", ignoreCase = true) -> {
                        requireActivity().getString(R.string.triangle_text)
                    }
                    largestPurchaseBanner.equals("MRK", ignoreCase = true) -> {
                        requireActivity().getString(R.string.atl_text)
                    }
                    largestPurchaseBanner.equals("SPC", ignoreCase = true) -> {
                        requireActivity().getString(R.string.fg_text)
                    }
                    largestPurchaseBanner.equals("ATM", ignoreCase = true) -> {
                        requireActivity().getString(R.string.atm_text)
                    }
                    largestPurchaseBanner.equals("ATF", ignoreCase = true) -> {
                        requireActivity().getString(R.string.atm_text)
                    }
                    largestPurchaseBanner.equals("SEF", ignoreCase = true) -> {
                        requireActivity().getString(R.string.sr_text)
                    }
                    largestPurchaseBanner.equals("PTY", ignoreCase = true) -> {
                        requireActivity().getString(R.string.pl_text)
                    }
                    largestPurchaseBanner.equals("HOC", ignoreCase = true) -> {
                        requireActivity().getString(R.string.gh_text)
                    }
                    largestPurchaseBanner.equals("PHL", ignoreCase = true) -> {
                        requireActivity().getString(R.string.load_text)
                    }
                    largestPurchaseBanner.equals("MRKF", ignoreCase = true) -> {
                        requireActivity().getString(R.string.gm_text)
                    }
                    largestPurchaseBanner.equals("SRF", ignoreCase = true) -> {
                        requireActivity().getString(R.string.sass_text)
                    }
                    else -> {
                        requireActivity().getString(R.string.triangle_text)
                    }
                }
            }
            else -> {
                requireActivity().getString(R.string.triangle_text)
            }
        }

        // The body section is made visible in every case.
        binding.bodyBinding.root.visibility = View.VISIBLE



        // Each listener receives this fragment; the back listener sits on the body image and the
        // continue listener on the title view.
        binding.bodyBinding.imageView.setOnClickListener(BackClickListener(this)) // call back listeners
        binding.titleView.setOnClickListener(ContinueClickListener(this)) // call back listeners
    }

    /**
     * Replaces the locale currency symbol with "$" on the shared format. The symbols object is
     * handed back to the format after the change, because DecimalFormat works from its own copy of
     * the symbols. In an English locale, "1234.5" parses to 1234.5 and formats as "$1,234.50".
     */
    fun formatCurrency(bigNumber: String?): String {
        currencySymbols.currencySymbol = "$"
        (currencyFormat as DecimalFormat).decimalFormatSymbols = currencySymbols
        return currencyFormat.format(bigNumber?.toDouble())
    }

    /**
     * Exactly one icon is visible after each call: true shows the primary icon and false shows the
     * secondary one.
     */
    fun setPaymentVisibility(status: Boolean) {
        if (status == true) {
            binding.footerBinding.secondaryIcon.visibility = View.GONE
            binding.footerBinding.primaryIcon.visibility = View.VISIBLE
        } else {
            binding.footerBinding.secondaryIcon.visibility = View.VISIBLE
            binding.footerBinding.primaryIcon.visibility = View.GONE
        }
    }
}
