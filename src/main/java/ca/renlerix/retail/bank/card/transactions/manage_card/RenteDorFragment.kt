/*
 * Lists the actions for one bank card and turns each tap into a navigation. onCreate copies the
 * arguments into fields. onViewCreated builds the list and registers the view model's observers,
 * each given this fragment, then asks the view model for the actions, so bankPaymentInfo must
 * already be present from onCreate. Taps reach onResult, which builds each destination's
 * directions from those fields. A credit limit increase instead goes through checkEligibility and
 * continues in the eligibleLiveData observer. A deep-linked section is opened by calling onResult
 * directly.
 */
package ca.renlerix.retail.bank.card.transactions.manage_card

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bank.navigation.ActivationDirections
import app.bank.navigation.AddToWalletDirections
import app.bank.navigation.BrilaTorToggleHandler
import app.bank.navigation.BrilaTorToggleOffErrorObserver
import app.bank.navigation.BrilaTorToggleOnErrorObserver
import app.bank.navigation.CardholderInfoDirections
import app.bank.navigation.ChangePinDirections
import app.bank.navigation.ContactInformationDirections
import app.bank.navigation.EmploymentInfoDirections
import app.bank.navigation.ErrorToastObserver
import app.bank.navigation.LiveDataFunctionAdapter
import app.bank.navigation.LoadingVisibilityObserver
import app.bank.navigation.ManageEmailPreferencesDirections
import app.bank.navigation.NotifyMeDirections
import app.bank.navigation.RenteDorObserver
import app.bank.navigation.RenteDorViewModel
import app.bank.navigation.ReportLostStolenCardDirections
import app.bank.navigation.RequestSuppCardDirections
import app.bank.navigation.StepUpDialogObserver
import app.bank.navigation.SuccessToastObserver
import app.callbacks3.CardTag
import app.callbacks3.ResultConsumer
import app.cardmenu.CardActionItem
import app.cardmenu.CardMenuItem
import app.dialog8.AlertDialogHandler
import app.dialog9.OfferSource
import app.prefs.AppPreferences
import app.stepup.StepUpAuthErrorDialog
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import card.ui.adapters.ItemDiffCallback
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import dialog.CtcDialogFragment
import org.json.JSONException
import org.json.JSONObject
import rentedor.ui.RenteDorAdapter
import requests.UpdateOfferRequest

/**
 * The bank card's manage screen (nav_graph action_master_card_order_card, opened by the MasterCard screen's settings
 * and section links): the card's actions as a list; each row opens its screen, and a credit limit increase is asked for only after
 * the gateway finds the card eligible.
 */
@Instrumented
class RenteDorFragment : BaseNavFragment<RenteDorViewModel>(RenteDorViewModel::class.java), ResultConsumer<CardTag>,
    AlertDialogHandler {

    /**
     * Set in onCreateView and read in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ManageCardBinding
    /**
     * Both dialog buttons dismiss this dialog, so it has to be assigned before either button is
     * pressed.
     */
    lateinit var stepUpAuthGenericErrorDialog: StepUpAuthErrorDialog
    @JvmField
    var jsonHelper: OfferSource? = null
    @JvmField
    var loadingHelper: CtcDialogFragment? = null
    @JvmField
    var dialogHelper: OfferSource? = null
    /**
     * This is the source of the stored notifymeState; when it is null, the contact information and
     * notify-me screens receive a null state.
     */
    @JvmField
    var preferenceStore: AppPreferences? = null
    /**
     * Copied from the arguments in onCreate. checkEligibility receives it as it is, while every
     * navigation uses its string form.
     */
    @JvmField
    var transientReference: String? = null
    var primaryTransientReference: String? = null
    /**
     * Required, because onViewCreated and the eligible path dereference it with !!, so a missing
     * bankProfileInfo argument throws NullPointerException.
     */
    var bankPaymentInfo: BankPaymentInfo? = null
    var bankCardInfo: BankCardInfo? = null
    var cardNumber: String? = null
    var isPrimaryCardHolder = false
    val bankLoginKey = "isBankLogin"
    // The request code of the bank sign-in that TriangleMainActivity answers
    val cardLimit = 12

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments. Each absent key then leaves its field null, or false for isPrimaryCardHolder.
        val args = requireArguments()
        transientReference = args.getString("transientReference")
        primaryTransientReference = args.getString("primaryTransientReference")
        // The payment info travels under the key bankProfileInfo.
        bankPaymentInfo = args.getParcelable("bankProfileInfo")
        bankCardInfo = args.getParcelable("bankCardInfo")
        cardNumber = args.getString("cardNumber")
        isPrimaryCardHolder = args.getBoolean("isPrimaryCardHolder")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        val view = inflater.inflate(R.layout.bank_manage_card_fragment, container, false)
        binding = ManageCardBinding(
            view, view.findViewById(R.id.toolbar), view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.ctb_loading_layout)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.bank_mc_manage))
        // A new adapter is made for each view, and its rows come only from cardActionsLiveData.
        val adapter = RenteDorAdapter(ItemDiffCallback(), this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // A null list shows as empty and null rows are dropped, so [A, null, B] shows A and B.
        viewModel.cardActionsLiveData.observe(viewLifecycleOwner) { adapter.submitList(it.orEmpty().filterNotNull()) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner, LoadingVisibilityObserver(this))
        viewModel.eligibleLiveData.observe(viewLifecycleOwner, Observer { eligible ->
            // Eligible: the credit limit increase steps; refused: the credit card hub's failure screen
            if (eligible) {
                // CardholderInfoDirections takes the reference's string form and the payment info,
                // which must not be null here.
                navController.navigate(CardholderInfoDirections(transientReference.toString(), bankPaymentInfo!!))
            } else {
                navController.navigate(R.id.oopsSomeThingWentWrongCreditCardHub)
            }
        })
        viewModel.stepUpRequiredEvent.observe(viewLifecycleOwner, LiveDataFunctionAdapter(BrilaTorToggleHandler(this)))
        viewModel.authorizationRequiredLiveData.observe(viewLifecycleOwner, RenteDorObserver(this))
        viewModel.errorCodeLiveData.observe(viewLifecycleOwner, StepUpDialogObserver(this))
        viewModel.lockCardFailedLiveData.observe(viewLifecycleOwner, BrilaTorToggleOnErrorObserver(this))
        viewModel.unlockCardFailedLiveData.observe(viewLifecycleOwner, BrilaTorToggleOffErrorObserver(this))
        viewModel.cardLockedLiveData.observe(viewLifecycleOwner, SuccessToastObserver(this))
        viewModel.cardUnlockedLiveData.observe(viewLifecycleOwner, ErrorToastObserver(this))
        // Runs on every view creation, so coming back to this screen from a pushed one rebuilds
        // the list.
        viewModel.buildCardActions(transientReference, isPrimaryCardHolder, bankPaymentInfo!!)
        // A section the card screen was opened for (its link's section, as deepLinkType) opens at once, and only once
        val section = arguments?.getString("deepLinkType")
        // The section is removed before use so that a recreated view, such as on return from the
        // opened section, does not open it again.
        arguments?.remove("deepLinkType")
        // Any other value, or no value at all, leaves the list as it is.
        when (section) {
            "Notifyme" -> onResult(CardActionItem.NOTIFY_ME_ALERTS)
            "ContactInfo" -> onResult(CardActionItem.CONTACT_INFORMATION)
            "EmployeeInformation" -> onResult(CardActionItem.FINANCIAL_INFORMATION)
            "EmailPreferences" -> onResult(CardActionItem.MANAGE_EMAIL_PREFERENCES)
        }
    }

    /** A tapped row of the card's actions. */
    override fun onResult(data: CardTag) {
        // Computed once per tap and shared by every branch except the eligibility check.
        val reference = transientReference.toString()
        // A tag that is not a CardMenuItem becomes null and falls to the else branch.
        when (data as? CardMenuItem) {
            // This branch navigates nowhere itself: the view model answers through
            // eligibleLiveData, whose observer picks the next screen.
            CardActionItem.REQUEST_CREDIT_LIMIT_INCREASE -> viewModel.checkEligibility(transientReference)
            // The card hold screen takes card and payment lists, as the account's manage-cards screen hands it
            CardActionItem.CARD_HOLD -> navController.navigate(
                R.id.nav_bank_account_manage_card_boarding_screen, Bundle().apply {
                    // Each list holds only this card's info, and both infos must be present or !!
                    // throws.
                    putParcelableArrayList("bankCardInfoResponse", arrayListOf(bankCardInfo!!))
                    putParcelableArrayList("bankPaymentInfoResponse", arrayListOf(bankPaymentInfo!!))
                }
            )
            CardActionItem.REPORT_LOST_STOLEN_CARD -> navController.navigate(
                ReportLostStolenCardDirections(
                    reference, primaryTransientReference, false, cardNumber, isPrimaryCardHolder
                )
            )
            // Activation also needs bankCardInfo, so it throws when that argument was missing.
            CardActionItem.ACTIVATE_CARD -> navController.navigate(
                ActivationDirections(reference, cardNumber.toString(), bankCardInfo!!)
            )
            CardActionItem.CHANGE_PIN -> navController.navigate(ChangePinDirections(reference))
            CardActionItem.REQUEST_SUPPLEMENTARY_CARD -> navController.navigate(RequestSuppCardDirections(reference))
            CardActionItem.ADD_TO_GOOGLE_WALLET -> navController.navigate(AddToWalletDirections(reference))
            // The financial information row opens the employment info screen; the
            // EmployeeInformation deep link lands here too.
            CardActionItem.FINANCIAL_INFORMATION -> navController.navigate(EmploymentInfoDirections(reference))
            // The stored notifymeState is read at tap time, so a change saved elsewhere is seen on
            // the next tap; no store or no saved value gives null.
            CardActionItem.CONTACT_INFORMATION -> navController.navigate(
                ContactInformationDirections(
                    reference, preferenceStore?.preferences?.getString("notifymeState", null), isPrimaryCardHolder
                )
            )
            CardActionItem.MANAGE_EMAIL_PREFERENCES -> navController.navigate(ManageEmailPreferencesDirections(reference))
            CardActionItem.NOTIFY_ME_ALERTS -> navController.navigate(
                NotifyMeDirections(reference, preferenceStore?.preferences?.getString("notifymeState", null))
            )
            else -> Unit
        }
    }

    /** The offer update's body, as the MasterCard screen builds it for a credit limit increase (CLI). */
    fun buildJsonRequest(offerType: String, action: String): JSONObject? {
        // Built from the current transientReference, with offerType and action passed through
        // unchanged.
        val request = UpdateOfferRequest()
        request.withTransientReference(transientReference)
        request.withOfferType(offerType)
        request.withAction(action)
        return try {
            // Serialized with Gson through the New Relic wrapper, then parsed back into a
            // JSONObject. A JSONException is printed and yields null, so callers must handle null.
            JSONObject(GsonInstrumentation.toJson(Gson(), request))
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Both buttons only close the step-up error dialog.
     */
    override fun onPositive(dialog: AlertDialog?) {
        stepUpAuthGenericErrorDialog.dismiss()
    }

    override fun onNegative(dialog: AlertDialog?) {
        stepUpAuthGenericErrorDialog.dismiss()
    }

    /** The screen's views: its toolbar, the list of actions and the loading overlay. */
    class ManageCardBinding(
        val root: View,
        val toolbar: MainScreenCenteredToolbar,
        val recyclerView: RecyclerView,
        val ctbLoadingLayout: CTCLottieLoaderView
    )
}
