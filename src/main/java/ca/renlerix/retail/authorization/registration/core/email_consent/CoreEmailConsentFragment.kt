/*
 * Shows the marketing e-mail consent step of registration. On view creation it checks that every
 * required child view is present, builds the binding, wires the next button and makes the e-mail
 * address inside the consent text a tappable mailto link. It then subscribes the state and consent
 * observers and, when a registration token was passed in, asks the account client for the account.
 * The observers are tied to the view lifecycle and removed again in onDestroyView. Subclasses pick
 * the view model type and can take over loading display through onLoadingChanged and
 * handlesLoadingState.
 */
package ca.renlerix.retail.authorization.registration.core.email_consent

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.authorization.R
import ca.renlerix.retail.common.presentation.widget.CtcStepperIndicator
import ca.renlerix.retail.common.presentation.widget.LoadingLayout
import app.callbacks.CallbackFactory
import app.consent.CheckedObserver
import app.consent.ConsentStateObserver
import app.consent.EmailConsentFragmentArgs
import app.consent.EmailConsentViewModel
import app.consent.MailtoSpan
import app.consent.NextClickListener
import app.gigya.AccountInfoCallback2
import java.util.HashMap
import app.ui.CardSwitchBinding
import androidx.viewbinding.ViewBindings

abstract class CoreEmailConsentFragment<VM : EmailConsentViewModel>(viewModelClass: Class<VM>) :
    BaseNavFragment<VM>(viewModelClass) {

    lateinit var binding: CardSwitchBinding
    lateinit var args: EmailConsentFragmentArgs


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Required views are looked up one by one; the id of the first missing one goes into the error.
        var missingId = 2131362295
        // Each lookup returns from this labelled block as soon as a view is absent, leaving
        // missingId on the failing id so control falls through to the throw below; the complete
        // path leaves onViewCreated through the return at its end instead.
        run bindViews@{
            val button = ViewBindings.findChildViewById<Button>(view, 2131362295) ?: return@bindViews
            missingId = 2131363142
            val loadingLayout = ViewBindings.findChildViewById<LoadingLayout>(view, 2131363142) ?: return@bindViews
            missingId = 2131364033
            val consentText = ViewBindings.findChildViewById<TextView>(view, 2131364033) ?: return@bindViews
            missingId = 2131364094
            val consentSwitch = ViewBindings.findChildViewById<Switch>(view, 2131364094) ?: return@bindViews
            missingId = 2131364329
            // Only checked for presence; this view is not kept in the binding.
            ViewBindings.findChildViewById<TextView>(view, 2131364329) ?: return@bindViews
            missingId = 2131364980
            val stepIndicator = ViewBindings.findChildViewById<CtcStepperIndicator>(view, 2131364980) ?: return@bindViews
            missingId = 2131364997
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131364997) ?: return@bindViews
            missingId = 2131365243
            val divider = ViewBindings.findChildViewById<View>(view, 2131365243) ?: return@bindViews

            with(CardSwitchBinding(view, button, loadingLayout, consentText, consentSwitch, stepIndicator, divider)) {
                binding = this
                actionButton.isEnabled = true
                actionButton.setOnClickListener(NextClickListener(this@CoreEmailConsentFragment))

                val resourceText = resources.getString(R.string.consent_ui_mkt_consent)
                val resourceTextEmail = resources.getString(R.string.consent_ui_mkt_consent_email)
                val startIndexEmail = resourceText.indexOf(resourceTextEmail)
                val endIndexEmail = resourceText.indexOf(resourceTextEmail) + resourceTextEmail.length
                val spannableStringMarketConsent = SpannableString(resourceText)
                // The click span and the text appearance span cover the same range, so the address
                // both looks styled and reacts to taps.
                spannableStringMarketConsent.setSpan(
                    MailtoSpan(
                        resourceTextEmail,
                        this@CoreEmailConsentFragment
                    ), startIndexEmail, endIndexEmail, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringMarketConsent.setSpan(
                    TextAppearanceSpan(
                        requireContext(),
                        R.style.CTCNavyBody2_Mulish
                    ),
                    startIndexEmail, endIndexEmail, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                titleText.text = spannableStringMarketConsent
                // Clickable spans only receive taps with a link movement method; the transparent
                // highlight stops the tapped range from being tinted.
                titleText.movementMethod = LinkMovementMethod.getInstance()
                titleText.highlightColor = Color.TRANSPARENT
                binding.stepper.labels =
                    arrayOf<CharSequence?>(
                        getString(R.string.reg_step_1),
                        getString(R.string.reg_step_2),
                        getString(R.string.reg_step_3),
                    )
                // Marks step 2 of the three labelled registration steps.
                binding.stepper.currentStep = 2
            }

            viewModel.state.observe(viewLifecycleOwner, stateObserver)
            viewModel.consent.observe(viewLifecycleOwner, consentObserver)
            // args has to be read before consentLookUp, which takes the registration token from
            // it.
            args = EmailConsentFragmentArgs.fromBundle(requireArguments())
            consentLookUp()
            return
        }
        // Reached only when a lookup came back null; the id is turned into its resource name for
        // the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The same observer instances passed to observe are removed here, which works because both
     * fields are vals created once per fragment.
     */
    final override fun onDestroyView() {
        viewModel.state.removeObserver(stateObserver)
        viewModel.consent.removeObserver(consentObserver)
        super.onDestroyView()
    }

    /**
     * Empty by default, so nothing happens on loading changes unless a subclass overrides it.
     */
    open fun onLoadingChanged(loading: Boolean) {}

    /** True where the subclass shows loading itself through onLoadingChanged. */
    open val handlesLoadingState: Boolean = false




    val consentObserver: CheckedObserver = CheckedObserver(this)
    val stateObserver: ConsentStateObserver = ConsentStateObserver(this)

    /**
     * Does nothing when no registration token was passed. Otherwise the result goes to a composite
     * callback that forwards it to the view model's consent callback and to a loading callback
     * bound to the view model state.
     */
    private fun consentLookUp() {
        val tokenId = args.regToken
        if (tokenId != null) {
            val consentViewModel = viewModel
            val accountRepository = consentViewModel.accountRepository
            val callback = CallbackFactory.CompositeCallback<Boolean>(
                listOf(consentViewModel.ConsentCallback(), CallbackFactory.loadingCallback<Boolean>(consentViewModel.state))
            )
            val accountClient = accountRepository.gigyaClient
            val params = HashMap<String?, Any?>()
            params["regToken"] = tokenId
            params["extraProfileFields"] = tokenId
            accountClient.getAccount2(params, AccountInfoCallback2(callback, accountClient))
        }
    }
}
