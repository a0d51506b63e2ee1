/*
 * Builds a PIN change form. onCreateView inflates the layout, looks up each required view by ID
 * and stores them in LoaderToolbarBinding. onViewCreated then sets the toolbar title and creates
 * the dialogs, asks the view model to retrieve the PIN, and connects its LiveData to observer
 * objects that hold this fragment. Focus and text listeners on the three inputs get this fragment
 * too; its validate methods pass field text to the view model and mark a field valid or in error
 * based on whether the returned message is empty. Every use of binding depends on onCreateView
 * having finished first.
 */
package ca.renlerix.bank.employment_info.pin_change

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseNavFragment
import app.binding5.InputFormBinding
import app.binding5.LoaderToolbarBinding
import app.changepin.ChangePinFailureDialog
import app.changepin.ChangePinLockedDialog
import layouts.IncludedLayoutBinding
import app.util.date.SpannableLinks
import bank.pin.ChangePinClickListener
import bank.pin.ChangePinEnabledObserver
import bank.pin.ChangePinViewModel
import bank.pin.ConfirmPinFocusListener
import bank.pin.ConfirmPinTextWatcher
import bank.pin.FragmentClickListener
import bank.pin.FragmentEventObserver
import bank.pin.FragmentResultObserver
import bank.pin.FragmentResultObserver2
import bank.pin.FragmentStateObserver
import bank.pin.FragmentStateObserver2
import bank.pin.NewPinFocusListener
import bank.pin.PinChangeObserver
import bank.pin.PinFieldFocusListener
import bank.pin.PinTextWatcher
import androidx.viewbinding.ViewBindings
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.CttTextInputLayout
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.google.android.material.appbar.AppBarLayout
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The viewModel used throughout is not declared in this class; it comes from the base type and is
 * typed by the ChangePinViewModel class argument.
 */
@Instrumented
class ChangePinFragment : BaseNavFragment<ChangePinViewModel>(ChangePinViewModel::class.java) {
    /**
     * Set only as the last step of a successful onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoaderToolbarBinding

    /**
     * Both dialogs are rebuilt in each onViewCreated with the current context and this fragment,
     * so they are unset until the first view exists.
     */
    lateinit var accountLockedDialog: ChangePinLockedDialog
    lateinit var changePinFailureDialog: ChangePinFailureDialog

    /**
     * These are public, so any object given this fragment, such as the listeners built in
     * onViewCreated, can read or change them.
     */
    var oldPinLength: Int = 0
    var newPinLength: Int = 0
    val maxPinLength: Int = 12
    /**
     * Stays uninitialized when the fragment has no arguments bundle; if a bundle exists but has no
     * string for the key, the !! in onCreate throws NullPointerException.
     */
    lateinit var transientReferenceId: String

    var pinCertificate: String = ""

    /**
     * Built once per fragment instance, so the same objects are registered again on each new view.
     * Which LiveData each one watches is decided in onViewCreated, not by its field name.
     */
    val errorObserver: PinChangeObserver = PinChangeObserver(this)
    val successObserver: FragmentEventObserver = FragmentEventObserver(this, 0)
    val oldPinErrorObserver: FragmentResultObserver = FragmentResultObserver(this, 0)
    val loadingObserver: FragmentStateObserver = FragmentStateObserver(this, 0)
    val newPinErrorObserver: FragmentResultObserver2 = FragmentResultObserver2(this, 0)
    val confirmErrorObserver: FragmentStateObserver2 = FragmentStateObserver2(this, 0)
    val stateObserver: ChangePinEnabledObserver = ChangePinEnabledObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Read in onCreate rather than onViewCreated, so the value is set once per fragment
            // instance instead of once per view.
            transientReferenceId = args.getString("transientReferenceId")!!
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resource IDs in this class are literal integers, so renaming or removing a resource does
        // not flag these calls at compile time.
        binding.toolbar.title = getString(2132017610)
        // requireActivity throws IllegalStateException if the fragment is not attached; here the
        // fragment is attached because its view is being set up.
        SpannableLinks.setupClickableText(
            requireActivity(),
            getString(2132017608),
            getString(2132017474),
            2131100308,
            binding.contentSection.titleLabel,
            false
        )

        // Setup the helper for displaying failure and locked dialogs
        accountLockedDialog = ChangePinLockedDialog(requireContext(), this)
        // Recreated on every new view, so a dialog helper never holds the context of an earlier
        // view.
        changePinFailureDialog = ChangePinFailureDialog(requireContext(), this)

        // Sets the submit button's enabled style as soon as the view is ready, before any
        // validation has run.
        binding.contentSection.submitButton.setEnabledStyle(true)

        // The retrieval calls come before the observers are registered; LiveData passes its latest
        // value to an observer once it becomes active, so results set during these calls still
        // arrive.
        with(viewModel) {
            retrievePin()
            retrievePin()

            // Each registration is tied to viewLifecycleOwner, so LiveData drops the observer when
            // the view is destroyed; onDestroyView also removes most of them itself.
            retrieveFailed.observe(viewLifecycleOwner, newPinErrorObserver)
            retrievedPin.observe(viewLifecycleOwner, confirmErrorObserver)
            pinUpdated.observe(viewLifecycleOwner, stateObserver)
            errorCode.observe(viewLifecycleOwner, errorObserver)
            loading.observe(viewLifecycleOwner, successObserver)
            retrieveFinished.observe(viewLifecycleOwner, oldPinErrorObserver)
            updateFailed.observe(viewLifecycleOwner, loadingObserver)
        }

        with(binding.contentSection) {
            // Every click and focus listener object gets this fragment, so it can reach its public
            // fields and methods.
            subtitleLabel.setOnClickListener(ChangePinClickListener(this@ChangePinFragment))

            submitButton.setOnClickListener(FragmentClickListener(this@ChangePinFragment, 0))

            secondInput.onFocusChangeListener = PinFieldFocusListener(this@ChangePinFragment)

            thirdInput.onFocusChangeListener = NewPinFocusListener(this@ChangePinFragment)

            firstInput.onFocusChangeListener = ConfirmPinFocusListener(this@ChangePinFragment)
            // A change to the old PIN empties the new and confirm fields, a change to the new PIN
            // empties the confirm field (each watcher clears the fields after the one it watches).
            firstInput.addTextChangedListener(PinTextWatcher(this@ChangePinFragment))

            secondInput.addTextChangedListener(ConfirmPinTextWatcher(this@ChangePinFragment))
        }
    }

    /**
     * Validates the old pin field and shows or hides its error
     */
    fun validateOldPin() {
        // An empty string from the view model means valid. For example, "" sets the valid
        // background, hides firstInputError and clears its text, while "Too short" sets the error
        // background and shows that text.
        val error: String = viewModel.validateCurrentPin(binding.contentSection.firstInput.text.toString(), binding.contentSection.secondInput.text.toString())
        val valid: Boolean = error == ""
        // The two drawables swap the field's look between the valid state and the error state.
        binding.contentSection.firstInput.setBackgroundResource(if (valid) {
            2131231550
        } else {
            2131231549
        })
        binding.contentSection.firstInputError.visibility = if (valid) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The error text is set even when it is empty, which clears any message left from an
        // earlier check.
        binding.contentSection.firstInputError.setError(error)
    }

    /**
     * Validates the new pin field and shows or hides its error
     */
    fun validateNewPin() {
        // Sends the first and second inputs to validateConfirmPin and shows the result on
        // secondInput and secondInputError.
        val error = viewModel.validateConfirmPin(binding.contentSection.firstInput.text.toString(),  binding.contentSection.secondInput.text.toString())
        val valid: Boolean = error ==  ""
        binding.contentSection.secondInput.setBackgroundResource(if (valid) {
            2131231550
        } else {
            2131231549
        })
        binding.contentSection.secondInputError.visibility = if (valid) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.contentSection.secondInputError.setError(error)
    }

    /**
     * Validates the confirm pin field and shows or hides its error
     */
    fun validateConfirmPin() {
        // Sends the third and second inputs to validateNewPin and shows the result on thirdInput
        // and thirdInputError.
        val error = viewModel.validateNewPin(binding.contentSection.thirdInput.text.toString(), binding.contentSection.secondInput.text.toString())
        val valid: Boolean = error == ""
        binding.contentSection.thirdInput.setBackgroundResource(if (valid) {
            2131231550
        } else {
            2131231549
        })
        binding.contentSection.thirdInputError.visibility = if (valid) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.contentSection.thirdInputError.setError(error)
    }

    override fun onDestroyView() {
        // Observers are removed before super.onDestroyView, while the view and the binding it
        // feeds are still in place.
        with(viewModel) {
            retrieveFailed.removeObserver(newPinErrorObserver)
            retrievedPin.removeObserver(confirmErrorObserver)
            pinUpdated.removeObserver(stateObserver)
            errorCode.removeObserver(errorObserver)
            retrieveFinished.removeObserver(oldPinErrorObserver)
            loading.removeObserver(successObserver)
        }
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager attaches the view
        // that this method returns.
        val view = inflater.inflate(2131558547, container, false)
        // missingId holds the ID currently being looked up, so the exception names the first
        // absent view. For example, if the form is complete but the loader is missing, missingId
        // holds the loader ID when the final throw runs.
        var missingId = 2131362689
        // Views inside the form are searched under formRoot and tracked by formMissingId, separate
        // from missingId, which covers the views directly under the root view.
        val formRoot = ViewBindings.findChildViewById(view, 2131362689) as View?
        if (formRoot != null) {
            var formMissingId = 2131362032
            val submitButton = ViewBindings.findChildViewById(formRoot, 2131362032) as CttButton?
            if (submitButton != null) {
                formMissingId = 2131363603
                // This view, like the other lookups whose result is only compared with null, must
                // exist but is not stored in the binding.
                if (ViewBindings.findChildViewById(formRoot, 2131363603) as TextView? != null) {
                    formMissingId = 2131363604
                    val linkText = ViewBindings.findChildViewById(formRoot, 2131363604) as TextView?
                    if (linkText != null) {
                        formMissingId = 2131363623
                        val actionText = ViewBindings.findChildViewById(formRoot, 2131363623) as TextView?
                        if (actionText != null) {
                            formMissingId = 2131363780
                            val oldPinInput = ViewBindings.findChildViewById(formRoot, 2131363780) as CttTextInputEditText?
                            if (oldPinInput != null) {
                                formMissingId = 2131363781
                                val oldPinErrorLayout = ViewBindings.findChildViewById(formRoot, 2131363781) as GenericInlineErrorLayout?
                                if (oldPinErrorLayout != null) {
                                    formMissingId = 2131363782
                                    if (ViewBindings.findChildViewById(formRoot, 2131363782) as CttTextInputLayout? != null) {
                                        formMissingId = 2131363783
                                        val newPinInput = ViewBindings.findChildViewById(formRoot, 2131363783) as CttTextInputEditText?
                                        if (newPinInput != null) {
                                            formMissingId = 2131363784
                                            if (ViewBindings.findChildViewById(formRoot, 2131363784) as CttTextInputLayout? != null) {
                                                formMissingId = 2131363785
                                                val newPinErrorLayout = ViewBindings.findChildViewById(formRoot, 2131363785) as GenericInlineErrorLayout?
                                                if (newPinErrorLayout != null) {
                                                    formMissingId = 2131363786
                                                    val confirmPinInput = ViewBindings.findChildViewById(formRoot, 2131363786) as CttTextInputEditText?
                                                    if (confirmPinInput != null) {
                                                        formMissingId = 2131363787
                                                        val confirmPinErrorLayout = ViewBindings.findChildViewById(formRoot, 2131363787) as GenericInlineErrorLayout?
                                                        if (confirmPinErrorLayout != null) {
                                                            formMissingId = 2131363788
                                                            if (ViewBindings.findChildViewById(formRoot, 2131363788) as CttTextInputLayout? != null) {
                                                                // The constructor order is root, button, the two
                                                                // labels, and then each input followed by its error
                                                                // layout; swapping same-typed arguments would still
                                                                // compile but wire the wrong views.
                                                                val form = InputFormBinding(
                                                                    formRoot as ConstraintLayout,
                                                                    submitButton, linkText, actionText, oldPinInput, oldPinErrorLayout,
                                                                    newPinInput, newPinErrorLayout, confirmPinInput, confirmPinErrorLayout
                                                                )
                                                                missingId = 2131362694
                                                                val includedView = ViewBindings.findChildViewById(view, 2131362694) as View?
                                                                if (includedView != null) {
                                                                    // The return value of bind is not kept; this step
                                                                    // only requires the included layout to be present.
                                                                    IncludedLayoutBinding.bind(includedView)
                                                                    missingId = 2131362705
                                                                    if (ViewBindings.findChildViewById(view, 2131362705) as AppBarLayout? != null) {
                                                                        missingId = 2131362833
                                                                        val loader = ViewBindings.findChildViewById(view, 2131362833) as CTCLottieLoaderView?
                                                                        if (loader != null) {
                                                                            missingId = 2131365102
                                                                            val toolbar = ViewBindings.findChildViewById(view, 2131365102) as MainScreenCenteredToolbar?
                                                                            if (toolbar != null) {
                                                                                // The root is cast to ConstraintLayout, so a layout
                                                                                // with a different root type throws
                                                                                // ClassCastException here.
                                                                                val root = view as ConstraintLayout
                                                                                binding = LoaderToolbarBinding(root, form, loader, toolbar)
                                                                                return root
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached when the form is complete but the included
                                                                // layout, the app bar, the loader or the toolbar is
                                                                // missing; missingId holds that one's ID.
                                                                val resourceName = view.resources.getResourceName(missingId)
                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when formRoot exists but one of its required children is missing.
            val resourceName = formRoot.resources.getResourceName(formMissingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reached only when formRoot itself is missing, so missingId still holds its starting
        // value.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        /**
         * Hides the old pin error and resets the old pin field background.
         */
        @JvmStatic
        fun clearPinErrors(fragment: ChangePinFragment) {
            // Applies the same valid state that validateOldPin sets for an empty error, without
            // asking the view model; @JvmStatic lets Java callers call it on the class directly.
            fragment.binding.contentSection.firstInputError.visibility = View.GONE
            fragment.binding.contentSection.firstInput.setBackgroundResource(2131231550)
            fragment.binding.contentSection.firstInputError.setError("")
        }


}
}
