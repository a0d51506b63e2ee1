/*
 * Screen for entering a six-digit one-time code. onCreateView inflates the layout, and
 * onViewCreated wires the input rules, the buttons, the result observers and the masked email.
 * submitOtp hands the code and the navigation arguments to the view model. Results come back
 * through LiveData observers, and handlers such as ActionHandler and LoginResultHandler receive
 * this fragment to read its args, viewModel and setLoading. loadingDialog keeps whichever dialog
 * was shown last so that its button listeners can dismiss it.
 */
package app.tfa

import analytics.events2.AnalyticsEventName
import android.app.Activity.RESULT_CANCELED
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreHolder
import androidx.navigation.fragment.navArgs
import app.databinding.OtpVerificationBinding
import app.dialog2.DialogBuilder
import app.dialog2.DialogListener
import app.resetpassword.listeners.EditorDoneListener
import app.ui.base.BaseNavFragment
import app.util2.KeyboardUtils
import signin.SignInViewModel
import com.dratabex.triangle.R.drawable
import com.dratabex.triangle.R.drawable as bkt_ob_drawable
import com.dratabex.triangle.R
import functions.OneArgFunction
import com.dratabex.triangle.R.layout
import com.dratabex.triangle.R.string

abstract class OtpVerificationFragment<VM : SignInViewModel>(viewModelClass: Class<VM>) :
    BaseNavFragment<VM>(viewModelClass) {

    // view models live in a store kept by an activity-scoped holder
    final override fun createViewModelProvider(
        factory: ViewModelProvider.Factory,
        viewModelClass: Class<out ViewModel>
    ): ViewModelProvider {
        // The holder comes from the activity's store with the activity's defaults, so fragments of
        // this class in one activity share one holder.
        val holderProvider = ViewModelProvider(
            requireActivity().viewModelStore,
            requireActivity().defaultViewModelProviderFactory,
            requireActivity().defaultViewModelCreationExtras
        )

        // The supplied factory then builds the screen's view model in the holder's storeOwner, not
        // in the fragment's own store.
        return ViewModelProvider(
            holderProvider.get(ViewModelStoreHolder::class).storeOwner,
            factory
        )
    }

    /**
     * Parsed lazily from the fragment's arguments on first access; the email, password, regToken
     * and flags all come from here.
     */
    val args by navArgs<CoreTfaVerificationFragmentArgs>()
    lateinit var binding: OtpVerificationBinding
    /**
     * The last dialog shown by the loading-flag observer or by showInfoDialog; it is null until
     * one appears.
     */
    var loadingDialog: DialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OtpVerificationBinding.bind(
            inflater.inflate(
                layout.otp_verification,
                container,
                false
            )
        )

        return binding.root
    }

    /**
     * The view still exists during this callback, so it can be used to hide the soft keyboard.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        view?.let { KeyboardUtils.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Stays disabled until the watcher below sees exactly six characters.
            submitButton.isEnabled = false
            codeInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // Every edit also clears the error styling: the icon is hidden and the default
                // background selector is restored.
                override fun afterTextChanged(code: Editable) {
                    submitButton.isEnabled = code.length == 6
                    errorIcon.visibility = View.GONE
                    codeInput.setBackgroundResource(drawable.edit_text_background_selector)
                }
            })

            // The done action applies the same six-character rule as the button, and its argument
            // is cast to String.
            codeInput.setOnEditorActionListener(EditorDoneListener(codeInput, object : OneArgFunction<Any?, Any?> {
                override fun invoke(arg1: Any?): Any? {
                    if ((arg1 as String).length == 6) {
                        submitOtp()
                    }
                    return Unit
                }
            }))
            submitButton.setOnClickListener {
                submitOtp()
            }
            // Checked by default, so submitOtp tracks the remember-device event unless the user
            // unticks it.
            rememberMeCheckBox.isChecked = true
            errorView.visibility = View.INVISIBLE
        }

        // when the view model raises this flag, show a non-cancelable error dialog that closes the screen
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if(isLoading) {
                // Stops the button spinner first, because this path ends the screen instead of
                // waiting for a result.
                setLoading(false)
                DialogBuilder().apply {
                    layoutId = layout.dialog_layout_horizontal
                    heading = getString(string.error_mfa_verify_account)
                    imageUrl = bkt_ob_drawable.alert_bell
                    buttonText = getString(string.okay)
                    description = getString(string.error_mfa_account_fetch_error)
                    listener = object : DialogListener() {
                        override fun onPrimaryClick() {
                            loadingDialog?.dismiss()
                            Intent().apply {
                                requireActivity().setResult(RESULT_CANCELED, this)
                                requireActivity().finish()
                            }
                        }

                        override fun onSecondaryClick() {}
                    }
                }.show(requireActivity())
                    .also {
                        loadingDialog = it
                        // Back presses and outside taps are blocked, so onPrimaryClick with
                        // RESULT_CANCELED is the only exit.
                        loadingDialog?.isCancelable = false
                    }
            }
        }

        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and
        // register again on a new view.
        viewModel.tfaCodeError.observe(viewLifecycleOwner, TfaCodeErrorHandler(this))
        viewModel.actionResult.observe(viewLifecycleOwner, ActionHandler(this))
        viewModel.loginResult.observe(viewLifecycleOwner, LoginResultHandler(this))
        viewModel.verificationSuccess.observe(viewLifecycleOwner, VerificationSuccessHandler(this))

        // extract email from login arguments
        val email = args.email

        // save index of special character '@' for partial email render
        val indexOfAt = email.indexOf("@")

        // mask the email, keeping its first character, the characters next to '@' and the last five
        val maskedEmailBuilder = StringBuilder().apply {
            // For example, a 19-character address with '@' at index 7 masks indices 1 to 5 and 9
            // to 13, which gives five stars on each side. Without '@', indexOfAt is -1, so the
            // first branch never fires and indices 1 through length-6 are masked.
            for (i in email.indices) {
                if (i > 0 && i < indexOfAt - 1) { // mask the local part except its first and last characters
                    append("*")
                } else if (i > indexOfAt + 1 && i < email.length - 5) {
                    append("*")
                } else {
                    append(email[i])
                }
            }
        }

        // display partially masked email address to the user
        binding.emailView.text = maskedEmailBuilder

    }

    /**
     * Both the button and the done action call this, each only for six characters. The checkbox is
     * read once for tracking and again for the request.
     */
    fun submitOtp() {

        if (binding.rememberMeCheckBox.isChecked) {
            // track remember me action
            viewModel.trackSignInEvent(AnalyticsEventName.LOYALTY_TFA_REMEMBER_DEVICE)
        }

        // The spinner starts before the request; LoginResultHandler and the loading-flag observer
        // turn it off.
        setLoading(true)
        viewModel.submitOtpCode(
            otpCode = binding.codeInput.text.toString(),
            rememberMe = binding.rememberMeCheckBox.isChecked,
            email = args.email,
            password = args.password,
            isRememberMeChecked = args.isRememberMe,
            isBiometricsUsed = args.isBiometrics
        )
    }

    /**
     * Explanation dialog with a contact-support link on the title view. Both buttons only dismiss
     * it, and isCancelable is left unchanged.
     */
    fun showInfoDialog() {
        DialogBuilder().apply {
            layoutId = layout.dialog_layout_horizontal
            heading = getString(string.mfa_explanation_title)
            clickableId = R.id.title
            dialogSubHeading = getString(string.mfa_explanation_dialog_subhead)
            clickableText = getString(string.contact_support)
            imageUrl = bkt_ob_drawable.alert_bell
            buttonText = getString(string.okay)
            description = getString(string.mfa_explanation)
            listener = object : DialogListener() {
                override fun onPrimaryClick() {
                    loadingDialog?.dismiss()
                }

                override fun onSecondaryClick() {
                    loadingDialog?.dismiss()
                }
            }
        }.show(requireActivity())
            .also {
                loadingDialog = it
            }
    }

    /**
     * Public so that observer handlers holding this fragment can stop the spinner.
     */
    fun setLoading(isLoading: Boolean) {
        if(isLoading) binding.loadingButton.showLoading() else binding.loadingButton.hideLoading()
    }
}
