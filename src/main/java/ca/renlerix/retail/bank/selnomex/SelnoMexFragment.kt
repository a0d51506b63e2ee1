/*
 * Drives a statement-payment screen: it reads navigation arguments, loads account and payment data
 * through the view model's repositories, and shows the results in views it binds by hand. onCreate
 * must run before onCreateView and onViewCreated, because it sets navArgs and, when a reference is
 * present, accountId; both are read later. onCreateView builds the binding. onViewCreated then
 * attaches observer objects to the view model's LiveData, sets up currency formatting and wires
 * the click, focus and spinner listeners. onDestroyView detaches every observer. A spinner change
 * to another account clears the form and requests that account's one-time payment data. Back
 * handling, preset amounts, error dialogs and the highlight of the three quick-amount views are
 * also handled here.
 */
package ca.renlerix.retail.bank.selnomex

import urls.UrlBuilder
import androidx.core.content.ContextCompat
import helpers.ViewHelper
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseNavFragment
import app.navigation.logging.BackPressHandler
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.dialog9.CtcDialogBuilder
import app.dialog9.DialogActionListener
import app.dialog9.OfferSource
import app.verification.binding.LinearLayoutTextBinding
import bindings.CardRowBinding
import bindings.FormCardBinding
import bindings.ListRowBinding
import bindings.LoadingScreenBinding
import ca.renlerix.bank.dashboard.home.FragmentListObserver
import ca.renlerix.bank.dashboard.home.FragmentStateObserver
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.newrelic.agent.android.instrumentation.Instrumented
import selnomex.dialog.CardInfoAdapter
import selnomex.dialog.CurrencyTextWatcher
import selnomex.dialog.ErrorDialogObserver
import selnomex.dialog.FragmentHolder
import selnomex.dialog.PayCurrentClickListener
import selnomex.dialog.PayMinimumClickListener
import selnomex.dialog.SelnoMexBalanceClickListener
import selnomex.dialog.SelnoMexFragmentArgs
import selnomex.dialog.SelnoMexViewModel
import selnomex.dialog.PaymentInfoCallback
import selnomex.dialog.PaymentInfoObserver
import selnomex.dialog.PaymentButtonStateObserver
import selnomex.dialog.PaymentResponseCallback
import selnomex.dialog.PaymentSuccessObserver
import selnomex.dialog.ProgressVisibilityObserver
import selnomex.dialog.MinimumPaymentFlagObserver
import selnomex.dialog.ConfirmPaymentClickListener
import selnomex.dialog.AmountFocusChangeListener
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects

@Instrumented
class SelnoMexFragment() :
    BaseNavFragment<SelnoMexViewModel>(SelnoMexViewModel::class.java), BackPressHandler {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingScreenBinding
    /**
     * Set only by showErrorDialog; the dialog's confirm action dismisses whatever instance is
     * stored here.
     */
    lateinit var dialog: OfferSource
    /**
     * Set only when the navigation arguments carry a transient reference; the spinner listener
     * compares it with the chosen account to detect a change.
     */
    lateinit var accountId: String
    @JvmField var bankPaymentInfo: BankPaymentInfo? = null
    /**
     * Read by the spinner listener, so it must be assigned before the user picks an item.
     */
    lateinit var cardAdapter: CardInfoAdapter<BankCardInfo>
    lateinit var navArgs: SelnoMexFragmentArgs
    var selectedIndex: Int = 0
    @JvmField val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    /**
     * getDecimalFormatSymbols returns a copy, so edits to this object reach currencyFormat only
     * after onViewCreated assigns it back. The cast assumes the default-locale currency format is
     * a DecimalFormat.
     */
    val currencySymbols: DecimalFormatSymbols =
        (currencyFormat as DecimalFormat).decimalFormatSymbols
    @JvmField val fragmentHolder = FragmentHolder(this)
    /**
     * Each observer is created once per fragment instance, so onDestroyView can remove the exact
     * instance that was registered.
     */
    val paymentSuccessObserver = PaymentSuccessObserver(this)
    val progressVisibilityObserver = ProgressVisibilityObserver(this)
    @JvmField var minimumPaymentFlag = false
    val paymentButtonStateObserver = PaymentButtonStateObserver(this)
    val minimumPaymentFlagObserver = MinimumPaymentFlagObserver(this)
    val errorDialogObserver = ErrorDialogObserver(this)
    @JvmField val fragmentHolder2 = FragmentHolder(this)
    val paymentInfoObserver = PaymentInfoObserver(this)
    val fragmentStateObserver = FragmentStateObserver(this, 1)
    val fragmentListObserver = FragmentListObserver(this, 1)
    /**
     * Becomes true once setAmount has filled the amount field.
     */
    @JvmField var amountCleared = false
    /**
     * Stays empty unless the "isBrilaNixFragment" argument is supplied, so by default
     * onBackPressed returns false.
     */
    @JvmField var fromScreen: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException if the fragment was created without an arguments bundle.
        val safeArgs = requireArguments()
        navArgs = SelnoMexFragmentArgs.fromBundle(safeArgs)
        val transientReference = navArgs.paymentResponse.transientReference
        // With no transient reference, accountId stays uninitialized, no account fetch starts and
        // the card list is not observed.
        if (transientReference != null) {
            accountId = transientReference
            // The combined callback feeds both the loading state, which drives the progress
            // observer, and PaymentInfoCallback for the fetched account data.
            viewModel.cardRepository.fetchAccount(
                accountId,
                CallbackFactory.combine(
                    CallbackFactory.loadingCallback<Any>(viewModel.loadingState),
                    PaymentInfoCallback(viewModel)) as ResultCallback<BankPaymentInfo>)
            // Uses the fragment as lifecycle owner rather than the view, so this observer is not
            // removed automatically when the view is destroyed.
            viewModel.cardList.observe(this, fragmentListObserver)
        }
        // Reads the argument twice; the non-null assertion depends on the bundle returning the
        // same value on the second read.
        if (safeArgs.getString("isBrilaNixFragment") != null) {
            fromScreen = safeArgs.getString("isBrilaNixFragment")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the exception thrown whenever a required child view is absent, naming the missing
        // resource id in its message.
        fun missingView(parent: View, id: Int) = NullPointerException(
            "Missing required view with ID: " + parent.resources.getResourceName(id))

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val inflate = inflater.inflate(R.layout.bank_fragment_pay_statement, container, false)
        val toolbar = ViewBindings.findChildViewById(inflate, R.id.toolbar) as MainScreenCenteredToolbar?
            ?: throw missingView(inflate, R.id.toolbar)
        val progressBar = ViewBindings.findChildViewById(inflate, R.id.progress_bar) as CTCLottieLoaderView?
            ?: throw missingView(inflate, R.id.progress_bar)
        val formCard = ViewBindings.findChildViewById<View>(inflate, R.id.form_card)
            ?: throw missingView(inflate, R.id.form_card)
        // The header, separator and option row are looked up inside formCard, not the root, so
        // they must be nested in that card in the layout.
        val header = ViewBindings.findChildViewById<View>(formCard, R.id.header_binding)
            ?: throw missingView(formCard, R.id.header_binding)
        val bankFormCardStatementAndPaymentHeaderBinding =
            LinearLayoutTextBinding.bind(header)
        val separator = ViewBindings.findChildViewById<View>(formCard, R.id.separator)
            ?: throw missingView(formCard, R.id.separator)
        val optionRow = ViewBindings.findChildViewById<View>(formCard, R.id.row_binding)
            ?: throw missingView(formCard, R.id.row_binding)
        val titleText = ViewBindings.findChildViewById(optionRow, R.id.title_text) as TextView?
            ?: throw missingView(optionRow, R.id.title_text)
        val subtitleText = ViewBindings.findChildViewById(optionRow, R.id.subtitle_text) as TextView?
            ?: throw missingView(optionRow, R.id.subtitle_text)
        val valueText = ViewBindings.findChildViewById(optionRow, R.id.value_text) as TextView?
            ?: throw missingView(optionRow, R.id.value_text)
        val horizontalOptionSelectorBinding = ListRowBinding(
            optionRow as LinearLayout, titleText, subtitleText, valueText)
        // Views that are only required to be present in the layout
        ViewBindings.findChildViewById(formCard, R.id.pay_from_label) as TextView?
            ?: throw missingView(formCard, R.id.pay_from_label)
        val titleInstructional = ViewBindings.findChildViewById(formCard, R.id.title_instructional) as TextView?
            ?: throw missingView(formCard, R.id.title_instructional)
        val subtitleInstructional = ViewBindings.findChildViewById(formCard, R.id.subtitle_instructional) as TextView?
            ?: throw missingView(formCard, R.id.subtitle_instructional)
        val regionSpinner = ViewBindings.findChildViewById(formCard, R.id.region_spinner) as Spinner?
            ?: throw missingView(formCard, R.id.region_spinner)
        ViewBindings.findChildViewById(formCard, R.id.amount_label) as TextView?
            ?: throw missingView(formCard, R.id.amount_label)
        val depositInstructionalSeparator = ViewBindings.findChildViewById<View>(formCard, R.id.deposit_instructional_separator)
            ?: throw missingView(formCard, R.id.deposit_instructional_separator)
        ViewBindings.findChildViewById(formCard, R.id.timestamp) as TextView?
            ?: throw missingView(formCard, R.id.timestamp)
        ViewBindings.findChildViewById(formCard, R.id.footer_info_text) as TextView?
            ?: throw missingView(formCard, R.id.footer_info_text)
        val cttTextInputEditText = ViewBindings.findChildViewById(formCard, R.id.input_field) as CttTextInputEditText?
            ?: throw missingView(formCard, R.id.input_field)
        val formCardBinding = FormCardBinding(
            formCard as CardView,
            bankFormCardStatementAndPaymentHeaderBinding,
            separator,
            horizontalOptionSelectorBinding,
            titleInstructional,
            subtitleInstructional,
            regionSpinner,
            depositInstructionalSeparator,
            cttTextInputEditText)
        val actionButton = ViewBindings.findChildViewById(inflate, R.id.action_button) as CttButton?
            ?: throw missingView(inflate, R.id.action_button)
        val cardRow = ViewBindings.findChildViewById<View>(inflate, R.id.card_row)
            ?: throw missingView(inflate, R.id.card_row)
        ViewBindings.findChildViewById(cardRow, R.id.date_label) as TextView?
            ?: throw missingView(cardRow, R.id.date_label)
        val dateText = ViewBindings.findChildViewById(cardRow, R.id.date_text) as TextView?
            ?: throw missingView(cardRow, R.id.date_text)
        val bankCardRowBinding = CardRowBinding(cardRow as CardView, dateText)
        val disclaimer = ViewBindings.findChildViewById<View>(inflate, R.id.policy_disclaimer_binding)
            ?: throw missingView(inflate, R.id.policy_disclaimer_binding)
        ViewHelper.setup(disclaimer)
        // Assumes the layout's root element is a ConstraintLayout; anything else throws
        // ClassCastException.
        val root = inflate as ConstraintLayout
        binding = LoadingScreenBinding(
            root, toolbar,
            progressBar, formCardBinding,
            actionButton, bankCardRowBinding)
        return root
    }

    override fun onDestroyView() {
        // The card-list observer is tied to the fragment lifecycle, so it has to be removed here
        // by hand; onViewCreated adds it again when a new view is created.
        viewModel.cardList.removeObserver(fragmentListObserver)
        viewModel.bankPaymentInfo.removeObserver(paymentInfoObserver)
        viewModel.loadingState.removeObserver(progressVisibilityObserver)
        viewModel.amountValid.removeObserver(paymentButtonStateObserver)
        viewModel.amountZero.removeObserver(minimumPaymentFlagObserver)
        viewModel.paymentEnabled.removeObserver(paymentSuccessObserver)
        viewModel.errorCode.removeObserver(errorDialogObserver)
        viewModel.paymentInfo.removeObserver(fragmentStateObserver)
        // Observers are detached before the base class tears down the view.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bankPaymentInfo.observe(viewLifecycleOwner, paymentInfoObserver)
        viewModel.loadingState.observe(viewLifecycleOwner, progressVisibilityObserver)
        viewModel.amountValid.observe(viewLifecycleOwner, paymentButtonStateObserver)
        viewModel.amountZero.observe(viewLifecycleOwner, minimumPaymentFlagObserver)
        viewModel.errorCode.observe(viewLifecycleOwner, errorDialogObserver)
        viewModel.paymentEnabled.observe(viewLifecycleOwner, paymentSuccessObserver)
        viewModel.paymentInfo.observe(viewLifecycleOwner, fragmentStateObserver)
        // accountId is lateinit, so this check re-registers the card-list observer only when
        // onCreate found a reference.
        if (this::accountId.isInitialized) {
            viewModel.cardList.observe(this, fragmentListObserver)
        }
        binding.toolbar.title = getString(R.string.bank_pay_statement_toolbar_title)
        // Replaces the locale's currency symbol with "$" on the copied symbols; the next line
        // assigns the copy back so formatting picks it up.
        this.currencySymbols.setCurrencySymbol("$")
        (this.currencyFormat as DecimalFormat).decimalFormatSymbols = this.currencySymbols
        // The hint is a zero amount in that format, for example "$0.00" under an English Canadian
        // locale.
        binding.formCard.inputField.hint = currencyFormat.format(0L)
        binding.formCard.inputField.addTextChangedListener(
            CurrencyTextWatcher(viewModel, binding.formCard.inputField))
        // Depends on navArgs from onCreate.
        populateSummary(navArgs.paymentResponse)
        // Quick-amount views map to selectOption indexes: valueText is 0, subtitleText is 1,
        // titleText is 2.
        binding.formCard.rowBinding.valueText.setOnClickListener(
            PayMinimumClickListener(this))
        binding.formCard.rowBinding.subtitleText.setOnClickListener(
            PayCurrentClickListener(this))
        binding.formCard.rowBinding.titleText.setOnClickListener(
            SelnoMexBalanceClickListener(this))
        binding.actionButton.setOnClickListener(ConfirmPaymentClickListener(this))
        binding.formCard.inputField.setOnFocusChangeListener(
            AmountFocusChangeListener(this))
        binding.formCard.regionSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    // Negative positions are ignored, so only a real adapter entry is looked up.
                    if (position >= 0) {
                        val selectedAccount = cardAdapter.getItem(position)
                        // Fails fast with NullPointerException if the adapter returns no item for
                        // the position.
                        Objects.requireNonNull<BankCardInfo?>(selectedAccount)
                        val selectedAccountId = selectedAccount.transientReference
                        // Choosing the account already shown does nothing. Choosing another clears
                        // the amount, removes every option highlight, hides the header and
                        // disables the action button until the new account's payment data arrives.
                        if (accountId != selectedAccountId) {
                            binding.formCard.inputField.setText("")
                            selectOption(-1)
                            binding.formCard.headerBinding.rootView.visibility = View.GONE
                            binding.actionButton.setEnabledStyle(false)
                            viewModel.paymentRepository.retrieveOneTimePayment(
                                selectedAccountId,
                                CallbackFactory.combine(
                                    CallbackFactory.loadingCallback<Any>(viewModel.loadingState),
                                    PaymentResponseCallback(viewModel)))
                        }
                    }
                }

                // Clearing the selection leaves the form unchanged.
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }


    // Back is only handled here when the screen was opened from the promise-to-pay flow
    override fun onBackPressed(): Boolean {
        // The value of the "isBrilaNixFragment" argument is compared with the key's own name,
        // ignoring case. Returning false leaves the back press to the default handling.
        if (fromScreen.equals("isBrilaNixFragment", ignoreCase = true)) {
            navController.popBackStack()
            return true
        }
        return false
    }
    fun setAmount(amount: String) {
        binding.formCard.inputField.setText(
            String.format(
                getString(R.string.bank_statement_pay_amount_field_hint),
                amount.toDouble()))
        binding.formCard.inputField.setCursorVisible(false)
        this.amountCleared = true
    }

    /**
     * When bankFinancialInfo is null, the institution name and account labels keep their current
     * text. The account number shows only its last four characters: "123456789" gives "6789", a
     * shorter number is shown whole, and a null number gives an empty string. The date row shows
     * the current device date, not a date from the response. All three quick-amount views are
     * reset to a formatted zero.
     */
    fun populateSummary(selnoMexResponse: PaymentInfo) {
        val bankFinancialInfo = selnoMexResponse.bankFinancialInfo
        if (bankFinancialInfo != null) {
            binding.formCard.labelText.text = bankFinancialInfo.fIName
            binding.formCard.valueText.text =
                getString(
                    R.string.bank_hint_account_number,
                    selnoMexResponse.bankFinancialInfo?.accountNumber?.takeLast(4) ?: "",
                )
        }
        binding.cardRow.valueText.text =
            SimpleDateFormat(getString(R.string.bank_statement_date_format), Locale.getDefault())
                .format(Calendar.getInstance().time)
        binding.formCard.rowBinding.valueText.text = currencyFormat.format(0L)
        binding.formCard.rowBinding.subtitleText.text = currencyFormat.format(0L)
        binding.formCard.rowBinding.titleText.text = currencyFormat.format(0L)
    }

    /**
     * contactUs becomes the sub-heading and forExtra the clickable text. The listener reads dialog
     * only when a button is pressed, after show has returned and the field below has been
     * assigned.
     */
    fun showErrorDialog(heading: String, description: String, contactUs: String, forExtra: String) {
        val builder = CtcDialogBuilder()
        builder.layoutId = R.layout.bank_dialog_error
        builder.dialogHeading = heading
        builder.dialogSubHeading = contactUs
        builder.dialogClickableId = R.id.clickable_text
        builder.dialogClickableText = forExtra
        builder.imageUrl = R.drawable.mp_dialog_cross
        builder.buttonText = getString(R.string.mp_txt_try_again)
        builder.dialogDescription = description
        builder.listener = object : DialogActionListener() {
            override fun onConfirm() {
                dialog.dismiss()
            }

            override fun onCancel() {
                // The FAQ address is the base URL resource plus a path built from the default
                // locale's language code, for example "en".
                val url =
                    UrlBuilder.start(getString(R.string.ctc_faq_url)!!)
                        .append(getString(R.string.faq_path, Locale.getDefault().language))
                        .toString()
                val browse = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browse)
            }
        }
        this.dialog = builder.show(requireActivity())
    }

    /**
     * Only the view matching the index gets the filled border; the others get the stroke border.
     * Any other value, such as the -1 the spinner listener passes, leaves all three with the
     * stroke border. getDrawable may return null, which leaves that view without a background.
     */
    fun selectOption(selectedOptionIndex: Int) {
        val drawable1: Drawable? = ContextCompat.getDrawable(
            requireContext(), R.drawable.bank_bg_border_stroke)
        val drawable2: Drawable? = ContextCompat.getDrawable(
            requireContext(), R.drawable.bank_bg_border_filled)
        binding.formCard.rowBinding.valueText.setBackground(
            if (selectedOptionIndex == 0) drawable2 else drawable1)
        binding.formCard.rowBinding.subtitleText.setBackground(
            if (selectedOptionIndex == 1) drawable2 else drawable1)
        binding.formCard.rowBinding.titleText.setBackground(
            if (selectedOptionIndex == 2) drawable2 else drawable1)
    }
}
