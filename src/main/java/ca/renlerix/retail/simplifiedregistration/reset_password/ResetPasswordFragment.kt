/*
 * Shows the screen that confirms a reset-password email was sent, with the address taken from
 * navigation arguments. onViewCreated wires the buttons and back press to helper classes that
 * receive the fragment. It registers LiveData observers and then asks the view model to resend the
 * code. returnToSignIn hands a result to the host activity and closes it.
 */
package ca.renlerix.retail.simplifiedregistration.reset_password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseNavFragment
import app.ui.base.addBackPressCallback
import ca.renlerix.retail.simplifiedregistration.R
import com.newrelic.agent.android.instrumentation.Instrumented
import app.binding4.RegistrationBinding
import app.resetpassword.ui.ProgressBarToggle
import app.resetpassword.ui.ResetPasswordArgs
import resetpassword.ResetPasswordBackAction
import app.resetpassword.ui.ResetPasswordClickListener
import app.resetpassword.ui.ResetPasswordFormToggle
import app.resetpassword.ui.ResetPasswordLoadingToggle
import resetpassword.ResetPasswordPrimaryClickListener
import app.resetpassword.ui.ResetPasswordViewModel

@Instrumented
class ResetPasswordFragment : BaseNavFragment<ResetPasswordViewModel>(ResetPasswordViewModel::class.java) {

    internal lateinit var binding: RegistrationBinding

    /**
     * Read lazily from the fragment arguments. The email is used both in the message and in the
     * resend request.
     */
    internal val args: ResetPasswordArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set toolbar button
        binding.toolbar.backButton?.visibility = View.INVISIBLE
        // Hiding the back button with INVISIBLE keeps its space in the toolbar layout.
        binding.primaryButton.setOnClickListener(ResetPasswordPrimaryClickListener(this))
        binding.secondaryButton.setOnClickListener(ResetPasswordClickListener(this))

        // Display description message
        context?.let {
            // The email is placed into the string resource first, and then the whole text is
            // parsed as HTML, so markup in the resource shows as styled text.
            val fromHtml = Html.fromHtml(
                getString(R.string.signin_reset_password_description_sent_message, args.email),
                Html.FROM_HTML_MODE_LEGACY
            )
            binding.messageText.text = fromHtml
        }

        addBackPressCallback { ResetPasswordBackAction(this).invoke() }
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. They are added before resendCode so its results reach them.
        viewModel.resendResultLive.observe(viewLifecycleOwner, ResetPasswordLoadingToggle(this))
        viewModel.loading.observe(viewLifecycleOwner, ProgressBarToggle(this))
        viewModel.resendLimitReachedLive.observe(viewLifecycleOwner, ResetPasswordFormToggle(this))
        // This runs on every view creation, including when the view is rebuilt after returning
        // from the back stack.
        viewModel.resendCode(args.email, false)
    }

    /**
     * When the fragment is detached and activity is null, neither setting the result nor finishing
     * happens.
     */
    fun returnToSignIn() {
        Intent().apply {
            // The intent type "SignIn" is the marker that the caller receives along with
            // RESULT_OK.
            type = "SignIn"
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }.also {
            activity?.setResult(Activity.RESULT_OK, it)
            activity?.finish()
        }
    }
}
