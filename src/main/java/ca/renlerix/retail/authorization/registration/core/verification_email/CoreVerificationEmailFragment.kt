/*
 * Shows the verification e-mail screen, the third registration step. It reads the navigation
 * arguments, binds the required views, gives the action button and the title text their click
 * listeners, and subscribes the loading state observer for the view's lifetime. A flag from the
 * user settings switches the screen between two presentations. In the plain flow without a
 * registration token, the title is hidden and a password reset e-mail is requested for the passed
 * address. Subclasses supply what the primary and secondary actions do.
 */
package ca.renlerix.retail.authorization.registration.core.verification_email

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.authorization.R
import ca.renlerix.retail.common.presentation.widget.CtcStepperIndicator
import ca.renlerix.retail.common.presentation.widget.LoadingLayout
import app.ui.SimpleStepBinding
import androidx.core.content.ContextCompat
import app.registration.verification.BackOrResendClickListener
import app.registration.verification.BaseResetPasswordViewModel
import app.registration.verification.CoreVerificationEmailFragmentArgs
import app.registration.verification.LoadingStateObserver
import app.registration.verification.ResendOrSignInClickListener
import app.registration.verification.ResetPasswordCallback
import androidx.viewbinding.ViewBindings

abstract class CoreVerificationEmailFragment<VM : BaseResetPasswordViewModel>(
    viewModelClass: Class<VM>
) : BaseNavFragment<VM>(viewModelClass) {

    lateinit var binding: SimpleStepBinding
    lateinit var args: CoreVerificationEmailFragmentArgs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // args is read before binding because the branch after the bindings needs args.regToken
        // and args.email.
        args = CoreVerificationEmailFragmentArgs.fromBundle(requireArguments())
        // Required views are looked up one by one; the id of the first missing one goes into the error.
        var missingId = 2131362295
        // A missing view returns early from this block with missingId still on that view; the
        // complete path returns from onViewCreated instead of reaching the throw.
        run bindViews@{
            val button = ViewBindings.findChildViewById<Button>(view, 2131362295) ?: return@bindViews
            missingId = 2131362964
            val loadingLayout = ViewBindings.findChildViewById<LoadingLayout>(view, 2131362964) ?: return@bindViews
            missingId = 2131364095
            // This lookup and the next two only check that the views exist; they are not kept in
            // the binding.
            ViewBindings.findChildViewById<TextView>(view, 2131364095) ?: return@bindViews
            missingId = 2131364098
            ViewBindings.findChildViewById<TextView>(view, 2131364098) ?: return@bindViews
            missingId = 2131364099
            ViewBindings.findChildViewById<ImageView>(view, 2131364099) ?: return@bindViews
            missingId = 2131364839
            val messageText = ViewBindings.findChildViewById<TextView>(view, 2131364839) ?: return@bindViews
            missingId = 2131364980
            val stepIndicator = ViewBindings.findChildViewById<CtcStepperIndicator>(view, 2131364980) ?: return@bindViews

            binding = SimpleStepBinding(view, button, loadingLayout, messageText, stepIndicator)
            with(binding) {
                actionButton.setOnClickListener(ResendOrSignInClickListener(this@CoreVerificationEmailFragment))
                titleText.setOnClickListener(BackOrResendClickListener(this@CoreVerificationEmailFragment))
                actionButton.isEnabled = true
                // isAlternateFlow reads the user settings each time it is used, so this check and
                // the later one query the repository separately.
                if (isAlternateFlow) {
                    actionButton.setText(R.string.cp_link_sent_email_main_exit)
                }
                stepper.labels =
                    arrayOf<CharSequence?>(
                        getString(R.string.reg_step_1),
                        getString(R.string.reg_step_2),
                        getString(R.string.reg_step_3),
                    )
                stepper.currentStep = 3
            }
            viewModel.state.observe(viewLifecycleOwner, stateObserver)
            // Three cases: the alternate flow restyles the title as a call to action; the plain
            // flow without a registration token hides it and requests the e-mail; with a token
            // nothing more changes.
            if (isAlternateFlow) {
                binding.titleText.run {
                    setText(R.string.cp_link_sent_email_cta)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.blue3))
                }
            } else if (args.regToken == null) {
                binding.titleText.visibility = View.GONE
                val email = args.email
                // With no e-mail argument no reset request is sent.
                email?.let { viewModel.accountRepository.forgotPassword2(it, ResetPasswordCallback()) }
            }
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        viewModel.state.removeObserver(stateObserver)
    }

    abstract fun onSecondaryAction()

    /** Set in the user settings when the e-mail link was sent from elsewhere (resend becomes the primary action). */
    val isAlternateFlow: Boolean
        get() = viewModel.userSettingsRepository.checked

    /**
     * This single instance is both observed and removed, so observe and removeObserver match.
     */
    val stateObserver: LoadingStateObserver = LoadingStateObserver(this)

    abstract fun onPrimaryAction()
}
