/*
 * Drives the second step of a credit-limit increase request: it reads a reference, a maximum
 * amount, a token and a payment profile from the navigation arguments, then fills the amount field
 * with the maximum as whole dollars. onViewCreated must run before updateReviewState, because it
 * builds the CreditLimitFormatter that the validation reads and writes. updateReviewState
 * refreshes the title and checks the entered amount: it must be a multiple of 100, above the
 * current limit and no more than the maximum. It enables the action button only when all checks
 * pass. The leave-without-saving dialog reports back through onConfirmed and onDeclined.
 */
package ca.renlerix.bank.employment_info.cli.review_credit_limit

import analytics.events.RequestCliPageEvent
import app.binding5.ProgressDetailBinding
import ca.renlerix.bank.dashboard.home.DashboardMessages
import app.creditlimit.review.AmountTextWatcher
import app.creditlimit.review.CancelClickListener
import app.creditlimit.review.CliSuccessObserver
import app.creditlimit.review.CreditLimitReviewViewModel
import app.creditlimit.review.CurrencyTextWatcher
import app.creditlimit.review.LoadingObserver
import app.creditlimit.review.SubmitClickListener
import app.creditlimit2.CreditLimitFormatter
import app.employment.StringReplacer
import app.prefs.AppPreferences
import app.ui.base.BaseNavFragment
import app.ui.dialog2.DialogActionListener
import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ca.renlerix.bank.employment_info.R
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import dialogs2.AccountEmploymentInfoDialog
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

@Instrumented
class CreditLimitReviewFragment : BaseNavFragment<CreditLimitReviewViewModel>(
    CreditLimitReviewViewModel::class.java
), DialogActionListener {
    lateinit var transientReferenceId: String
    lateinit var cliAmountMaxLimit: String
    lateinit var jwt: String
    var bankPaymentInfo: BankPaymentInfo? = null
    @JvmField var navigator: AppPreferences? = null
    lateinit var currentCreditLimit: String
    lateinit var cliReviewValidations: CreditLimitFormatter
    lateinit var changeWillLostDialog: AccountEmploymentInfoDialog
    /**
     * Used only for the currency symbol of its default-locale format, which feeds the stripping
     * pattern below.
     */
    val wholeNumberFormat = DecimalFormat("#")

    /**
     * Both observers are built once per fragment and attached again to each new view lifecycle in
     * onViewCreated.
     */
    val creditLimitObserver = LoadingObserver(this)
    val errorMessageObserver = CliSuccessObserver(this)
    lateinit var binding: ProgressDetailBinding


    /**
     * The user chose to leave, so the dialog closes and a message is posted toward the dashboard
     * navigation graph.
     */
    override fun onConfirmed(dialog: AlertDialog) {
        changeWillLostDialog.dismiss()
        DashboardMessages.postMessage(R.id.dashboard_nav, navController)
    }

    /**
     * Declining only closes the dialog and keeps the user on this step.
     */
    override fun onDeclined(dialog: AlertDialog) {
        changeWillLostDialog.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys throw through the !! operators. A null arguments bundle leaves the lateinit
        // fields unset, so the first read of one of them throws later. bankPaymentInfo alone may
        // stay null.
        arguments?.also {
            transientReferenceId = it.getString("transientReferenceId")!!
            cliAmountMaxLimit = it.getString("creditLimitAmount")!!
            jwt = it.getString("jwt")!!
            bankPaymentInfo = it.getParcelable("bankProfileInfo")
        }
        // Runs in onCreate, so the step event is tracked once per fragment instance rather than
        // once per recreated view.
        viewModel.trackStepEvent(RequestCliPageEvent.REQUEST_CLI_STEP2)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.progress_detail, container, false)

        binding = ProgressDetailBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        viewModel.updateResult.removeObserver(errorMessageObserver)
        viewModel.loading.removeObserver(creditLimitObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(ca.renlerix.bank.employment_info.R.string.employment_info_cli_amount_title)
        binding.progressIndicator.setRequestCLIProgress("SecondStep")
        // Requires bankPaymentInfo with a credit limit, and throws otherwise. The checks compare whole dollars, so the
        // gateway's cents ("5000.00") are dropped.
        currentCreditLimit = bankPaymentInfo?.creditLimitAmt!!.substringBefore(".")
        binding.bodyText.text = getString(R.string.cli_review_description)

        // Drops any cents, so "15000.50" becomes "15000" before it is formatted and parsed as an
        // Int.
        if (cliAmountMaxLimit.contains(".")) {
            if (cliAmountMaxLimit.isNotEmpty()) {
                val pattern = Pattern.compile("\\.")
                val split = pattern.split(cliAmountMaxLimit)
                cliAmountMaxLimit = split[0].toString()
            }
        }
        if (!TextUtils.isEmpty(cliAmountMaxLimit)) {
            var amountValue = ""

            // Removes the currency symbol, commas, periods and whitespace from the maximum,
            // leaving plain digits for toInt.
            val amountValue1 =
                StringReplacer.replaceAll(
                    String.format(
                        "[%s,.\\s]",
                        wholeNumberFormat.currency!!.symbol
                    ), cliAmountMaxLimit, ""
                )
            // Takes the default locale's currency format, forces the symbol to "$" and allows no
            // fraction digits, so 15000 shows as "$15,000" in an English locale rather than
            // "$15,000.00".
            val formatter = NumberFormat.getCurrencyInstance() as DecimalFormat
            val dfs = formatter.decimalFormatSymbols
            dfs.currencySymbol = "$"
            formatter.decimalFormatSymbols = dfs
            formatter.maximumFractionDigits = 0
            // If the digits do not parse, amountValue stays empty, and the footer and the field
            // are left blank.
            try {
                amountValue = formatter.format(amountValue1.toInt())
            } catch (e: NumberFormatException) {
            }

            binding.footerText.text = amountValue
            binding.inputField.setText(amountValue)
        }

        // The maximum must be numeric here; an empty string would make toFloat throw.
        cliReviewValidations =
            CreditLimitFormatter(
                binding.inputField, binding.errorView, binding.bodyText,
                currentCreditLimit, cliAmountMaxLimit.toFloat().toInt(), requireActivity(),
            )

        // The cap counts every character, including the symbol and separators: English "$999,999"
        // has 8, and a French-style "999 999 $" has 9.
        if (Locale.getDefault().language.equals("en", ignoreCase = true)) {
            binding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        } else {
            binding.inputField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        }


        // TextView calls its watchers in the order they were added, so this one runs before the
        // AmountTextWatcher added below.
        binding.inputField.addTextChangedListener(CurrencyTextWatcher(viewModel, binding.inputField))

        // Both observers are bound to viewLifecycleOwner and are also removed by hand in
        // onDestroyView.
        viewModel.updateResult.observe(viewLifecycleOwner, errorMessageObserver)
        viewModel.loading.observe(viewLifecycleOwner, creditLimitObserver)
        binding.inputField.addTextChangedListener(AmountTextWatcher(this))
        changeWillLostDialog = AccountEmploymentInfoDialog(requireContext(), this, "RequestCLiflow")
        // Validates the prefilled maximum once, so the button state is right before the user edits
        // anything.
        updateReviewState()
        binding.actionButton.setOnClickListener(SubmitClickListener(this))
        binding.subtitleText.setOnClickListener(CancelClickListener(this))
    }

    /**
     * Every failing branch falls through to the final call that disables the button. Only the
     * valid branch enables it and returns early.
     */
    fun updateReviewState() {
        if (binding.inputField.text.toString().isEmpty()) {
            // French places the symbol after the number ("0 $"); other languages place it before
            // ("$0").
            if (Locale.getDefault().language == Locale.FRENCH.language) {
                binding.titleText.text = (getString(R.string.cli_amount_title) + " 0 $")
            } else {
                binding.titleText.text = (getString(R.string.cli_amount_title) + " $0")
            }
        } else {
            val enteredValue = binding.inputField.text.toString()
            if (enteredValue.isEmpty()) {
                if (Locale.getDefault().language == Locale.FRENCH.language) {
                    binding.titleText.text = (getString(R.string.cli_amount_title) + " 0 $")
                } else {
                    binding.titleText.text = (getString(R.string.cli_amount_title) + " $0")
                }
            } else {
                binding.titleText.text = (getString(R.string.cli_amount_title) + " " + enteredValue)
            }
        }
        cliReviewValidations.run {
            val context = cliReviewValidations.context
            val currentLimit = cliReviewValidations.currentCreditLimit

            val installedCurrentLimit =
                cliReviewValidations.formatCurrency(currentLimit)
            // Serves as the inclusive upper bound for the request and, once formatted, fills the
            // error message.
            val maximumInstalledLimit = cliReviewValidations.maxLength


            val installmentLimitNumber = cliReviewValidations.formatCurrency(
                maximumInstalledLimit.toString()
            )

            // Strips "$", commas, spaces, non-breaking spaces (U+00A0) and narrow non-breaking
            // spaces (U+202F), so "15 000 $" becomes "15000".
            var amount: String = cliReviewValidations.editText.text.toString()
            amount = amount.replace("$", "")
            amount = amount.replace(",", "")
            amount = amount.replace(" ", "")
            amount = Regex("[\\s\\u00A0\\u202F]").replace(amount, "").trim()
            // Stored before any check, so reviewAmount holds the stripped text even when the
            // amount is rejected.
            cliReviewValidations.reviewAmount = amount
            if (amount.isNotEmpty()) {
                amount.toFloat()
            }
            if (TextUtils.isEmpty(amount)) {

                // The same range message, filled with the current limit and the maximum, covers an
                // empty amount, one that is too low and one that is too high.
                val errorMessageWithMinMax =
                    context.getString(R.string.cli_amount_error_no_amount)
                cliReviewValidations.setErrorState(
                    errorMessageWithMinMax.format(
                        installedCurrentLimit,
                        installmentLimitNumber
                    ),
                    false
                )
            } else {
                // Requests go in steps of 100: 15050 leaves 50 and fails, while 15100 passes.
                if (amount.toInt() % 100 != 0) {
                    cliReviewValidations.setErrorState(
                        context.getString(R.string.cli_invalid_cli_request_number),
                        false
                    )
                } else {
                    // The request must be strictly above the current limit: with 5000 current,
                    // 5000 fails and 5100 passes.
                    if (amount.toInt() <= currentLimit.toInt()) {

                        val errorMessageWithMinMax =
                            context.getString(R.string.cli_amount_error_no_amount)
                        cliReviewValidations.setErrorState(
                            errorMessageWithMinMax.format(
                                installedCurrentLimit,
                                installmentLimitNumber
                            ),
                            false
                        )
                    } else {

                        // The maximum itself is allowed. The return exits updateReviewState from
                        // inside the inline run block, which skips the disabling call at the end.
                        if (amount.toInt() <= maximumInstalledLimit) {
                            cliReviewValidations.setErrorState("", true)
                            binding.actionButton.setEnabledStyle(true)
                            return
                        } else {
                            val errorMessageWithMinMax =
                                context.getString(R.string.cli_amount_error_no_amount)
                            cliReviewValidations.setErrorState(
                                errorMessageWithMinMax.format(
                                    installedCurrentLimit,
                                    installmentLimitNumber
                                ),
                                false
                            )
                        }

                    }
                }


            }
        }


        // Reached by every rejected amount, so the action button stays disabled until a later
        // change passes all checks.
        binding.actionButton.setEnabledStyle(false)

    }
}
