/*
 * Shows a PIN entry screen for digital profile enrolment: it builds a PinEntryBinding by hand from
 * the inflated layout, then sets up a masked PIN field, a legal-links text and submit and cancel
 * buttons. The lateinit binding is set only in onCreateView, so it must run before onViewCreated
 * and prepareHtmlText touch it. onViewCreated reads the navigation arguments into the bundle
 * fields. It also attaches three observer fields and an AuthResponseHandler to the PinViewModel's
 * LiveData against viewLifecycleOwner. onDestroyView detaches those three fields again.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_two

import app.dialog.AlertDialogHelper
import analytics.events.NorteToEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseNavFragment
import app.ui.binding5.IncludePasswordBinding
import app.ui.binding5.PinEntryBinding
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttInputNumberFieldLayout
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.newrelic.agent.android.instrumentation.Instrumented
import androidx.navigation.NavOptions
import app.navigation2.AuthResponseHandler
import app.navigation2.NorteToPinEntryFragmentArgs
import pinentry.ErrorFlagObserver
import app.navigation2.LoadingStateObserver
import app.navigation2.PinStateDialogListener
import app.navigation2.PinStateObserver
import app.navigation2.PinSubmitListener
import app.navigation2.PinTextWatcher
import app.navigation2.PinViewModel
import app.navigation2.UnitSwitchAction
import app.navigation2.UnitSwitchAction2
import app.privacy.CardNumberNormalizer
import app.util.date.SpannableLinks
import androidx.viewbinding.ViewBindings

@Instrumented
class NorteToPinEntryFragment : BaseNavFragment<PinViewModel>(PinViewModel::class.java) {

    lateinit var binding: PinEntryBinding
    lateinit var args: NorteToPinEntryFragmentArgs
    /**
     * Set only in onViewCreated, from args.norteToBundleInfo; they read null before then.
     */
    var bundleFirst: String? = null
    var bundleSecond: String? = null
    var bundleThird: String? = null

    var bundleFourth: String? = null
    var bundleFifth: String? = null
    var bundleSeventh: String? = null
    var bundleEighth: String? = null

    /**
     * Used both as the first argument to setMaxLength and as the floor in validatePin, so changing
     * it affects both.
     */
    val minPinLength = 4

    /**
     * These observers are built once per fragment instance, not once per view, so the same objects
     * are registered again each time the view is recreated.
     */
    val stateObserver = PinStateObserver(this, 0)

    val errorObserver = ErrorFlagObserver(this, 0)

    val resultObserver = LoadingStateObserver(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CardNumberNormalizer.applyTo(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?

        , savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.enrolment_step_two_single_screen, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.title
        // The title view is only checked for presence and is not stored in the binding.
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.legal
            // The binding's text-view argument comes from R.id.legal; R.id.linksTextView is only
            // checked for presence below.
            val linksTextView = ViewBindings.findChildViewById<TextView>(view, id)
            if (linksTextView != null) {
                id = R.id.linksTextView
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.pin_lock
                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                        id = R.id.progress_ctc
                        val loadingView = ViewBindings.findChildViewById<CTCLottieLoaderView>(view, id)
                        if (loadingView != null) {
                            id = R.id.pin_input
                            val pinInput = ViewBindings.findChildViewById<CttInputNumberFieldLayout>(view, id)
                            if (pinInput != null) {
                                id = R.id.password_include
                                val view2 = ViewBindings.findChildViewById<View>(view, id)
                                if (view2 != null) {
                                    val passwordInclude = IncludePasswordBinding.bind(view2)
                                    id = R.id.parent_layout
                                    val view4 =
                                        ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                    if (view4 != null) {
                                        id = R.id.toolbar
                                        val toolbar = ViewBindings.findChildViewById<MainScreenCenteredToolbar>(view, id)
                                        if (toolbar != null) {
                                            // The layout root must be a LinearLayout, or this cast
                                            // throws ClassCastException.
                                            val root = view as LinearLayout
                                            binding = PinEntryBinding(
                                                root,
                                                linksTextView,
                                                loadingView,
                                                pinInput,
                                                passwordInclude,
                                                view4,
                                                toolbar
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // `id` still holds the lookup that failed. For example, if the progress_ctc view is
        // missing, the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The three field observers are removed explicitly, so they are not left on the LiveData
        // when the next view registers the same instances. The AuthResponseHandler is a fresh
        // object on each call and is not removed here.
        viewModel.loading.removeObserver(this.resultObserver)
        viewModel.errorCode.removeObserver(this.stateObserver)
        viewModel.errorFlag.removeObserver(this.errorObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws if the fragment was created without an arguments bundle.
        args = NorteToPinEntryFragmentArgs.fromBundle(requireArguments())
        binding.toolbar.title = getString(R.string.pin_title)
        // INVISIBLE hides the back button but keeps its layout space.
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)

        // When norteToBundleInfo is null, all seven bundle fields stay null.
        this.bundleFirst = args.norteToBundleInfo?.mobileSessionId
        this.bundleSecond = args.norteToBundleInfo?.jwtToken
        this.bundleThird = args.norteToBundleInfo?.pinCertificate
        // The product code goes into bundleFifth and the card number into bundleFourth.
        this.bundleFifth = args.norteToBundleInfo?.productCode
        this.bundleFourth = args.norteToBundleInfo?.creditCardNumber
        this.bundleSeventh = args.norteToBundleInfo?.preferredLanguage
        this.bundleEighth = args.norteToBundleInfo?.cardholderProvince

        viewModel.loading.observe(viewLifecycleOwner, this.resultObserver)
        viewModel.authResult.observe(
            viewLifecycleOwner,
            AuthResponseHandler(this)
        )
        viewModel.errorCode.observe(viewLifecycleOwner, this.stateObserver)
        viewModel.errorFlag.observe(viewLifecycleOwner, this.errorObserver)


        // This must come after the binding exists, because it writes into binding.linksTextView.
        prepareHtmlText()

        with(binding.pinInput) {
            setMaxLength(minPinLength, 2)
            setPasswordEnabled(true)
            // The watcher receives the fragment itself rather than a lambda, so it can reach the
            // fragment's members as the text changes.
            editText.addTextChangedListener(
                PinTextWatcher(this@NorteToPinEntryFragment)
            )
        }

        binding.passwordInclude.submitButton.setOnClickListener(
            PinSubmitListener(this)
        )
        binding.passwordInclude.cancelButton.setOnClickListener(
            PinStateDialogListener(this)
        )
    }


    fun onCancelClicked() {
        // The analytics event is sent before navigation, while the fragment still has its
        // viewModel.
        viewModel.analyticsBus.track(NorteToEvent("cdp_cancel_digital_banking_android"))
        // Go to the login page, popping the enrolment screens up to (not including) the graph's start
        navController.navigate(
            R.id.action_cdp_login_page,
            null,
            NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, false).build()
        )
    }

    fun showExitDialog() {
        // The dialog takes its title, message and positive label from string resources, plus an
        // alert icon. The two UnitSwitchAction objects are passed as its callbacks.
        AlertDialogHelper.showDialog(
            requireActivity(),
            getString(R.string.exit_title),
            getString(R.string.exit_message),
            getString(R.string.yes),
            "",
            R.drawable.ic_alert_triangle,
            UnitSwitchAction(0),
            UnitSwitchAction2(0)
        )
    }

    fun validatePin(): Boolean {
        // An empty input already fails the length test. For example, "123" (length 3 < 4) shows
        // the validation error and returns false, while "1234" clears the error and returns true.
        if (binding.pinInput.inputText.isEmpty() || binding.pinInput.inputText.length < minPinLength) {
            binding.pinInput.setError(getString(R.string.pin_entry_tc_validation))
            return false
        }

        binding.pinInput.setError(null)
        return true
    }

    /**
     * Both parameters default to string resources; the only call here passes neither.
     */
    private fun prepareHtmlText(
        text: String = getString(R.string.exist_cdp_tc_html_text),
        link: String = getString(R.string.pin_legal_link),
    ) {
        SpannableLinks.setupClickableText(
            requireActivity(),
            text,
            link,
            // link colour resource
            2131100308,
            binding.linksTextView,
            false
        )
    }
}
