/*
 * Drives the card screen for the signed-in card. onCreate turns an optional deep-link "section"
 * into visibility flags and subscribes observer objects to the BankCardViewModel's LiveData.
 * onViewCreated builds the CardTransactionsAdapter and, for products other than CTT, starts the
 * account, posted and authorized transaction, and offer loads for the active card's transient
 * reference. Results return through the observers, which are given this fragment and update its
 * fields and adapter. User actions arrive through the listener interfaces it implements and become
 * analytics events, service calls, dialogs or navigation with Bundles. transientReference keys
 * every request, and paymentIndex with bankProfileInfo.billingDates pages statement cycles.
 */
package ca.renlerix.retail.bank.card.transactions.master_card

import analytics.events.BankCardActivateEvents
import analytics.events.ManageCardClickEvent
import analytics.events.OfferAction
import analytics.events.OpenMasterCardTabEvent
import analytics.events.PtpPaymentEvent
import analytics.events.StatementModelInfoClickEvent
import analytics.events.TransactionDetailsEvent
import analytics.events.TransactionISFEvent
import analytics.events.ViewStatementNoEmailEvent
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import product.ProductCode
import app.bank.repository.BankAccountRepository
import logging.AppLogger
import app.ui.base.BaseNavFragment
import app.ui.binding4.ScrollScreenBinding
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.retail.bank.card.transactions.filter.FilterDataModel
import ca.renlerix.retail.bank.card.transactions.filter.FilterFragment
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionDetailsHistory
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import app.callback.BankCardTransactionHandler
import app.callback.CloseListener
import app.callback.EventSink
import app.callback.RefreshListener
import app.callback.ResultListener
import app.callback.TextListener
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import app.dialog2.DialogListener
import app.dialog9.OfferSource
import dialog.CtcDialogFragment
import app.dialog3.ErrorDialogFragment
import app.bank.repository.BankCardStrings
import app.card.observers.AcceptResultObserver
import app.card.observers.AccountSettingsClickListener
import app.card.observers.AppendCardsObserver
import app.card.observers.ButtonVisibilityObserver
import app.card.observers.CardItemMapper
import app.card.observers.CardListObserver
import app.card.observers.CardListUpdateObserver
import app.card.observers.CardOffersClickListener
import app.card.observers.CardTransactionsAdapter
import app.card.observers.CardsRefreshListener
import app.card.observers.ClearFilterConsumer
import app.card.observers.DialogObserver
import app.card.observers.ErrorDialogObserver
import app.card.observers.ErrorMessageObserver
import app.card.observers.CardListReplacer
import app.card.observers.CancelledCardsObserver
import app.card.observers.HistoryObserver
import app.card.observers.DismissDialogListener
import app.dialog3.ErrorDialogBuilder
import app.callbacks.CallbackFactory
import app.card.observers.LoadingVisibilityObserver
import app.card.observers.MasterCardDismissCallback
import app.card.observers.OfferObserver
import app.card.observers.OpenBrowserDialogListener
import app.card.observers.PairDataObserver
import app.card.observers.PaymentInfoObserver
import app.card.observers.PaymentListObserver
import app.card.observers.PaymentPromisesObserver
import app.card.observers.PaymentPromisesUpdateObserver
import app.card.observers.PaymentResultObserver
import app.card.observers.PreviewCardsObserver
import app.card.observers.PrimaryDialogListener
import app.card.observers.ProgressFlagObserver
import app.card.observers.RefreshObserver
import app.card.observers.SelectedFilterPredicate
import app.card.observers.SortedCardsObserver
import app.card.observers.StatusObserver
import app.card.observers.TransactionDateComparator
import app.card.observers.TransactionListObserver
import dialog.CtcDialogBuilder
import org.json.JSONException
import org.json.JSONObject
import app.prefs.AppPreferences
import requests.UpdateOfferRequest
import accounts.AccountAdapter
import accounts.AccountName
import app.callbacks.ResultCallback
import app.card.observers.CardListState
import app.card.observers.CardSelectionClickListener
import app.card.observers.TaggedRunnable
import miberen.InfoDialogFragment
import app.card.toggle.AccountTransactionsCallback
import app.card.toggle.BankCardViewModel
import app.card.toggle.BankPaymentInfoCallback
import app.card.toggle.BankPaymentRefreshCallback
import app.card.toggle.CardOfferCallback
import app.card.toggle.EStatementEnrolCallback
import viewmodel.LoadState
import app.card.toggle.ObserverFunctionWrapper
import app.card.toggle.SelectedAccountCallback
import app.card.toggle.TransactionHistoryCallback as IsfTransactionsCallback
import app.card.toggle.PaymentStatusCallback
import app.card.toggle.ResumedInvoker
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.stream.Collectors
import java.util.stream.IntStream

/**
 * Screen state lives in public fields so that the observer, listener and mapper classes built with
 * this fragment can read and change it. The transaction lists are replaced with empty lists in
 * onViewCreated (non-CTT only) and in onSelect rather than cleared in place.
 */
@Instrumented
class MasterCardFragment : BaseNavFragment<BankCardViewModel>(BankCardViewModel::class.java),
    EventSink, RefreshListener, BankCardTransactionHandler, ResultListener, CloseListener, TextListener {

    /**
     * applyFilters looks up lists here by BankCardViewModel.formatDate of each selected filter's
     * name. A key with no entry adds nothing. The map is dereferenced with !! there, so it must be
     * set before a pending filter result is applied.
     */
    @JvmField
    var transactionsByCategory: HashMap<String, List<BankCardTransactionInfo>>? = null
    /**
     * When applyFilters finds no filter selected, it hands this list back to the adapter as its
     * transactions.
     */
    @JvmField
    var pendingTransactions: ArrayList<Any?>? = null
    /**
     * Replaced with a new empty list on card selection and when applyFilters finds no filter
     * selected.
     */
    @JvmField
    var postedTransactions: ArrayList<Any?>? = null
    @JvmField
    var allTransactions: ArrayList<Any?>? = null
    /**
     * onReset gives this list to the adapter as a List<BankCardTransactionInfo> through an
     * unchecked cast, so it is expected to hold only such items.
     */
    @JvmField
    var offerList: ArrayList<Any?>? = null
    /**
     * The filter choices. applyFilters walks it for selected entries, onTextChanged passes it
     * through the view model to FilterFragment, and applyFilters rebuilds it from
     * viewModel.paymentInfo when nothing is selected.
     */
    @JvmField
    var filterList: ArrayList<FilterDataModel>? = null
    /**
     * buildOfferRequest reads promoCode and offerCode from this for any offer type other than CLI,
     * so it must be set before such a request is built.
     */
    @JvmField
    var bankCardOffer: BankCardOffer? = null
    var cardSettingsDialog: ErrorDialogFragment? = null
    var pinDialog: ErrorDialogFragment? = null
    var paymentInfoList: List<BankPaymentInfo>? = null

    lateinit var binding: ScrollScreenBinding
    var cardNameAndNumber: String? = null
    @JvmField
    var cardNumber: String? = null
    /**
     * Index into bankProfileInfo.billingDates of the cycle the next onRefresh loads. It is 0 after
     * onViewCreated and onSelect, the picked code's position after onStatementSelected, and
     * billingDates.size after a filtered result, which leaves onRefresh only scrolling to the top.
     */
    var paymentIndex: Int = 0
    @JvmField
    var preferenceStore: AppPreferences? = null
    /**
     * Reset to 0 in onViewCreated and whenever another card is selected.
     */
    @JvmField
    var transactionPage: Int = 0
    lateinit var transactionAdapter: CardTransactionsAdapter
    /**
     * The account's payment info. Its billingDates drive statement paging, and it is passed on to
     * order-card, pay-now-details and payment-plans navigation.
     */
    @JvmField
    var bankProfileInfo: BankPaymentInfo? = null
    /**
     * Key of the card every request and navigation refers to. It is set from selectActiveCard in
     * onViewCreated and replaced by onSelect when another card is picked.
     */
    @JvmField
    var transientReference: String? = null
    /**
     * Set once in onViewCreated from the same selectActiveCard call. onSelect leaves it unchanged,
     * so it keeps the first active card while transientReference follows the selection.
     */
    var primaryTransientReference: String? = null
    @JvmField
    var infoDialog: OfferSource? = null
    @JvmField
    var noBankCardDialog: CtcDialogFragment? = null
    @JvmField
    var activeDialog: CtcDialogFragment? = null
    var ctaDialog: AlertDialogHost? = null
    @JvmField
    var errorDialog: ErrorDialogFragment? = null
    @JvmField
    var alertDialog: OfferSource? = null
    @JvmField
    var reloadDialog: OfferSource? = null
    @JvmField
    var successDialog: biometric.successdialog.SuccessDialogFragment? = null
    @JvmField
    var cancelledCardsDialog: OfferSource? = null
    /**
     * Set by onTextChanged. applyFilters acts only while it is true and clears it when the
     * transaction map is non-empty, so one filter result is applied once.
     */
    @JvmField
    var pendingFilterResult: Boolean = false
    /**
     * Currency format for the default locale. onCreate replaces its currency symbol with "$", so
     * amounts show that symbol whatever the locale.
     */
    @JvmField
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    /**
     * DecimalFormat.getDecimalFormatSymbols returns a copy, so changing this object alone changes
     * nothing. onCreate writes it back with setDecimalFormatSymbols. The cast relies on the
     * currency instance being a DecimalFormat.
     */
    val currencySymbols = (currencyFormat as DecimalFormat).decimalFormatSymbols

    /**
     * Each observer is created once with this fragment and kept in a field, so onDestroy can pass
     * the same instance to removeObserver.
     */
    val paymentListObserver = PaymentListObserver(this)
    val loadingObserver = LoadingVisibilityObserver(this)
    val paymentResultObserver = PaymentResultObserver(this)
    val statusFlagObserver = CancelledCardsObserver(this)
    val statusObserver = StatusObserver(this)
    val refreshObserver = RefreshObserver(this)
    val dialogObserver = DialogObserver(this)
    val sortedCards = SortedCardsObserver(this)
    val appendCards = AppendCardsObserver(this)
    val cardListUpdate = CardListUpdateObserver(this)
    val cardListObserver = CardListObserver(this)
    val offerObserver = OfferObserver(this)
    val previewCards = PreviewCardsObserver(this)
    val paymentInfoObserver = PaymentInfoObserver(this)
    val promisesObserver = PaymentPromisesObserver(this)
    val paymentPromisesUpdate = PaymentPromisesUpdateObserver(this)

    init {
        ArrayList<Any?>()
        ArrayList<Any?>()
    }

    @JvmField
    var paymentInfos: List<BankPaymentInfo> = ArrayList()
    val acceptObserver = AcceptResultObserver(this)
    val errorObserver = ErrorMessageObserver(this)
    val errorDialogObserver = ErrorDialogObserver(this)
    val historyObserver = HistoryObserver(this)
    val pairDataObserver = PairDataObserver(this)
    val transactionListObserver = TransactionListObserver(this)
    val buttonVisibility = ButtonVisibilityObserver(this)
    val progressObserver = ProgressFlagObserver(this)
    /**
     * Set by a posted-transaction deep link. findAndClickTarget clears it on the first matching
     * item, so that item is clicked only once.
     */
    @JvmField
    var scrollTargetPending: Boolean = false
    /**
     * The seven section flags start false and each is set true by one deep-link section value in
     * onCreate. For example, section=paymentplans sets firstSectionVisible and
     * section=makeapayment sets secondSectionVisible.
     */
    @JvmField
    var firstSectionVisible: Boolean? = false
    @JvmField
    var secondSectionVisible: Boolean? = false
    @JvmField
    var thirdSectionVisible: Boolean? = false
    @JvmField
    var fourthSectionVisible: Boolean? = false
    @JvmField
    var fifthSectionVisible: Boolean? = false
    @JvmField
    var sixthSectionVisible: Boolean? = false
    @JvmField
    var seventhSectionVisible: Boolean? = false
    /**
     * Last query from onTextChanged. applyFilters hands it to the adapter as referenceId when a
     * filter is selected.
     */
    var searchQuery: String? = ""
    @JvmField
    var scrollPosition: Int = 0

    /** The signed-in card's product (CTT, OMP, OMR...), which decides what the screen loads. */
    val loginType: ProductCode
        get() = BankAccountRepository.getLoginType(viewModel.accountApi.account)

    /**
     * The primary-click listener dismisses ctaDialog, which is the dialog returned by show on the
     * method's last line. The listener relies on that assignment being done before the button can
     * be tapped.
     */
    fun showNoticeDialog() {
        val builder = DialogBuilder()
        builder.layoutId = 2131558653
        builder.heading = getString(2132018991)
        builder.description = getString(2132018862)
        builder.clickableId = 2131363070
        builder.buttonTitle = getString(2132019826)
        builder.imageUrl = 2131231456
        builder.buttonText = getString(2132018860)
        builder.clickableText = getString(2132017318)
        builder.listener = object : DialogListener() {
            override fun onPrimaryClick() {
                this@MasterCardFragment.ctaDialog!!.dismiss()
            }
        }
        ctaDialog = builder.show(requireActivity())
    }

    /**
     * Shown by openEStatementEnrol when the view model has no e-statement info. The dialog is kept
     * in noBankCardDialog, and its button is handled by MasterCardDismissCallback.
     */
    fun showCardSettingsDialog() {
        val builder = CtcDialogBuilder()
        builder.layoutId = 2131558761
        builder.dialogHeading = getString(2132017946)
        builder.dialogDescription = getString(2132018995)
        builder.imageUrl = 2131231456
        builder.buttonText = getString(2132018860)
        builder.dialogClickableText = ""
        builder.listener = MasterCardDismissCallback(this)
        noBankCardDialog = builder.show(requireActivity())
    }

    /**
     * Uses the same layout, description, image and button text as showCardSettingsDialog but a
     * different heading. It is built with the app.dialog9 builder, kept in infoDialog, and
     * answered by PrimaryDialogListener.
     */
    fun showPinDialog() {
        val builder = app.dialog9.CtcDialogBuilder()
        builder.layoutId = 2131558761
        builder.dialogHeading = getString(2132018992)
        builder.dialogDescription = getString(2132018995)
        builder.imageUrl = 2131231456
        builder.buttonText = getString(2132018860)
        builder.dialogClickableText = ""
        builder.listener = PrimaryDialogListener(this)
        infoDialog = builder.show(requireActivity())
    }

    /**
     * cardNameAndNumber and transientReference are expected to have been set by onShare before the
     * e-statement info arrives. Without that info, the card settings dialog is shown instead of
     * navigating.
     */
    fun openEStatementEnrol() {
        if (viewModel.eStatementInfo != null) {
            val bundle = Bundle()
            bundle.putParcelable("eStatementEnrolInfoResponse", viewModel.eStatementInfo)
            bundle.putString("cardNameAndNumber", cardNameAndNumber)
            bundle.putString("transientReferenceId", transientReference)
            navController.navigate(2131362482, bundle)
            return
        }
        showCardSettingsDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deep link section
        val deeplinkUrl = arguments?.getString("deepLinkUri")
        // A deep link with ?section=posted-transaction sets scrollTargetPending, and
        // ?section=viewestatement sets thirdSectionVisible. An unknown section sets no flag but
        // still clears the arguments. A missing section parameter leaves them untouched.
        if (arguments != null && deeplinkUrl != null) {
            var uri: Uri? = null
            try {
                uri = Uri.parse(deeplinkUrl)
            } catch (e: Exception) {
                // A parse failure is only logged, and uri stays null, so the deep link is ignored.
                AppLogger.e(e, "Error while parsing Uri : $deeplinkUrl")
            }

            uri?.let {
                it.getQueryParameter("section")?.let { section ->
                    arguments?.clear()
                    when (section) {
                        "manageemailpreferences" -> {
                            fifthSectionVisible = true
                        }
                        "enrolinestatements", "viewestatement" -> {
                            thirdSectionVisible = true
                        }
                        "notifyme-enrolled" -> {
                            fourthSectionVisible = true
                        }
                        "paymentplans" -> {
                            firstSectionVisible = true
                        }
                        "employmentinformation" -> {
                            sixthSectionVisible = true
                        }
                        "posted-transaction" -> {
                            scrollTargetPending = true
                        }
                        "contactinformation" -> {
                            seventhSectionVisible = true
                        }
                        "makeapayment" -> {
                            secondSectionVisible = true
                        }
                    }
                }
            }
        }
        viewModel.navigator.dispatch(OpenMasterCardTabEvent())

        viewModel.eStatementEnabled.observe(this, statusObserver)
        // CTT products skip payment info, pending and posted transactions, offers, account
        // transactions, reauth and scheduled payments. Every product observes the LiveData after
        // this block.
        if (loginType != ProductCode.CTT) {
            viewModel.paymentInfoData.observe(this, paymentInfoObserver)
            viewModel.pendingTransactions.observe(this, previewCards)
            viewModel.cardOffer.observe(this, offerObserver)
            viewModel.postedTransactions.observe(this, sortedCards)
            // accountTransactions is observed through ResumedInvoker, which wraps appendCards in its own
            // observer object.
            val appendedCards = viewModel.accountTransactions
            val invoker = ResumedInvoker(this, appendCards)
            appendedCards.observe(this, ObserverFunctionWrapper<Any?> { invoker.invoke(it) })
            viewModel.reauthEvent.observe(this, refreshObserver)
            viewModel.scheduledPayments.observe(this, cardListUpdate)
        }
        viewModel.transactionDetails.observe(this, pairDataObserver)
        viewModel.transactionHistory.observe(this, historyObserver)
        viewModel.statementTransactions.observe(this, transactionListObserver)
        viewModel.selectedAccount.observe(this, acceptObserver)
        viewModel.errorEvent.observe(this, errorDialogObserver)
        viewModel.loadingFailed.observe(this, errorObserver)
        viewModel.offerError.observe(this, buttonVisibility)
        viewModel.loading.observe(this, progressObserver)
        viewModel.eStatementError.observe(this, dialogObserver)
        // The copy of the symbols is changed and then written back into currencyFormat.
        val symbols = currencySymbols
        symbols.setCurrencySymbol("$")
        (currencyFormat as DecimalFormat).setDecimalFormatSymbols(symbols)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any code that touches it must run after this point.
        binding = ScrollScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the observers that onCreate and onViewCreated registered. LiveData.removeObserver
     * does nothing for an observer that was never added, so CTT products, which skipped several
     * registrations, pass through here too.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.paymentInfoData.removeObserver(paymentInfoObserver)
        viewModel.pendingTransactions.removeObserver(previewCards)
        viewModel.cardOffer.removeObserver(offerObserver)
        viewModel.paymentPromises.removeObserver(promisesObserver)
        viewModel.promisesResult.removeObserver(paymentPromisesUpdate)
        viewModel.screenState.removeObserver(paymentResultObserver)
        viewModel.alertEvent.removeObserver(statusFlagObserver)
        viewModel.pendingPayments.removeObserver(paymentListObserver)
        viewModel.eStatementEnabled.removeObserver(statusObserver)
        viewModel.reauthEvent.removeObserver(refreshObserver)
        viewModel.eStatementError.removeObserver(dialogObserver)
        viewModel.transactionDetails.removeObserver(pairDataObserver)
        viewModel.selectedAccount.removeObserver(acceptObserver)
        viewModel.errorEvent.removeObserver(errorDialogObserver)
        viewModel.transactionHistory.removeObserver(historyObserver)
        viewModel.loadingFailed.removeObserver(errorObserver)
        viewModel.statementTransactions.removeObserver(transactionListObserver)
        viewModel.offerError.removeObserver(buttonVisibility)
        viewModel.loading.removeObserver(progressObserver)
        viewModel.accountTransactions.removeObserver(appendCards)
    }

    /**
     * Only non-CTT products registered loadingObserver on paymentFailed in onViewCreated, so only
     * they remove it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (loginType != ProductCode.CTT) {
            viewModel.paymentFailed.removeObserver(loadingObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.bank_mc_manage))
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)
        // The second argument is false for OMP and OMR and true for every other product.
        binding.toolbar.configureActionButton(
            2131231407,
            loginType != ProductCode.OMP && loginType != ProductCode.OMR
        )

        val accountSettings = view.findViewById<ImageButton>(R.id.accountSettings)
        accountSettings.setOnClickListener(AccountSettingsClickListener(this))

        // Paging and payment state restart each time the view is created.
        paymentIndex = 0
        transactionPage = 0
        ArrayList<Any?>()
        ArrayList<Any?>()
        paymentInfos = ArrayList()
        if (loginType != ProductCode.CTT) {
            postedTransactions = ArrayList()
            pendingTransactions = ArrayList()
            offerList = ArrayList()
            allTransactions = ArrayList()
            // Both references come from selectActiveCard on the current account, which must be
            // non-null. They start equal, and only transientReference moves when another card is
            // selected.
            transientReference = viewModel.selectActiveCard(viewModel.accountApi.account!!)
            primaryTransientReference = viewModel.selectActiveCard(viewModel.accountApi.account!!)
            val accountModel = viewModel
            // Four loads start here for the same reference: account payment info, POSTED and
            // AUTHORIZED transactions, and the card offer. onSelect repeats them for a newly
            // picked card, and results come back through the observers registered in onCreate.
            accountModel.accountApi.fetchAccount(transientReference!!, resultCallback(BankPaymentInfoCallback(accountModel)))
            viewModel.loadTransactions(transientReference, "POSTED")
            viewModel.loadTransactions(transientReference, "AUTHORIZED")
            val offersModel = viewModel
            offersModel.cardService.retrieveOffer(transientReference!!, resultCallback(CardOfferCallback(offersModel)))
            // These observers are bound to viewLifecycleOwner, so they stop with the view rather
            // than the fragment.
            viewModel.paymentPromises.observe(viewLifecycleOwner, promisesObserver)
            viewModel.promisesResult.observe(viewLifecycleOwner, paymentPromisesUpdate)
            viewModel.screenState.observe(viewLifecycleOwner, paymentResultObserver)
            viewModel.alertEvent.observe(viewLifecycleOwner, statusFlagObserver)
            viewModel.pendingPayments.observe(viewLifecycleOwner, paymentListObserver)
            viewModel.paymentFailed.observe(viewLifecycleOwner, loadingObserver)
            // A successful credit limit increase request asks for a one-time refresh of the payment info
            if (viewModel.eventTracker.preferences.getBoolean("request_cli_success", false)) {
                // The flag is read through viewModel.eventTracker.preferences but cleared through
                // preferenceStore, which must already be set. Clearing it first keeps the fresh
                // fetch to one time.
                preferenceStore!!.preferences.edit().putBoolean("request_cli_success", false).apply()
                val refreshModel = viewModel
                refreshModel.accountApi.fetchAccountFresh(transientReference!!, resultCallback(BankPaymentRefreshCallback(refreshModel)))
            }
        }
        loginType.ordinal
        // Every adapter flag starts false and the position at 0. This fragment fills each of the
        // adapter's fragment roles. transactionAdapter is lateinit and assigned only here, so
        // methods that use it depend on onViewCreated having run.
        val adapter = CardTransactionsAdapter()
        val flag = false
        adapter.expanded = flag
        adapter.showDetails = flag
        adapter.hasOffers = flag
        adapter.showFirstSection = flag
        adapter.showSecondSection = flag
        adapter.showThirdSection = flag
        adapter.showFourthSection = flag
        adapter.showFifthSection = flag
        adapter.showSixthSection = flag
        adapter.showSeventhSection = flag
        adapter.hasHeader = flag
        adapter.position = 0
        adapter.bannerHidden = flag
        adapter.paymentFragment = this
        adapter.statementFragment = this
        adapter.promiseFragment = this
        adapter.offersFragment = this
        adapter.cardFragment = this
        adapter.bannerFragment = this
        adapter.transactions = ArrayList<Any?>()
        adapter.transactionInfos = ArrayList()
        transactionAdapter = adapter

        binding.listBinding.titleText.setOnClickListener(CardOffersClickListener(this))
        binding.refreshLayout.setOnRefreshListener(CardsRefreshListener(this))
        // With no current back stack entry, the method returns before the filter-result listener
        // is attached.
        val backStackEntry = navController.currentBackStackEntry ?: return
        // Set a listener to receive result data when backStackEntry is ready
        backStackEntry.savedStateHandle.getLiveData<List<FilterDataModel>>("filter_list_result")
            .observe(viewLifecycleOwner, ObserverFunctionWrapper<List<FilterDataModel>> { CardListReplacer(this).invoke(it) })
    }

    /**
     * Removes the stored card parameters and notify-me state from preferences, then opens the
     * order-card screen with the current card. manageClick must be non-null.
     */
    override fun onValueChanged(
        deepLinkType: String?,
        manageClick: Boolean?
    ) {
        viewModel.navigator.dispatch(ManageCardClickEvent())
        preferenceStore!!.preferences.edit().remove("paramTransientReference").remove("paramPrimaryTransientReference")
            .remove("paramCardNumber").remove("paramIsPrimaryCardHolder").remove("paramBankPaymentInfo")
            .remove("isCardOnHold").apply()
        preferenceStore!!.preferences.edit().remove("notifymeState").apply()
        preferenceStore!!.preferences.edit().remove("paramIsPrimaryCardHolder").apply()
        val bundle = Bundle()
        bundle.putString("transientReference", transientReference)
        bundle.putString("primaryTransientReference", primaryTransientReference)
        bundle.putParcelable("bankProfileInfo", bankProfileInfo)
        bundle.putParcelable("bankCardInfo", viewModel.selectedCard)
        // Only the last four digits of the masked card number are passed on.
        bundle.putString("cardNumber", BankCardStrings.lastFourDigits(viewModel.selectedCard.maskedCardNumber))
        // Compared against "PRIMARY" ignoring case, so "primary" also counts as the primary
        // cardholder.
        bundle.putBoolean("isPrimaryCardHolder", viewModel.selectedCard.accountRelationship.equals("PRIMARY", true))
        bundle.putBoolean("manageCardClickAction", manageClick!!)
        bundle.putString("deepLinkType", deepLinkType)
        navController.navigate(R.id.action_master_card_order_card, bundle)
    }

    /**
     * Records the offer as accepted and posts a CLI ACCEPT update. For CLI, buildOfferRequest
     * needs only transientReference, not bankCardOffer. SelectedAccountCallback receives the
     * reply.
     */
    override fun onCancel() {
        viewModel.handleAction(OfferAction.ACCEPTED)
        val model = viewModel
        val body = buildOfferRequest("CLI", "ACCEPT")
        val client = model.cardService.client
        val callback = SelectedAccountCallback(model, "ACCEPT")
        client.config.post(callback, "mobile/v2/offers/updateOffer", body!!)
    }

    /**
     * Opens pay-now for the current card with "mastercard" as the entry point, after sending the
     * commitment-banner analytics event.
     */
    fun onPayNowClick() {
        viewModel.navigator.dispatch(PtpPaymentEvent("commitment_banner_paynow"))
        val bundle = Bundle()
        bundle.putString("transientReferenceId", transientReference)
        bundle.putParcelable("bankCard", viewModel.selectedCard)
        bundle.putString("ptpEntry", "mastercard")
        navController.navigate(R.id.action_fragment_master_card_fragment_to_fragment_bank_pay_now, bundle)
    }

    /** The account alert's customer-service call: the dialer opens with the number. */
    fun onPhoneClick(phoneNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /**
     * Sends the statement-info analytics event, then shows InfoDialogFragment as a bottom sheet.
     */
    fun onStatementInfoClick() {
        viewModel.navigator.dispatch(StatementModelInfoClickEvent())
        val bottomSheetDialog = InfoDialogFragment()
        bottomSheetDialog.show(requireActivity().supportFragmentManager, "BottomSheetDialogFragment")
    }

    // Loads the next statement cycle, or scrolls back to the top once all cycles are loaded
    override fun onRefresh() {
        // paymentIndex walks bankProfileInfo.billingDates one cycle per call, and
        // bankProfileInfo must already be set. With 3 cycles, calls one to three load cycles 0, 1
        // and 2, and the third call also sets hasFlag. A fourth call finds paymentIndex at 3 and
        // only scrolls to the top.
        if (paymentIndex <= bankProfileInfo!!.billingDates.size - 1) {
            if (bankProfileInfo != null) {
                val model = viewModel
                val reference = transientReference
                val cycle = bankProfileInfo!!.billingDates[paymentIndex]
                // loading is switched on before the request, and AccountTransactionsCallback
                // receives the cycle's transactions.
                model.loading.setValue(true)
                model.transactionService.retrieveTransactions(reference!!, cycle, resultCallback(AccountTransactionsCallback(model)))
            }
            val index = paymentIndex
            val info = bankProfileInfo
            if (index == info!!.billingDates.size - 1) {
                val adapter = transactionAdapter
                adapter.expanded = true
                adapter.notifyDataSetChanged()
                transactionAdapter.notifyDataSetChanged()
            }
            paymentIndex++
            return
        }
        // Reached once paymentIndex has passed the last billing date, including after applyFilters
        // sets it to the list's size.
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Shows a picked statement: its code is one of bankProfileInfo.billingDates, and that cycle is
     * loaded as onRefresh loads a page.
     */
    fun onStatementSelected(code: String) {
        // paymentIndex jumps to the picked code's position, so onRefresh loads that cycle and
        // later calls continue from there.
        paymentIndex = bankProfileInfo!!.billingDates.indexOf(code)
        onRefresh()
    }

    /** A tapped statement code shows that statement, as picking it does. */
    fun onStatementCodeClicked(code: String) {
        onStatementSelected(code)
    }

    /**
     * Shows offerList as the adapter's transaction infos with offers turned off, and sums those
     * items through the adapter. Clicks go to the view model.
     */
    override fun onReset() {
        val adapter = transactionAdapter
        adapter.hasOffers = false
        val list = offerList
        adapter.clickListener = viewModel
        adapter.transactionInfos = list as List<BankCardTransactionInfo>?
        transactionAdapter.sumTransactions(offerList)
        transactionAdapter.notifyDataSetChanged()
    }

    /**
     * Despite its name, this starts a one-time-payment lookup keyed by the given string, which
     * must be non-null. loading and the LOADING screen state are set first, and
     * PaymentStatusCallback handles the reply.
     */
    override fun onError(paymentInfoData: String?) {
        val model = viewModel
        model.loading.setValue(true)
        model.screenState.postValue(LoadState.LOADING)
        model.statementRepository.retrieveOneTimePayment(
            paymentInfoData!!,
            CallbackFactory.CompositeCallback<Any?>(listOf(PaymentStatusCallback(model)))
        )
    }

    /**
     * Hides the alert by posting false, then loads the card's ISF-category transactions for
     * purchase financing. IsfTransactionsCallback receives the result.
     */
    override fun onClose() {
        viewModel.navigator.dispatch(TransactionISFEvent("triangle_isf_viewpurchasefinancing"))
        viewModel.alertEvent.postValue(false)
        val model = viewModel
        val reference = transientReference
        model.loading.setValue(true)
        model.transactionService.retrieveTransactionsByCategory(reference!!, "ISF", resultCallback(IsfTransactionsCallback(model)))
    }

    /**
     * Opens the payment details reached from the reminder, passing the card, the account info and
     * "mastercard" as the entry point.
     */
    override fun onDone() {
        viewModel.navigator.dispatch(PtpPaymentEvent("ptp_mc_view_details_reminder"))
        val bundle = Bundle()
        bundle.putString("transientReferenceId", transientReference)
        bundle.putParcelable("bankCard", viewModel.selectedCard)
        bundle.putParcelable("bankAccount", bankProfileInfo)
        bundle.putString("ptpEntry", "mastercard")
        navController.navigate(2131362621, bundle)
    }

    /**
     * Only sends the search-results analytics event.
     */
    override fun onClear() {
        viewModel.navigator.dispatch(TransactionDetailsEvent("triangle_credit_search_results"))
    }

    /**
     * Builds a plain Dialog listing cardItems, which must be non-null. Each index 0 until size is
     * mapped by CardItemMapper with footerView into an item that AccountAdapter treats as an
     * AccountName. CardSelectionClickListener gets the dialog, adapter and original items, and the
     * window is widened to the full width before showing.
     */
    override fun onItemsLoaded(
        footerView: Int,
        cardItems: MutableList<Any?>?
    ) {
        val dialog = Dialog(requireActivity())
        val bottomSheet: View = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_see_all_bottom_sheet, null)
        dialog.setContentView(bottomSheet)
        val items = IntStream.range(0, cardItems!!.size)
            .mapToObj(CardItemMapper(this, cardItems, footerView))
            .collect(Collectors.toList())
        val transaction = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = AccountAdapter(items as MutableList<AccountName>)
        adapter.listener = CardListState(items, adapter, transaction)
        transaction.adapter = adapter
        transaction.layoutManager = LinearLayoutManager(bottomSheet.context)
        dialog.findViewById<View>(2131362027).setOnClickListener(CardSelectionClickListener(this, dialog, adapter, cardItems))
        if (dialog.window != null) {
            val attributes = dialog.window!!.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.horizontalMargin = 16.0f
            dialog.window!!.attributes = attributes
            dialog.window!!.setBackgroundDrawableResource(2131231176)
        }
        dialog.show()
    }

    /**
     * Keeps the name and number for openEStatementEnrol. With an email on the account, it fetches
     * the communication profile, and EStatementEnrolCallback handles the result. Without one, it
     * shows the no-email statements dialog, whose click goes to OpenBrowserDialogListener.
     */
    override fun onShare(transientReferenceId: String?, cardName: String?, cardNumber: String?) {
        this.cardNameAndNumber = cardName
        this.cardNumber = cardNumber

        val account = viewModel.accountApi.account
        if (account!!.emailAddress != null) {
            val model = viewModel
            model.loading.setValue(true)
            model.configManager.retrieveCommProfile(
                transientReferenceId!!,
                CallbackFactory.CompositeCallback<Any?>(listOf(EStatementEnrolCallback(model)))
            )
            return
        }
        viewModel.navigator.dispatch(ViewStatementNoEmailEvent("view_noemail", null))
        val builder = CtcDialogBuilder()
        builder.layoutId = R.layout.fragment_bank_view_statements_dialog
        builder.dialogHeading = getString(2132017946)
        builder.dialogClickableId = 2131363070
        builder.dialogSubHeading = getString(2132017947)
        builder.imageUrl = 2131231456
        builder.buttonText = getString(2132018858)
        builder.dialogClickableText = getString(2132017945)
        builder.listener = OpenBrowserDialogListener(this)
        activeDialog = builder.show(requireActivity())
    }

    /**
     * Switches to another card. The empty view is shown and the content and list hidden until
     * showContent swaps them back. Lists, paging and adapter expansion are reset, and the same
     * four loads as onViewCreated start for the new reference.
     */
    override fun onSelect(transientReferenceId: String) {
        transactionPage = 0
        binding.emptyBinding.root.visibility = View.VISIBLE
        binding.scrollContentBinding.root.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        transientReference = transientReferenceId
        postedTransactions = ArrayList()
        pendingTransactions = ArrayList()
        offerList = ArrayList()
        allTransactions = ArrayList()
        paymentIndex = 0
        val adapter = transactionAdapter
        adapter.expanded = false
        adapter.notifyDataSetChanged()
        transactionAdapter.notifyDataSetChanged()
        viewModel.alertEvent.postValue(false)
        val accountModel = viewModel
        accountModel.accountApi.fetchAccount(transientReferenceId, resultCallback(BankPaymentInfoCallback(accountModel)))
        viewModel.loadTransactions(transientReferenceId, "POSTED")
        viewModel.loadTransactions(transientReferenceId, "AUTHORIZED")
        val offersModel = viewModel
        offersModel.cardService.retrieveOffer(transientReferenceId, resultCallback(CardOfferCallback(offersModel)))
    }

    /**
     * Opens card activation for the current card with its last four digits.
     */
    override fun onFinish() {
        viewModel.navigator.dispatch(BankCardActivateEvents("triangle_card_activatenow_android"))
        val bundle = Bundle()
        bundle.putString("transientReferenceId", transientReference)
        bundle.putString("cardNumber", BankCardStrings.lastFourDigits(viewModel.selectedCard.maskedCardNumber))
        bundle.putParcelable("bankCardInfo", viewModel.selectedCard)
        navController.navigate(R.id.action_fragment_master_card_fragment_to_bank_setup_card, bundle)
    }

    /**
     * An amount such as "0" or "-12.50" opens the details at once with an empty history. An amount
     * such as "25.00" asks the view model to load the history first. A non-numeric amount is only
     * logged, and nothing opens.
     */
    override fun showTransaction(info: BankCardTransactionInfo) {
        viewModel.navigator.dispatch(TransactionDetailsEvent("triangle_credit_details"))
        try {
            // Transactions without a positive amount have no history to load
            if (java.lang.Double.parseDouble(info.amount) <= 0.0) {
                openTransactionDetails(Pair(BankTransactionDetailsHistory(), info))
                return
            }
            viewModel.loadTransactionDetails(info, transientReference!!)
        } catch (e: NumberFormatException) {
            AppLogger.e(e)
        }
    }

    /**
     * Applies a filter result at most once, after onTextChanged has set pendingFilterResult. If no
     * result is pending or the transaction map is empty, every filter is cleared through
     * ClearFilterConsumer, and in the empty-map case the flag stays set.
     */
    fun applyFilters() {
        if (pendingFilterResult && !transactionsByCategory!!.isEmpty()) {
            pendingFilterResult = false
            val anyMatch = filterList!!.stream().anyMatch(SelectedFilterPredicate())
            binding.loaderView.visibility = View.GONE
            if (anyMatch) {
                val query = searchQuery
                transactionAdapter.referenceId = query
                viewModel.applyFilters(filterList)
                val filtered = ArrayList<BankCardTransactionInfo>()
                // For example, selected filters with 2 and 3 mapped transactions give 5 items,
                // sorted by TransactionDateComparator, and a pendingCount of 2.
                for (index in 0 until filterList!!.size) {
                    if (filterList!![index].selected) {
                        val key = BankCardViewModel.formatDate(filterList!![index].name)
                        if (transactionsByCategory!![key] != null) {
                            filtered.addAll(transactionsByCategory!![key]!!)
                        }
                    }
                }
                filtered.sortWith(TransactionDateComparator())
                transactionAdapter.pendingCount = filterList!!.stream().filter(SelectedFilterPredicate()).count().toInt()
                val adapter = transactionAdapter
                adapter.clickListener = viewModel
                adapter.transactions = filtered
                val shownAdapter = transactionAdapter
                shownAdapter.expanded = true
                shownAdapter.notifyDataSetChanged()
                // Putting paymentIndex at the list's size makes onRefresh skip paging while a
                // filtered list is shown.
                paymentIndex = bankProfileInfo!!.billingDates.size
                transactionAdapter.notifyDataSetChanged()
                return
            }
            // With nothing selected, the filters are rebuilt from the payment info, posted and
            // all-transaction lists are emptied, and the adapter goes back to the pending list,
            // collapsed, with paging restarted at 0.
            filterList = BankCardViewModel.toFilterModels(viewModel.paymentInfo)
            postedTransactions = ArrayList()
            allTransactions = ArrayList()
            val adapter = transactionAdapter
            val list = pendingTransactions
            adapter.clickListener = viewModel
            adapter.transactions = list
            val shownAdapter = transactionAdapter
            shownAdapter.expanded = false
            shownAdapter.notifyDataSetChanged()
            paymentIndex = 0
            transactionAdapter.pendingCount = filterList!!.stream().filter(SelectedFilterPredicate()).count().toInt()
            transactionAdapter.notifyDataSetChanged()
            return
        }
        filterList!!.forEach(ClearFilterConsumer())
    }

    /**
     * Records "tell me later" and posts a CLI POSTPONE update, as onCancel does for ACCEPT.
     */
    override fun onConfirm() {
        viewModel.handleAction(OfferAction.TELL_ME_LATER)
        val model = viewModel
        val body = buildOfferRequest("CLI", "POSTPONE")
        val client = model.cardService.client
        val callback = SelectedAccountCallback(model, "POSTPONE")
        client.config.post(callback, "mobile/v2/offers/updateOffer", body!!)
    }

    /**
     * The adapter's bannerHidden takes the given value directly, and the list redraws.
     */
    fun setLoading(visible: Boolean) {
        transactionAdapter.bannerHidden = visible
        transactionAdapter.notifyDataSetChanged()
    }

    /**
     * Loads the next statement cycle through onRefresh.
     */
    override fun clearSelection() {
        onRefresh()
    }

    /**
     * CLI requests carry reference, type and action only. Other types also carry the offer's
     * promoCode as offer id and its offerCode. The request is serialized with Gson and reparsed
     * into a JSONObject, and null is returned if that parse fails.
     */
    fun buildOfferRequest(offerType: String, action: String): JSONObject? {
        val request = UpdateOfferRequest()
        if (offerType.equals("CLI", ignoreCase = true)) {
            request.withTransientReference(transientReference)
            request.withOfferType(offerType)
            request.withAction(action)
        } else {
            request.withTransientReference(transientReference)
            request.withOfferType(offerType)
            request.withOfferId(bankCardOffer!!.promoCode)
            request.withOfferCode(bankCardOffer!!.offerCode)
            request.withAction(action)
        }
        val json = GsonInstrumentation.toJson(Gson(), request)
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Marks a filter result as pending so that applyFilters acts on it, then opens FilterFragment
     * with the view model's filter list. Its result goes to CardListReplacer.
     */
    override fun onTextChanged(query: String?) {
        searchQuery = query
        pendingFilterResult = true
        @Suppress("UNCHECKED_CAST")
        val filters = viewModel.applyFilters(filterList) as ArrayList<FilterDataModel>
        val bottomSheetDialog = FilterFragment(filters, CardListReplacer(this))
        bottomSheetDialog.show(parentFragmentManager, "")
    }

    /**
     * Does nothing unless the empty view is showing, so repeated calls only swap the views once
     * after onSelect.
     */
    fun showContent() {
        if (binding.emptyBinding.root.visibility == View.VISIBLE) {
            binding.emptyBinding.root.visibility = View.GONE
            binding.scrollContentBinding.root.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    // Clicks the first transaction item once when opened from a posted-transaction deep link
    fun findAndClickTarget(parentView: ViewGroup): Boolean {
        for (i in 0 until parentView.childCount) {
            if (!scrollTargetPending) break
            val child = parentView.getChildAt(i)
            val isMasterCardItem = child.id == R.id.masterCardItem
            val isTransactionItem = child.id == R.id.transactionItem

            AppLogger.i("child view iterating")
            AppLogger.d("view iterating over $child")

            if (scrollTargetPending && (isMasterCardItem || isTransactionItem)) {
                scrollTargetPending = false
                child.post(TaggedRunnable(0, this, child))
                return true
            }

            if (child is ViewGroup) {
                findAndClickTarget(child)
            }
        }
        return false
    }

    /**
     * The "cardNumber" key carries the selected card object, not a number string.
     */
    fun openPaymentPlans() {
        val bundle = Bundle()
        bundle.putParcelable("paymentInfo", bankProfileInfo)
        bundle.putString("transientReferenceId", transientReference)
        bundle.putParcelable("cardNumber", viewModel.selectedCard)
        navController.navigate(R.id.action_fragment_master_card_fragment_to_fragment_bank_payment_plans, bundle)
    }

    /**
     * Hides the alert before navigating. The pair's first element is the history and its second
     * the transaction.
     */
    fun openTransactionDetails(transactionDetailsHistoryData: Pair<BankTransactionDetailsHistory, BankCardTransactionInfo>) {
        viewModel.alertEvent.postValue(false)
        val bundle = Bundle()
        bundle.putParcelable("transactionDetailsHistoryData", transactionDetailsHistoryData.first)
        bundle.putParcelable("bankTransactionInfo", transactionDetailsHistoryData.second)
        bundle.putParcelable("bankCardInfo", viewModel.selectedCard)
        navController.navigate(R.id.action_fragment_master_card_fragment_to_bank_transaction_details, bundle)
    }

    /**
     * The activity, not this fragment, starts AuthorizationActivity, so the result reaches the
     * activity's onActivityResult. requireActivity throws IllegalStateException when the fragment
     * is detached, and that is caught and logged.
     */
    fun launchAuthorization() {
        try {
            val intent = Intent(requireActivity(), AuthorizationActivity::class.java)
            intent.putExtra("isBankLogin", true)
            requireActivity().startActivityForResult(intent, 12)
        } catch (e: IllegalStateException) {
            AppLogger.e(e, "MasterCardFragment: Activity not found")
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /** The card callbacks are raw ResultCallbacks; the services take typed ones. */
        @Suppress("UNCHECKED_CAST")
        fun <T> resultCallback(callback: ResultCallback<*>): ResultCallback<T> = callback as ResultCallback<T>
    }
}
