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
import dialog.CtaDialog
import app.dialog2.DialogActionClickListener
import app.dialog2.DialogBuilder
import dialog.DialogListener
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
import app.card.observers.FragmentListObserver
import app.card.observers.FragmentResultObserver
import app.card.observers.HistoryObserver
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
import mastercard.StatusFlagObserver
import app.card.observers.StatusObserver
import app.card.observers.TransactionDateComparator
import app.card.observers.TransactionListObserver
import messagedialog.CtcDialog
import messagedialog.CtcDialogBuilder
import network.ResponseCallback
import tfa.verification.ResultObserver
import offers.OfferUpdateHandler
import org.json.JSONException
import org.json.JSONObject
import popupdialog.PopupDialog
import popupdialog.PopupDialogBuilder
import popupdialog.PopupSheet
import app.prefs.AppPreferences
import requests.UpdateOfferRequest
import accounts.AccountAdapter
import app.card.observers.CardListState
import app.card.observers.CardSelectionClickListener
import app.card.observers.TaggedRunnable
import miberen.MibeRen
import miberen.InfoDialogFragment
import app.card.toggle.AccountTransactionsCallback
import app.card.toggle.BankCardViewModel
import app.card.toggle.BankPaymentInfoCallback
import app.card.toggle.BankPaymentRefreshCallback
import app.card.toggle.CardOfferCallback
import app.card.toggle.EStatementEnrolCallback
import viewmodel.LoadState
import app.card.toggle.ObserverFunctionWrapper
import viewmodel.OfferUpdateCallback
import app.card.toggle.PaymentStatusCallback
import app.card.toggle.ResumedInvoker
import app.card.toggle.TransactionHistoryCallback
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.stream.Collectors
import java.util.stream.IntStream

/**
 * This screen shows a card's transactions, offers and banners. It pages through statement cycles
 * and routes adapter callbacks to navigation and view model loads. Much of the loading is skipped
 * for the CTT banner.
 */
@Instrumented
class MasterCardFragment : BaseNavFragment<BankCardViewModel>(BankCardViewModel::class.java),
    EventSink, RefreshListener, BankCardTransactionHandler, ResultListener, CloseListener, TextListener {

    /**
     * Holds transactions keyed by BankCardViewModel.categoryKey. It must be non-null when
     * applyFilterResult runs.
     */
    var transactionsByCategory: HashMap<String, List<BankCardTransactionInfo>>? = null
    var pendingTransactions: ArrayList<Any?>? = null
    var postedTransactions: ArrayList<Any?>? = null
    var allTransactions: ArrayList<Any?>? = null
    var offerList: ArrayList<Any?>? = null
    var filterList: ArrayList<FilterDataModel>? = null
    var bankCardOffer: BankCardOffer? = null
    var mibeRen: MibeRen? = null
    var cardSettingsDialog: ErrorDialogFragment? = null
    var pinDialog: ErrorDialogFragment? = null
    var paymentInfoList: List<BankPaymentInfo>? = null

    lateinit var binding: ScrollScreenBinding
    var cardNameAndNumber: String? = null
    var cardNumber: String? = null
    /**
     * This is the index of the next statement cycle to load. When it equals the cycle count, no
     * cycles are left to page.
     */
    var paymentIndex: Int = 0
    var appPreferences: AppPreferences? = null
    var transactionPage: Int = 0
    lateinit var transactionAdapter: CardTransactionsAdapter
    var bankProfileInfo: BankPaymentInfo? = null
    var transientReference: String? = null
    var primaryTransientReference: String? = null
    var popupDialog: PopupDialog? = null
    var popupSheet: PopupSheet? = null
    var ctcDialog: CtcDialog? = null
    var ctaDialog: CtaDialog? = null
    /**
     * This is set by onTextChanged and consumed by applyFilterResult.
     */
    var pendingFilterResult: Boolean = false
    val numberFormatHolder: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    /**
     * This is a copy of the format's symbols taken at construction. onCreate edits it and sets it
     * back.
     */
    val currencySymbols = (numberFormatHolder as DecimalFormat).decimalFormatSymbols

    val paymentLoading = ResultObserver(this, 1)
    val paymentListObserver = PaymentListObserver(this)
    val loadingObserver = LoadingVisibilityObserver(this)
    val paymentResultObserver = PaymentResultObserver(this)
    val statusFlagObserver = StatusFlagObserver(this)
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

    var paymentInfos: List<BankPaymentInfo> = ArrayList()
    val acceptObserver = AcceptResultObserver(this, 0)
    val errorObserver = ErrorMessageObserver(this)
    val errorDialogObserver = ErrorDialogObserver(this)
    val historyObserver = HistoryObserver(this, 0)
    val pairDataObserver = PairDataObserver(this)
    val transactionListObserver = TransactionListObserver(this)
    val buttonVisibility = ButtonVisibilityObserver(this)
    val progressObserver = ProgressFlagObserver(this)
    val fragmentResultObserver = FragmentResultObserver(this)
    var postedFlag: Boolean = false
    var hasOfferFlag: Boolean = false
    var paymentFlag: Boolean = false
    var viewFlag: Boolean = false
    var showNoticeFlag: Boolean = false
    var employmentFlag: Boolean = false
    var pendingOfferFlag: Boolean = false
    var contactFlag: Boolean = false
    var searchQuery: String? = ""
    var scrollPosition: Int = 0

    /** The signed-in card's product (CTT, OMP, OMR...), which decides what the screen loads. */
    val loginType: ProductCode
        get() = BankAccountRepository.getLoginType(viewModel.accountApi.account)

    fun showInfoDialog() {
        val builder = DialogBuilder()
        builder.layoutId = 2131558653
        builder.title = getString(2132018991)
        builder.message = getString(2132018862)
        builder.iconViewId = 2131363070
        builder.positiveText = getString(2132019826)
        builder.backgroundRes = 2131231456
        builder.negativeText = getString(2132018860)
        builder.linkText = getString(2132017318)
        // The dialog is kept in ctaDialog so the positive action can dismiss it.
        builder.listener = object : DialogListener {
            override fun onPositive() {
                this@MasterCardFragment.ctaDialog!!.dismiss()
            }

            override fun onNegative() {}
        }
        ctaDialog = builder.build(requireActivity())
    }

    fun showStatementErrorDialog() {
        val builder = CtcDialogBuilder()
        builder.layoutId = 2131558761
        builder.title = getString(2132017946)
        builder.message = getString(2132018995)
        builder.backgroundRes = 2131231456
        builder.positiveText = getString(2132018860)
        builder.cancelable = true
        builder.linkText = ""
        builder.listener = MasterCardDismissCallback(this)
        ctcDialog = builder.build(requireActivity())
    }

    fun showErrorPopup() {
        val builder = PopupDialogBuilder()
        builder.layoutId = 2131558761
        builder.title = getString(2132018992)
        builder.message = getString(2132018995)
        builder.backgroundRes = 2131231456
        builder.positiveText = getString(2132018860)
        builder.linkText = ""
        builder.listener = PrimaryDialogListener(this)
        popupDialog = builder.build(requireActivity())
    }

    /**
     * Navigation needs the enrol info that the statement load stored in the view model. Without it
     * the statement error dialog is shown.
     */
    fun openEStatementEnrol() {
        if (viewModel.eStatementInfo != null) {
            val bundle = Bundle()
            bundle.putParcelable("eStatementEnrolInfoResponse", viewModel.eStatementInfo)
            bundle.putString("cardNameAndNumber", cardNameAndNumber)
            navController.navigate(2131362482, bundle)
            return
        }
        showStatementErrorDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deep link section
        val deeplinkUrl = arguments?.getString("deepLinkUri")
        if (arguments != null && deeplinkUrl != null) {
            var uri: Uri? = null
            try {
                uri = Uri.parse(deeplinkUrl)
            } catch (e: Exception) {
                AppLogger.e(e, "Error while parsing Uri : $deeplinkUrl")
            }

            // A Uri that fails to parse is logged and leaves uri null, so no flag is set. Once a
            // section parameter is found, the arguments are cleared whether or not the section is
            // known. Fragment arguments survive recreation, so the deep link would otherwise be
            // handled again.
            uri?.let {
                it.getQueryParameter("section")?.let { section ->
                    arguments?.clear()
                    when (section) {
                        "manageemailpreferences" -> {
                            employmentFlag = true
                        }
                        "enrolinestatements", "viewestatement" -> {
                            viewFlag = true
                        }
                        "notifyme-enrolled" -> {
                            showNoticeFlag = true
                        }
                        "paymentplans" -> {
                            hasOfferFlag = true
                        }
                        "employmentinformation" -> {
                            pendingOfferFlag = true
                        }
                        "posted-transaction" -> {
                            postedFlag = true
                        }
                        "contactinformation" -> {
                            contactFlag = true
                        }
                        "makeapayment" -> {
                            paymentFlag = true
                        }
                    }
                }
            }
        }
        viewModel.eventTracker.track(OpenMasterCardTabEvent())

        // These observers are bound to the fragment's own lifecycle rather than the view's, and
        // onDestroy removes them explicitly.
        viewModel.transactionHistory.observe(this, statusObserver)
        if (loginType != ProductCode.CTT) {
            viewModel.cardService.observe(this, paymentInfoObserver)
            viewModel.accountApi.observe(this, cardListObserver)
            viewModel.previewCardsData.observe(this, previewCards)
            viewModel.offers.observe(this, offerObserver)
            viewModel.sortedCardsData.observe(this, sortedCards)
            // appendedCards is observed through ResumedInvoker, which wraps appendCards in its own
            // observer object.
            val appendedCards = viewModel.appendedCards
            val invoker = ResumedInvoker(this, appendCards)
            appendedCards.observe(this, ObserverFunctionWrapper(invoker))
            viewModel.refreshState.observe(this, refreshObserver)
            viewModel.cardListUpdates.observe(this, cardListUpdate)
        }
        viewModel.postedTransactions.observe(this, pairDataObserver)
        viewModel.historyDetails.observe(this, historyObserver)
        viewModel.transactionListData.observe(this, transactionListObserver)
        viewModel.offerAcceptResult.observe(this, acceptObserver)
        viewModel.errorDialogEvent.observe(this, errorDialogObserver)
        viewModel.errorMessage.observe(this, errorObserver)
        viewModel.buttonVisible.observe(this, buttonVisibility)
        viewModel.loadingFlag.observe(this, progressObserver)
        viewModel.fragmentResult.observe(this, fragmentResultObserver)
        viewModel.refreshState.observe(this, refreshObserver)
        viewModel.dialogEvent.observe(this, dialogObserver)
        // getDecimalFormatSymbols returns a copy, so the edited symbols must be set back for "$"
        // to take effect. Amounts then use the default locale's separators with a "$" symbol
        // whatever the locale's own currency is.
        val symbols = currencySymbols
        symbols.setCurrencySymbol("$")
        (numberFormatHolder as DecimalFormat).setDecimalFormatSymbols(symbols)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers added with the fragment as owner are removed here as well as being released by the
     * lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.cardService.removeObserver(paymentInfoObserver)
        viewModel.accountApi.removeObserver(cardListObserver)
        viewModel.previewCardsData.removeObserver(previewCards)
        viewModel.offers.removeObserver(offerObserver)
        viewModel.paymentPromises.removeObserver(promisesObserver)
        viewModel.paymentPromiseUpdates.removeObserver(paymentPromisesUpdate)
        viewModel.paymentResult.removeObserver(paymentResultObserver)
        viewModel.statusFlag.removeObserver(statusFlagObserver)
        viewModel.paymentList.removeObserver(paymentListObserver)
        viewModel.paymentInfoData.removeObserver(paymentLoading)
        viewModel.transactionHistory.removeObserver(statusObserver)
        viewModel.refreshState.removeObserver(refreshObserver)
        viewModel.dialogEvent.removeObserver(dialogObserver)
        viewModel.postedTransactions.removeObserver(pairDataObserver)
        viewModel.offerAcceptResult.removeObserver(acceptObserver)
        viewModel.errorDialogEvent.removeObserver(errorDialogObserver)
        viewModel.historyDetails.removeObserver(historyObserver)
        viewModel.errorMessage.removeObserver(errorObserver)
        viewModel.transactionListData.removeObserver(transactionListObserver)
        viewModel.buttonVisible.removeObserver(buttonVisibility)
        viewModel.loadingFlag.removeObserver(progressObserver)
        viewModel.fragmentResult.removeObserver(fragmentResultObserver)
        viewModel.appendedCards.removeObserver(appendCards)
    }

    /**
     * This matches the banner check under which pendingPayments was observed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (loginType != ProductCode.CTT) {
            viewModel.pendingPayments.removeObserver(loadingObserver)
        }
    }

    /**
     * Paging state is reset every time the view is recreated. With the CTT banner only
     * paymentInfoData is observed, and nothing is loaded from here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.bank_mc_manage))
        binding.toolbar.setTitleAlignment(4)
        binding.toolbar.setEndIcon(
            2131231407,
            loginType != ProductCode.OMP && loginType != ProductCode.OMR
        )

        val accountSettings = view.findViewById<ImageButton>(R.id.accountSettings)
        accountSettings.setOnClickListener(AccountSettingsClickListener(this))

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
            // Both references start as the current account's formatted reference. onSelect later
            // changes only transientReference, so primaryTransientReference keeps the account the
            // screen opened with.
            transientReference = viewModel.formatDate(viewModel.accountRepository.currentAccount())
            primaryTransientReference = viewModel.formatDate(viewModel.accountRepository.currentAccount())
            val accountModel = viewModel
            accountModel.accountRepository.loadPaymentInfo(transientReference, BankPaymentInfoCallback(accountModel))
            // Posted and authorized transactions are requested separately for the same reference.
            viewModel.loadTransactions(transientReference, "POSTED")
            viewModel.loadTransactions(transientReference, "AUTHORIZED")
            val offersModel = viewModel
            offersModel.offersRepository.loadOffers(transientReference, CardOfferCallback(offersModel))
            // These observers use viewLifecycleOwner, so they detach with the view.
            // pendingPayments is also removed in onDestroyView under the same banner check.
            viewModel.paymentPromises.observe(viewLifecycleOwner, promisesObserver)
            viewModel.paymentPromiseUpdates.observe(viewLifecycleOwner, paymentPromisesUpdate)
            viewModel.paymentResult.observe(viewLifecycleOwner, paymentResultObserver)
            viewModel.statusFlag.observe(viewLifecycleOwner, statusFlagObserver)
            viewModel.paymentList.observe(viewLifecycleOwner, paymentListObserver)
            viewModel.pendingPayments.observe(viewLifecycleOwner, loadingObserver)
            // A successful credit limit increase request asks for a one-time refresh of the payment info
            if (viewModel.appPreferences.preferences.getBoolean("request_cli_success", false)) {
                // The flag is cleared before the refresh is started, so the refresh runs once per
                // successful request.
                appPreferences!!.preferences.edit().putBoolean("request_cli_success", false).apply()
                val refreshModel = viewModel
                refreshModel.accountRepository.refreshPaymentInfo(transientReference, BankPaymentRefreshCallback(refreshModel))
            }
        } else {
            viewModel.paymentInfoData.observe(viewLifecycleOwner, paymentLoading)
        }
        loginType.ordinal
        // The adapter starts with every banner, the loader and pending items switched off, on tab
        // 0, and with this fragment as all of its listeners. Observers turn the banners on as data
        // arrives.
        val adapter = CardTransactionsAdapter()
        val flag = false
        adapter.hasFlag = flag
        adapter.showOffers = flag
        adapter.showPending = flag
        adapter.showPromiseBanner = flag
        adapter.showStatementBanner = flag
        adapter.showActivateBanner = flag
        adapter.showIsfBanner = flag
        adapter.showCliBanner = flag
        adapter.showNotifyBanner = flag
        adapter.showEmploymentBanner = flag
        adapter.showContactBanner = flag
        adapter.selectedTab = 0
        adapter.showLoader = flag
        adapter.eventSink = this
        adapter.refreshListener = this
        adapter.transactionHandler = this
        adapter.resultListener = this
        adapter.closeListener = this
        adapter.textListener = this
        adapter.transactions = ArrayList<Any?>()
        adapter.pendingItems = ArrayList<Any?>()
        transactionAdapter = adapter

        binding.statementBanner.actionButton.setOnClickListener(DialogActionClickListener(this, 1))
        binding.statementBanner.actionText.setOnClickListener(CardOffersClickListener(this))
        binding.refreshLayout.setOnRefreshListener(CardsRefreshListener(this))
        // Without a current back stack entry no filter result can be received, and the rest of the
        // setup is skipped.
        val backStackEntry = navController.currentBackStackEntry ?: return
        // Set a listener to receive result data when backStackEntry is ready
        backStackEntry.a().a("filter_list_result", false, null)
            .observe(viewLifecycleOwner, FragmentListObserver(this))
    }

    override fun onValueChanged(
        deepLinkType: String?,
        manageClick: Boolean?
    ) {
        viewModel.eventTracker.trackClick(ManageCardClickEvent())
        // The stored card parameters and notify-me state are removed before navigating. The order
        // card screen gets its values from this bundle instead.
        appPreferences!!.preferences.edit().remove("paramTransientReference").remove("paramPrimaryTransientReference")
            .remove("paramCardNumber").remove("paramIsPrimaryCardHolder").remove("paramBankPaymentInfo")
            .remove("isCardOnHold").apply()
        appPreferences!!.preferences.edit().remove("notifymeState").apply()
        appPreferences!!.preferences.edit().remove("paramIsPrimaryCardHolder").apply()
        val bundle = Bundle()
        bundle.putString("transientReference", transientReference)
        bundle.putString("primaryTransientReference", primaryTransientReference)
        bundle.putParcelable("bankProfileInfo", bankProfileInfo)
        bundle.putParcelable("bankCardInfo", viewModel.selectedCard)
        // Only the last four digits of the card number are passed on.
        bundle.putString("cardNumber", BankCardStrings.lastFourDigits(viewModel.selectedCard.cardNumber))
        // The primary holder check ignores case. selectedCard.type and manageClick must not be
        // null here.
        bundle.putBoolean("isPrimaryCardHolder", viewModel.selectedCard.type!!.equals("PRIMARY", true))
        bundle.putBoolean("manageCardClickAction", manageClick!!)
        bundle.putString("deepLinkType", deepLinkType)
        navController.navigate(R.id.action_master_card_order_card, bundle)
    }

    /**
     * This accepts the credit limit increase offer. A "CLI" request carries no offer id or code,
     * so bankCardOffer need not be set.
     */
    override fun onCancel() {
        viewModel.handleAction(OfferAction.ACCEPTED)
        val model = viewModel
        val body = buildOfferRequest("CLI", "ACCEPT")
        val repository = model.offersRepository
        val callback = OfferUpdateCallback(model, "ACCEPT")
        val client = repository.apiClient
        val handler = OfferUpdateHandler(repository, callback)
        client.service.post(ResponseCallback(handler), "mobile/v2/offers/updateOffer", body)
    }

    /**
     * The transaction reference and the selected card are passed to the pay-now screen.
     */
    override fun onPayNowClick() {
        viewModel.eventTracker.track(PtpPaymentEvent("commitment_banner_paynow"))
        val bundle = Bundle()
        bundle.putString("transientReferenceId", transientReference)
        bundle.putParcelable("bankCard", viewModel.selectedCard)
        bundle.putString("ptpEntry", "mastercard")
        navController.navigate(R.id.action_fragment_master_card_fragment_to_fragment_bank_pay_now, bundle)
    }

    override fun onStatementInfoClick() {
        viewModel.eventTracker.trackClick(StatementModelInfoClickEvent())
        val bottomSheetDialog = InfoDialogFragment()
        bottomSheetDialog.show(requireActivity().supportFragmentManager, "BottomSheetDialogFragment")
    }

    // Loads the next statement cycle, or scrolls back to the top once all cycles are loaded
    override fun onRefresh() {
        // paymentIndex walks bankProfileInfo.statementCycles one cycle per call, and
        // bankProfileInfo must already be set. With 3 cycles, calls one to three load cycles 0, 1
        // and 2, and the third call also sets hasFlag. A fourth call finds paymentIndex at 3 and
        // only scrolls to the top.
        if (paymentIndex <= bankProfileInfo!!.statementCycles.size - 1) {
            if (bankProfileInfo != null) {
                val model = viewModel
                val reference = transientReference
                val cycle = bankProfileInfo!!.statementCycles[paymentIndex]
                model.loadingFlag.l(true)
                model.repo.load(reference, cycle, AccountTransactionsCallback(model))
            }
            val index = paymentIndex
            val info = bankProfileInfo
            // hasFlag is raised when the last cycle is requested, before its data has arrived, so
            // the adapter can show that no further pages follow.
            if (index == info!!.statementCycles.size - 1) {
                val adapter = transactionAdapter
                adapter.hasFlag = true
                adapter.notifyDataSetChanged()
                transactionAdapter.notifyDataSetChanged()
            }
            paymentIndex++
            return
        }
        binding.scrollView.scrollTo(0, 0)
    }

    /**
     * The pending items are filled from offerList, and the show-pending toggle is turned off.
     */
    override fun onShowPendingItems() {
        val adapter = transactionAdapter
        adapter.showPending = false
        val list = offerList
        adapter.viewModel = viewModel
        adapter.pendingItems = list
        transactionAdapter.updateItems(offerList)
        transactionAdapter.notifyDataSetChanged()
    }

    /**
     * This marks the history as loading and reloads payment status for the given data. The
     * callback is tied to the view model's scope.
     */
    override fun onError(paymentInfoData: String?) {
        val model = viewModel
        model.loadingFlag.l(true)
        model.transactionHistory.i(LoadState.LOADING)
        model.paymentsRepository.load(
            paymentInfoData,
            PaymentStatusCallback(model)
        )
    }

    /**
     * The status flag is reset before the ISF transactions for the current reference are loaded.
     */
    override fun onClose() {
        viewModel.eventTracker.track(TransactionISFEvent("triangle_isf_viewpurchasefinancing"))
        viewModel.statusFlag.i(false)
        val model = viewModel
        val reference = transientReference
        model.loadingFlag.l(true)
        model.repo.loadByType(reference, "ISF", TransactionHistoryCallback(model))
    }

    /**
     * The payment info goes along with the card so the details screen can show the reminder.
     */
    override fun onDone() {
        viewModel.eventTracker.track(PtpPaymentEvent("ptp_mc_view_details_reminder"))
        val bundle = Bundle()
        bundle.putString("transientReferenceId", transientReference)
        bundle.putParcelable("bankCard", viewModel.selectedCard)
        bundle.putParcelable("bankAccount", bankProfileInfo)
        bundle.putString("ptpEntry", "mastercard")
        navController.navigate(2131362621, bundle)
    }

    override fun onClear() {
        viewModel.eventTracker.track(TransactionDetailsEvent("triangle_credit_search_results"))
    }

    /**
     * cardItems must not be null. Each row is built from its index, and the apply button receives
     * both the adapter and the original list.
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
        val adapter = AccountAdapter(items)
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
     * The card name and number are kept for openEStatementEnrol. The current account must not be
     * null. Without an email address no statement is requested, and a dialog is shown instead.
     */
    override fun onShare(transientReferenceId: String?, cardName: String?, cardNumber: String?) {
        this.cardNameAndNumber = cardName
        this.cardNumber = cardNumber

        val account = viewModel.accountRepository.currentAccount()
        if (account!!.emailAddress != null) {
            val model = viewModel
            model.loadingFlag.l(true)
            model.statementRepository.load(
                transientReferenceId,
                EStatementEnrolCallback(model)
            )
            return
        }
        viewModel.eventTracker.track(ViewStatementNoEmailEvent("view_noemail", null))
        val builder = CtcDialogBuilder()
        builder.layoutId = R.layout.fragment_bank_view_statements_dialog
        builder.title = getString(2132017946)
        builder.iconViewId = 2131363070
        builder.subMessage = getString(2132017947)
        builder.cancelable = true
        builder.backgroundRes = 2131231456
        builder.positiveText = getString(2132018858)
        builder.linkText = getString(2132017945)
        builder.listener = OpenBrowserDialogListener(this)
        ctcDialog = builder.build(requireActivity())
    }

    /**
     * Switching accounts clears every list and paging index and shows the shimmer. showContent
     * hides it again. Payment info, both transaction types and offers are then reloaded for the
     * new reference.
     */
    override fun onSelect(transientReferenceId: String) {
        transactionPage = 0
        binding.shimmerLayout.root.visibility = View.VISIBLE
        binding.headerLayout.root.visibility = View.GONE
        binding.transactionsList.visibility = View.GONE
        transientReference = transientReferenceId
        postedTransactions = ArrayList()
        pendingTransactions = ArrayList()
        offerList = ArrayList()
        allTransactions = ArrayList()
        paymentIndex = 0
        val adapter = transactionAdapter
        adapter.hasFlag = false
        adapter.notifyDataSetChanged()
        transactionAdapter.notifyDataSetChanged()
        viewModel.statusFlag.i(false)
        val accountModel = viewModel
        accountModel.accountRepository.loadPaymentInfo(transientReferenceId, BankPaymentInfoCallback(accountModel))
        viewModel.loadTransactions(transientReferenceId, "POSTED")
        viewModel.loadTransactions(transientReferenceId, "AUTHORIZED")
        val offersModel = viewModel
        offersModel.offersRepository.loadOffers(transientReferenceId, CardOfferCallback(offersModel))
    }

    /**
     * Only the last four digits go to the setup screen, along with the full card object.
     */
    override fun onFinish() {
        viewModel.eventTracker.track(BankCardActivateEvents("triangle_card_activatenow_android"))
        val bundle = Bundle()
        bundle.putString("transientReferenceId", transientReference)
        bundle.putString("cardNumber", BankCardStrings.lastFourDigits(viewModel.selectedCard.cardNumber))
        bundle.putParcelable("bankCardInfo", viewModel.selectedCard)
        navController.navigate(R.id.action_fragment_master_card_fragment_to_bank_setup_card, bundle)
    }

    /**
     * A positive amount loads history through the view model. An amount of zero or less opens
     * details with an empty history and no request. An amount that cannot be parsed is logged, and
     * nothing opens.
     */
    override fun onTransactionClick(info: BankCardTransactionInfo) {
        viewModel.eventTracker.track(TransactionDetailsEvent("triangle_credit_details"))
        try {
            // Transactions without a positive amount have no history to load
            if (java.lang.Double.parseDouble(info.amount) <= 0.0) {
                openTransactionDetails(Pair(BankTransactionDetailsHistory(), info))
                return
            }
            viewModel.loadTransactionDetails(info, transientReference)
        } catch (e: NumberFormatException) {
            AppLogger.e(e)
        }
    }

    fun applyFilterResult() {
        // This acts only after onTextChanged has set pendingFilterResult and the category map
        // holds data. Otherwise every filter is reset through FilterResetConsumer. The flag is
        // cleared first, so one filter pass is applied once.
        if (pendingFilterResult && !transactionsByCategory!!.isEmpty()) {
            pendingFilterResult = false
            val anyMatch = filterList!!.stream().anyMatch(SelectedFilterPredicate())
            binding.lottieLoader.visibility = View.GONE
            if (anyMatch) {
                val query = searchQuery
                transactionAdapter.searchQuery = query
                viewModel.applyFilters(filterList)
                val filtered = ArrayList<BankCardTransactionInfo>()
                // Selected categories are merged and then sorted by date. Two selected categories
                // holding 2 and 3 transactions give 5 rows and a filterCount of 2. A selected
                // category with no entry in the map adds nothing.
                for (index in 0 until filterList!!.size) {
                    if (filterList!![index].selected) {
                        val key = BankCardViewModel.categoryKey(filterList!![index].name)
                        if (transactionsByCategory!![key] != null) {
                            filtered.addAll(transactionsByCategory!![key]!!)
                        }
                    }
                }
                filtered.sortWith(TransactionDateComparator())
                transactionAdapter.filterCount = filterList!!.stream().filter(SelectedFilterPredicate()).count().toInt()
                val adapter = transactionAdapter
                adapter.viewModel = viewModel
                adapter.transactions = filtered
                val shownAdapter = transactionAdapter
                shownAdapter.hasFlag = true
                shownAdapter.notifyDataSetChanged()
                // Setting paymentIndex to the cycle count makes onRefresh and onLoadMore stop
                // paging more cycles into a filtered list and scroll to the top instead.
                paymentIndex = bankProfileInfo!!.statementCycles.size
                transactionAdapter.notifyDataSetChanged()
                return
            }
            // With no filter selected, the filters go back to their defaults, only pending
            // transactions are shown, and paymentIndex returns to 0 so statement cycles page in
            // again from the first.
            filterList = BankCardViewModel.defaultFilters(viewModel.filterCategories)
            postedTransactions = ArrayList()
            allTransactions = ArrayList()
            val adapter = transactionAdapter
            val list = pendingTransactions
            adapter.viewModel = viewModel
            adapter.transactions = list
            val shownAdapter = transactionAdapter
            shownAdapter.hasFlag = false
            shownAdapter.notifyDataSetChanged()
            paymentIndex = 0
            transactionAdapter.filterCount = filterList!!.stream().filter(SelectedFilterPredicate()).count().toInt()
            transactionAdapter.notifyDataSetChanged()
            return
        }
        filterList!!.forEach(ClearFilterConsumer())
    }

    /**
     * This postpones the credit limit increase offer through the same update endpoint as onCancel.
     */
    override fun onConfirm() {
        viewModel.handleAction(OfferAction.TELL_ME_LATER)
        val model = viewModel
        val body = buildOfferRequest("CLI", "POSTPONE")
        val repository = model.offersRepository
        val callback = OfferUpdateCallback(model, "POSTPONE")
        val client = repository.apiClient
        val handler = OfferUpdateHandler(repository, callback)
        client.service.post(ResponseCallback(handler), "mobile/v2/offers/updateOffer", body)
    }

    /**
     * The loader is shown as part of the adapter's list, so the adapter must be refreshed.
     */
    fun setLoaderVisible(visible: Boolean) {
        transactionAdapter.showLoader = visible
        transactionAdapter.notifyDataSetChanged()
    }

    /**
     * Loading more is the same step as onRefresh: the next statement cycle, or a scroll to the
     * top.
     */
    override fun onLoadMore() {
        onRefresh()
    }

    /**
     * For any type other than "CLI", bankCardOffer must be non-null for its id and code. Null is
     * returned when the serialized request cannot be read back as a JSONObject.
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
            request.withOfferId(bankCardOffer!!.offerId)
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
     * pendingFilterResult is set before the sheet opens, so applyFilterResult acts on the next
     * result.
     */
    override fun onTextChanged(query: String?) {
        searchQuery = query
        pendingFilterResult = true
        val filters = viewModel.applyFilters(filterList)
        val bottomSheetDialog = FilterFragment(filters, ClearFilterConsumer(this))
        bottomSheetDialog.show(parentFragmentManager, "")
    }

    /**
     * The check makes repeated calls harmless. Content is shown only on the first call after the
     * shimmer.
     */
    fun showContent() {
        if (binding.shimmerLayout.root.visibility == View.VISIBLE) {
            binding.shimmerLayout.root.visibility = View.GONE
            binding.headerLayout.root.visibility = View.VISIBLE
            binding.transactionsList.visibility = View.VISIBLE
        }
    }

    // Clicks the first transaction item once when opened from a posted-transaction deep link
    fun findAndClickTarget(parentView: ViewGroup): Boolean {
        for (i in 0 until parentView.childCount) {
            if (!postedFlag) break
            val child = parentView.getChildAt(i)
            val isMasterCardItem = child.id == R.id.masterCardItem
            val isTransactionItem = child.id == R.id.transactionItem

            AppLogger.i("child view iterating")
            AppLogger.d("view iterating over $child")

            if (postedFlag && (isMasterCardItem || isTransactionItem)) {
                postedFlag = false
                // The click is posted so it runs after the current layout pass.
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
     * The selected card is passed under the key "cardNumber".
     */
    fun openPaymentPlans() {
        val bundle = Bundle()
        bundle.putParcelable("paymentInfo", bankProfileInfo)
        bundle.putString("transientReferenceId", transientReference)
        bundle.putParcelable("cardNumber", viewModel.selectedCard)
        navController.navigate(R.id.action_fragment_master_card_fragment_to_fragment_bank_payment_plans, bundle)
    }

    /**
     * The status flag is reset before leaving for the details screen.
     */
    fun openTransactionDetails(transactionDetailsHistoryData: Pair<BankTransactionDetailsHistory, BankCardTransactionInfo>) {
        viewModel.statusFlag.i(false)
        val bundle = Bundle()
        bundle.putParcelable("transactionDetailsHistoryData", transactionDetailsHistoryData.first)
        bundle.putParcelable("bankTransactionInfo", transactionDetailsHistoryData.second)
        bundle.putParcelable("bankCardInfo", viewModel.selectedCard)
        navController.navigate(R.id.action_fragment_master_card_fragment_to_bank_transaction_details, bundle)
    }

    /**
     * Request code 12 identifies the login result. If requireActivity throws because the fragment
     * is detached, the error is logged and nothing starts.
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
    }
}
