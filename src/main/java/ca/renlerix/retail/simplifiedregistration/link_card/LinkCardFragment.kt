/*
 * Collects a loyalty card number, hands it to LinkCardViewModel, then reacts to what the view
 * model posts. onViewCreated picks the title from the origin argument, attaches the card-number
 * watcher and the submit and editor-action listeners, and subscribes five observers to the view
 * model's LiveData. onSubmitCard hides the keyboard and sends getCardNumber's result to
 * checkCardNumber; loading, status, connection error, navigation and card-number error then arrive
 * through those observers. navigateToPendingProfile opens the pending profile screen with origin
 * set to PendingProfile.
 */
package ca.renlerix.retail.simplifiedregistration.link_card

import app.dialog2.AlertDialogHost
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseNavFragment
import app.ui.base.addBackPressCallback
import ca.renlerix.retail.loyaltycards.core.widgets.CtcPrefixInputField
import ca.renlerix.retail.simplifiedregistration.R
import registration.Origin
import signup.WidgetContract
import app.binding4.ConstraintFormBinding
import util.StringFormatter
import app.util2.KeyboardUtils
import app.linkcard.listeners.CardNumberErrorHandler
import app.linkcard.listeners.ConfirmationObserver
import app.linkcard.listeners.FragmentHolder
import app.linkcard.listeners.LinkCardClickListener
import app.linkcard.listeners.LinkCardEditorActionListener
import app.linkcard.listeners.LinkCardFragmentArgs
import app.linkcard.listeners.LoadingVisibilityObserver
import app.linkcard.listeners.NavigationObserver
import app.linkcard.listeners.StatusObserver

class LinkCardFragment :
    BaseNavFragment<LinkCardViewModel>(LinkCardViewModel::class.java) {

    /**
     * Read lazily from the fragment's arguments on first access, so it is usable only once
     * arguments are set.
     */
    val fragmentArgs by navArgs<LinkCardFragmentArgs>()
    /**
     * These observers are created once per fragment instance, each holding this fragment, and are
     * registered again for every new view.
     */
    private val cardStatusObserver = LoadingVisibilityObserver(fragment = this)
    private val errorObserver = StatusObserver(fragment = this)
    private val dialogObserver = ConfirmationObserver(fragment = this)
    private val navigationObserver = NavigationObserver(fragment = this)

    lateinit var binding: ConstraintFormBinding
    lateinit var navigator: AlertDialogHost
    lateinit var widgetContract: WidgetContract

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sr_link_card, container, false)
        val viewBinding = ConstraintFormBinding.bind(view)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnBackClickListener { parentFragmentManager.popBackStack() }
        addBackPressCallback {
            parentFragmentManager.popBackStack()
        }
        // valueOf throws IllegalArgumentException when the origin argument matches no Origin name.
        val origin = Origin.valueOf(fragmentArgs.origin)
        val title = when (origin) {
            Origin.LinkRewardsCardForCreateOnlineAccount -> getString(R.string.link_card_title)
            else -> getString(R.string.connect_pc_card_active_title)

        }
        binding.titleText.text = title
        binding.prefixInputField.addTextChangedListener(
            CtcPrefixInputField.CardNumberWatcher().apply {
                this.binding = FragmentHolder(fragment = this@LinkCardFragment)
            }
        )
        binding.submitButton.setOnClickListener(LinkCardClickListener(this))
        binding.prefixInputField.setOnEditorActionListener(LinkCardEditorActionListener(this))
        // Registering with viewLifecycleOwner removes each observer when the view is destroyed, so
        // a recreated view does not collect duplicates.
        viewModel.loading.observe(viewLifecycleOwner, cardStatusObserver)
        viewModel.accountStatus.observe(viewLifecycleOwner, errorObserver)
        viewModel.connectionError.observe(viewLifecycleOwner, dialogObserver)
        viewModel.navigation.observe(viewLifecycleOwner, navigationObserver)
        viewModel.cardNumberError.observe(viewLifecycleOwner, CardNumberErrorHandler(this))
    }

    /**
     * Strips every " - " separator before formatting, e.g. "1234 - 5678" becomes "12345678".
     * checkCardNumber length-checks the formatted string, not the raw input.
     */
    fun getCardNumber() =
        binding.prefixInputField.text.toString().replace(" - ","").run {
            StringFormatter.format(getString(R.string.sr_account_number), this)
        }

    fun onSubmitCard() {
        KeyboardUtils.hideKeyboard(binding.root)
        viewModel.checkCardNumber(getCardNumber())
    }

    fun navigateToPendingProfile() {
        val args = Bundle().apply {
            putString("origin", "PendingProfile")
        }
        // Popping up to the graph's start destination inclusively clears the whole back stack, so
        // going back from the pending profile screen does not return into this flow.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(navController.graph.startDestinationId, true)
            .build()
        navController.navigate(R.id.pendingProfileFragment, args, navOptions)
    }
}
