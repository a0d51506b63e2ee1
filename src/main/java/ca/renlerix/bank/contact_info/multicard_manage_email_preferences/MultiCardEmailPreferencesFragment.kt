/*
 * Shows a list of the user's other primary cards so email marketing preferences can be applied to
 * them, using the fragment's navigation arguments and the bank account held by the view model's
 * repository. Five view model LiveData streams are observed from onCreate, and two of them are
 * detached again in onDestroy. onViewCreated reads the arguments, builds the card list and
 * connects the adapter, the save and cancel listeners and an ActionDialog. The dialog reports back
 * through onConfirm, which leaves the screen, and onCancel, which does nothing, while
 * setProgressVisible switches the loader and the window flag together.
 */
package ca.renlerix.bank.contact_info.multicard_manage_email_preferences

import androidx.navigation.NavController
import app.ui.base.BaseNavFragment
import app.dialog10.ActionDialog
import app.dialog10.ActionDialogListener
import app.dialog9.OfferSource
import app.multicard.MultiCardAdapter
import app.screens2.ToolbarLottieListBinding
import ca.renlerix.bank.R
import ca.renlerix.bank.employment_info.repository.model.MultiCardManagePreferenceDTO
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.gardarel.EmailPrefsDialogObserver
import app.gardarel.EmailPrefsResultObserver
import app.gardarel.LoginObserver
import app.gardarel.GardaRelViewModel
import app.gardarel.PreferenceSaveObserver
import app.gardarel.SaveClickListener
import app.gardarel.SaveFailureObserver
import app.gardarel.BackClickListener
import app.gardarel.CancelClickListener
import dialog.CtcDialogFragment
import java.util.ArrayList

@Instrumented
class MultiCardEmailPreferencesFragment :
    BaseNavFragment<GardaRelViewModel>(GardaRelViewModel::class.java),
    ActionDialogListener {
    lateinit var navigator: OfferSource
    lateinit var emailHelper: ActionDialog
    lateinit var binding: ToolbarLottieListBinding
    var isEnabled = false
    /**
     * These start as empty strings and are overwritten in onViewCreated; Bundle.getString gives
     * null for a missing key, while a null arguments bundle leaves the empty strings in place.
     */
    var transientReferenceId: String? = ""
    var emailId: String? = ""
    var emarketEnable: String? = ""
    lateinit var mManageEmailPreferencesMulticardAdapter: MultiCardAdapter
    lateinit var tracker: CtcDialogFragment
    var preferenceItems: ArrayList<MultiCardManagePreferenceDTO> = ArrayList()
    val emailIds: ArrayList<String> = ArrayList()
    val selectedCardIds = arrayListOf<String>()
    val accountObserver = EmailPrefsResultObserver(this)
    val preferencesObserver = EmailPrefsDialogObserver(this)
    val loadingObserver = PreferenceSaveObserver(this)
    val cancelObserver = SaveFailureObserver(this)
    val navigationObserver = LoginObserver(this)
    /**
     * Observers are registered here with the fragment itself as lifecycle owner, so they stay
     * attached across view recreation rather than following the view lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.multiCardResult.observe(this, accountObserver)
        viewModel.duplicateEmailFound.observe(this, preferencesObserver)
        viewModel.emailUpdateResult.observe(this, loadingObserver)
        viewModel.emailUpdateStatus.observe(this, cancelObserver)
        viewModel.marketingUpdateStatus.observe(this, navigationObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.screen_toolbar_lottie_list, container, false)
        binding = ToolbarLottieListBinding.bind(root)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.multiCardResult.removeObserver(accountObserver)
        viewModel.duplicateEmailFound.removeObserver(preferencesObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.manage_card_email_marketing_preferences_header))
        binding.toolbar.setToolBarBackButtonClickListener(BackClickListener(this))
        arguments?.let {
            transientReferenceId = it.getString("transientReferenceId")
            emailId = it.getString("eMailId")
            emarketEnable = it.getString("eMarketEnable")
        }
        binding.button.setEnabledStyle(true)
        // The non-null assertion throws if the "transientReferenceId" argument was missing; with
        // no arguments bundle at all it is the initial empty string instead.
        val referenceId = transientReferenceId!!
        // Primary cards other than the one being edited
        val activeCards = ArrayList<MultiCardManagePreferenceDTO>()
        // A null account from the repository throws here before any card is listed.
        val account = viewModel.bankAccountRepository.getAccount()!!
        for (card in account.bankCardInfo) {
            val holderType = card.accountRelationship
            val cardReferenceId = card.transientReference
            // The relationship test ignores case, so "primary" and "Primary" both qualify.
            if (holderType.equals("PRIMARY", ignoreCase = true) && cardReferenceId != referenceId) {
                val productName = card.productCode
                val cardNumber = card.maskedCardNumber
                // Keeps the last four characters, or the whole string when it is shorter: "****
                // 9876" gives "9876", and "123" gives "123" because maxOf clamps the start to 0.
                val lastDigits = cardNumber.substring(maxOf(0, cardNumber.length - 4))
                // The label joins product code and digits, for example "X (9876)"; the third
                // argument is false for every card added.
                activeCards.add(MultiCardManagePreferenceDTO(cardReferenceId, "$productName ($lastDigits)", false))
            }
        }
        mManageEmailPreferencesMulticardAdapter = MultiCardAdapter(this, activeCards)
        binding.listSection.list.layoutManager = LinearLayoutManager(context)
        binding.listSection.list.adapter = mManageEmailPreferencesMulticardAdapter
        binding.button.setOnClickListener(SaveClickListener(this))
        binding.text.setOnClickListener(CancelClickListener(this))
        // This fragment is passed as the dialog's ActionDialogListener, so the dialog's callbacks
        // arrive in onConfirm and onCancel below.
        emailHelper = ActionDialog(requireContext(), this)
    }

    override fun onConfirm() {
        val nav = navController
        // A plain NavController goes up; a NavController is popped through the instrumented
        // NavigationController.
        if (nav !is NavController) nav.navigateUp() else NavigationController.popBackStack(nav)
    }

    fun setProgressVisible(progressVisible: Boolean) {
        binding.loader.visibility = if (progressVisible) View.VISIBLE else View.GONE
        // The loader visibility and the window flag always follow the same boolean.
        setWindowFlagEnabled(progressVisible)
    }

    /**
     * Cancelling the dialog leaves the screen unchanged.
     */
    override fun onCancel() = Unit
}
