/*
 * Runs a code-entry form that accepts up to eight digits and exchanges data with
 * BankTfaVerificationViewModel through LiveData. onCreateView inflates the form, confirms that
 * every required child view exists and wraps the kept views in a LoadingFormBinding. onCreate
 * parses the navigation arguments and subscribes to a session-expired event held on the view model
 * class. onViewCreated then attaches view-scoped observers, the text watcher and the click
 * listeners, and it must run after onCreateView has succeeded because the binding is assigned only
 * there. onResume and onPause both restyle the status bar, and showDialog raises a dialog that
 * closes itself from its primary button.
 */
package ca.renlerix.retail.bank.signin.verification

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import android.view.WindowInsetsController
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButtonNew
import ca.renlerix.retail.common.widget.CttCenteredToolbar
import ca.renlerix.retail.common.widget.CttInputFieldLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import app.dialog2.DialogListener
import tfa.verification.BackClickListener
import tfa.verification.BankTfaVerificationFragmentArgs
import tfa.verification.BankTfaVerificationViewModel
import tfa.verification.CodeSentObserver
import tfa.verification.ErrorObserver
import tfa.verification.LoadingObserver
import tfa.verification.ResendClickListener
import tfa.verification.ResultObserver
import tfa.verification.SubmitClickListener
import tfa.verification.VerificationObserver
import tfa.verification.VerificationTextWatcher
import app.resetpassword.bindings.LoadingFormBinding
import app.util2.KeyboardUtils
import androidx.viewbinding.ViewBindings

@Instrumented
class BankTfaVerificationFragment : BaseNavFragment<BankTfaVerificationViewModel>(BankTfaVerificationViewModel::class.java) {
    /**
     * Observers are created once and held in fields because LiveData.removeObserver only detaches
     * the same instance that was passed to observe; onDestroyView and onDestroy depend on that.
     */
    val verificationObserver = VerificationObserver(this)
    val codeSentObserver = CodeSentObserver(this)
    val errorObserver = ErrorObserver(this)
    /**
     * Registered in onCreate with the fragment as owner rather than viewLifecycleOwner, so it
     * survives the view being rebuilt and is removed in onDestroy.
     */
    val sessionExpiredObserver = ResultObserver(this, 0)
    val loadingObserver = LoadingObserver(this)
    var args: BankTfaVerificationFragmentArgs? = null
    /**
     * Assigned only when onCreateView finds every required view, so reading it earlier, or after
     * that method threw, fails with UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingFormBinding
    /**
     * Holds the most recent dialog from showDialog so its primary-button listener can dismiss it;
     * stays null until a dialog has been shown.
     */
    var dialog: AlertDialogHost? = null

    /**
     * Makes nine lookups in a fixed order through nested null checks, so the first missing view
     * ends the chain and control falls through to the throw below. Six of the found views go into
     * the binding; the other three are checked for presence only.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.loading_form, container, false)
        // each lookup records its id so that a missing view can be reported
        var id = 2131362833
        val loaderView = ViewBindings.findChildViewById<CTCLottieLoaderView>(view, 2131362833)
        if (loaderView != null) {
            id = 2131362981
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362981) != null) {
                id = 2131362985
                val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362985)
                if (titleText != null) {
                    id = 2131363002
                    val formInput = ViewBindings.findChildViewById<CttInputFieldLayout>(view, 2131363002)
                    if (formInput != null) {
                        id = 2131363014
                        val formCta = ViewBindings.findChildViewById<CttButtonNew>(view, 2131363014)
                        if (formCta != null) {
                            id = 2131363015
                            val formTextHelper = ViewBindings.findChildViewById<TextView>(view, 2131363015)
                            if (formTextHelper != null) {
                                id = 2131363016
                                val messageText = ViewBindings.findChildViewById<TextView>(view, 2131363016)
                                if (messageText != null) {
                                    id = 2131363017
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363017) != null) {
                                        id = 2131363018
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131363018) != null) {
                                            // The inflated root must be a CoordinatorLayout; any
                                            // other root type throws ClassCastException here even
                                            // though all lookups passed.
                                            val root = view as CoordinatorLayout
                                            binding = LoadingFormBinding(
                                                root, loaderView, titleText,
                                                formInput, formCta, formTextHelper, messageText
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
        // Reached only when a lookup returned null; id still holds that lookup's id, so a missing
        // fourth view is reported by the fourth id, not the first.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so this screen cannot be opened without one.
        args = BankTfaVerificationFragmentArgs.fromBundle(requireArguments())
        // the view model is obtained first; the session event itself is shared
        viewModel
        // The event is reached through the class rather than the viewModel instance, so every
        // instance of this fragment observes the same LiveData, each with its own observer.
        BankTfaVerificationViewModel.sessionExpiredEvent.observe(this, sessionExpiredObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<CttCenteredToolbar>(R.id.form_toolbar)
        toolbar.setTitle(getString(R.string.tfa_verification_title))
        binding.inputLayout.setMaxLengthAndInputType(8, InputType.TYPE_CLASS_NUMBER)

        // Bound to viewLifecycleOwner, so LiveData drops these when the view is destroyed;
        // codeSent and signInSuccess are also removed by hand in onDestroyView.
        viewModel.codeSent.observe(viewLifecycleOwner, codeSentObserver)
        viewModel.errorCode.observe(viewLifecycleOwner, loadingObserver)
        viewModel.resendStatus.observe(viewLifecycleOwner, errorObserver)
        viewModel.signInSuccess.observe(viewLifecycleOwner, verificationObserver)

        // The watcher and the three click listeners are each built around this fragment; the
        // helper and footer text views become tap targets alongside the submit button.
        val textWatcher = VerificationTextWatcher(this)
        binding.inputLayout.editText.addTextChangedListener(textWatcher)
        binding.submitButton.setOnClickListener(SubmitClickListener(this))
        binding.helperText.setOnClickListener(ResendClickListener(this))
        binding.footerText.setOnClickListener(BackClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel
        BankTfaVerificationViewModel.sessionExpiredEvent.removeObserver(sessionExpiredObserver)
    }

    override fun onDestroyView() {
        viewModel.codeSent.removeObserver(codeSentObserver)
        viewModel.signInSuccess.removeObserver(verificationObserver)
        // Runs before super.onDestroyView, while requireView still returns the view, so the
        // keyboard is hidden from the view that owned it.
        KeyboardUtils.hideKeyboard(requireView())
        super.onDestroyView()
    }

    /**
     * Requests a light status bar with dark icons. API 30 and up use the platform insets
     * controller, with the value and the mask both set to the light-status flag. Older versions go
     * through ViewCompat.
     */
    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        val window = activity.window
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController = window.insetsController
                if (insetsController != null) {
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                val controller = ViewCompat.getWindowInsetsController(window.decorView)
                controller?.isAppearanceLightStatusBars = true
            }
            // Clearing the translucent flag and adding the draw-system-bar-backgrounds flag are
            // both required for the statusBarColor assignment below to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = activity.resources.getColor(com.utils.uicomponents.R.color.statusBarColor)
        }
    }

    /**
     * Applies the same status bar settings as onResume, step for step.
     */
    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        val window = activity.window
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsController = window.insetsController
                if (insetsController != null) {
                    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                val controller = ViewCompat.getWindowInsetsController(window.decorView)
                controller?.isAppearanceLightStatusBars = true
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = activity.resources.getColor(com.utils.uicomponents.R.color.statusBarColor)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Fills a DialogBuilder from the arguments, shows it on the host activity and stores the
     * returned dialog. imgResId goes to imageUrl, desc becomes the clickable text, and buttonText
     * always comes from a string resource.
     */
    fun showDialog(imgResId: Int, title: String?, btnTitle: String?, description: String?, desc: String?) {
        DialogBuilder().also { builder ->
            builder.layoutId = R.layout.cmn_codialog
            builder.buttonTitle = btnTitle
            builder.dialogSubHeading = description
            builder.clickableId = R.id.cmn_click_here
            builder.clickableText = desc
            builder.imageUrl = imgResId
            builder.buttonText = getString(R.string.dialog_text)
            builder.heading = title
            builder.listener = object : DialogListener() {
                // Reads the dialog field at click time, after also has assigned it. If showDialog
                // ran twice, this dismisses the newest dialog; a null field makes the !! throw
                // NullPointerException.
                override fun onPrimaryClick() {
                    dialog!!.dismiss()
                }

                override fun onSecondaryClick() {}
            }
        }.show(requireActivity()).also { dialog = it }
    }
}
