/*
 * Hosts the link-card form. onCreateView inflates the form layout, checks every required child
 * view, builds a ConstraintFormBinding and attaches one shared TextWatcher to seven input fields.
 * That watcher recomputes the submit button's enabled state on every edit. Several observer
 * objects are constructed with this fragment in the init blocks, before any view exists, and
 * onCreate copies the navigation arguments' screen name into screenName. Because formWatcher reads
 * the lateinit binding, it must be registered only after binding is assigned, and the order of
 * steps inside onCreateView ensures this.
 */
package ca.renlerix.retail.loyaltycards.core.linkcard

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog2.AlertDialogHost
import app.format.StringFormatter
import app.province.ProvinceDto
import app.screens.ConstraintFormBinding
import app.ui.base.BaseNavFragment
import app.util.date.DateFormatUtils
import app.verification.binding.LinearLayoutTextBinding
import androidx.viewbinding.ViewBindings
import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout
import ca.renlerix.retail.loyaltycards.core.R
import ca.renlerix.retail.loyaltycards.core.widgets.CtcPrefixInputField
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.ArrayList
import linkcard.ErrorVisibilityObserver
import linkcard.FormStateObserver
import linkcard.LinkCardFormFragmentArgs
import linkcard.LinkCardLoadingObserver
import linkcard.LinkCardViewModel
import linkcard.ProvinceListObserver

@Instrumented
abstract class CoreLinkCardFormFragment<VM : LinkCardViewModel>(
        viewModelClass: Class<VM>
) : BaseNavFragment<VM>(viewModelClass) {

    /**
     * Set only once every required view has been found in onCreateView. formWatcher dereferences
     * it, so the watcher must not fire before this assignment.
     */
    lateinit var binding: ConstraintFormBinding
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var dateHelper: AlertDialogHost? = null

    init {
        // Kotlin runs init blocks and property initializers in source order. These three observers
        // are created first, then screenName and lastEntry are set, then the second init block
        // runs. The casts to the LinkCardViewModel type argument are unchecked and cannot fail at
        // runtime, because generic types are erased.
        ErrorVisibilityObserver(this as CoreLinkCardFormFragment<LinkCardViewModel>)
        LinkCardLoadingObserver(this)
        ProvinceListObserver(this as CoreLinkCardFormFragment<LinkCardViewModel>)
    }

    /**
     * Empty until onCreate copies the screenName navigation argument into it.
     */
    var screenName: String = ""
    var lastEntry: String = ""
    /**
     * One watcher instance is shared by all seven watched fields, so an edit in any of them reruns
     * the same full check.
     */
    private val formWatcher: TextWatcher

    init {
        // Constructed in the second init block, after the first block's observers and before
        // formWatcher is assigned.
        FormStateObserver(this as CoreLinkCardFormFragment<LinkCardViewModel>)
        // Enables the submit button only when every required field holds a valid value
        formWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Only this callback does any work. It rereads every field through binding rather than
            // using charSequence, so the result does not depend on which field fired.
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                charSequence.toString()
                // The !! on each field's text assumes the edit text never reports null text; a
                // null would throw NullPointerException inside the callback.
                val cardNumber = binding.sixthInputField.text!!.toString()
                // Starts false, so a failed condition in either nested if leaves the button
                // disabled.
                var isEnabled: Boolean = false
                // The outer gate needs the fourth, fifth, first and second fields non-empty and
                // the sixth field exactly 7 characters long. For example, a 6-character sixth
                // field fails here and turns the button off even if every other field is filled.
                if (!TextUtils.isEmpty(binding.fourthInputField.text!!.toString())
                    && !TextUtils.isEmpty(binding.fifthInputField.text!!.toString())
                    && !TextUtils.isEmpty(binding.firstInputField.text!!.toString())
                    && !TextUtils.isEmpty(binding.secondInputField.text!!.toString())
                    && cardNumber.length == 7
                ) {
                    viewModel
                    // The inner gate also requires the sixth field to pass
                    // DateFormatUtils.isValidPostalCode, the prefix field to be exactly 12
                    // characters long and the third field to be at least 4. A 13-character prefix
                    // fails just as an 11-character one does.
                    if (DateFormatUtils.isValidPostalCode(cardNumber)
                        && binding.prefixInputField.text!!.toString().length == 12
                        && binding.thirdInputField.text!!.toString().length >= 4
                    ) {
                        isEnabled = true
                    }
                }
                // Written on every text change in any watched field, so the button reflects the
                // latest full evaluation, including switching back to disabled.
                binding.submitButton.isEnabled = isEnabled
            }
        }
    }

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var provinces: ArrayList<ProvinceDto>? = null
    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the framework attaches the returned root to container.
        val view = inflater.inflate(R.layout.loyalty_core_screen_card_form, container, false)
        // missingId is set to each view's ID just before that view is looked up. When a lookup
        // returns null, the single throw at the end names the first absent view. For example, if
        // cardFormLayout is found but cardFormInput is not, the message names cardFormInput.
        var missingId = R.id.cardFormLayout
        // Some views are only checked for presence and are not passed to the binding: the input
        // layouts, the clear button, the triangle icon, the province title and the terms text.
        if ((ViewBindings.findChildViewById(view, R.id.cardFormLayout) as CtcTextInputLayout?) != null) {
            missingId = R.id.cardFormInput
            val cardFormInput = ViewBindings.findChildViewById(view, R.id.cardFormInput) as CtcTextInputEditText?
            if (cardFormInput != null) {
                missingId = R.id.clearCardInput
                if ((ViewBindings.findChildViewById(view, R.id.clearCardInput) as ImageButton?) != null) {
                    missingId = R.id.cardPrivacyAction
                    val cardPrivacyAction = ViewBindings.findChildViewById(view, R.id.cardPrivacyAction) as TextView?
                    if (cardPrivacyAction != null) {
                        missingId = R.id.birthLayout
                        if ((ViewBindings.findChildViewById(view, R.id.birthLayout) as CtcTextInputLayout?) != null) {
                            missingId = R.id.birthDay
                            val birthDay = ViewBindings.findChildViewById(view, R.id.birthDay) as CtcTextInputEditText?
                            if (birthDay != null) {
                                missingId = R.id.buttonSubmit
                                val buttonSubmit = ViewBindings.findChildViewById(view, R.id.buttonSubmit) as Button?
                                if (buttonSubmit != null) {
                                    missingId = R.id.surnameLayout
                                    if ((ViewBindings.findChildViewById(view, R.id.surnameLayout) as CtcTextInputLayout?) != null) {
                                        missingId = R.id.surnameInput
                                        val surnameInput = ViewBindings.findChildViewById(view, R.id.surnameInput) as CtcTextInputEditText?
                                        if (surnameInput != null) {
                                            missingId = R.id.triangleIcon
                                            if ((ViewBindings.findChildViewById(view, R.id.triangleIcon) as ImageView?) != null) {
                                                missingId = R.id.firstnameInput
                                                val firstnameInput = ViewBindings.findChildViewById(view, R.id.firstnameInput) as CtcTextInputEditText?
                                                if (firstnameInput != null) {
                                                    missingId = R.id.firstnameLayout
                                                    if ((ViewBindings.findChildViewById(view, R.id.firstnameLayout) as CtcTextInputLayout?) != null) {
                                                        missingId = R.id.formHeader
                                                        val formHeader = ViewBindings.findChildViewById(view, R.id.formHeader) as TextView?
                                                        if (formHeader != null) {
                                                            missingId = R.id.postalInput
                                                            val postalInput = ViewBindings.findChildViewById(view, R.id.postalInput) as CtcTextInputEditText?
                                                            if (postalInput != null) {
                                                                missingId = R.id.postalLayout
                                                                if ((ViewBindings.findChildViewById(view, R.id.postalLayout) as CtcTextInputLayout?) != null) {
                                                                    missingId = R.id.prefixHeader
                                                                    val prefixHeaderView = ViewBindings.findChildViewById(view, R.id.prefixHeader) as View?
                                                                    if (prefixHeaderView != null) {
                                                                        // The prefix header view is wrapped with
                                                                        // LinearLayoutTextBinding.bind before being stored,
                                                                        // and the email header below is handled the same
                                                                        // way.
                                                                        val prefixHeader = LinearLayoutTextBinding.bind(prefixHeaderView)
                                                                        missingId = R.id.emailPrefix
                                                                        val emailPrefix = ViewBindings.findChildViewById(view, R.id.emailPrefix) as CtcPrefixInputField?
                                                                        if (emailPrefix != null) {
                                                                            missingId = R.id.emailLayout
                                                                            if ((ViewBindings.findChildViewById(view, R.id.emailLayout) as CtcTextInputLayout?) != null) {
                                                                                missingId = R.id.emailHeader
                                                                                val emailHeaderView = ViewBindings.findChildViewById(view, R.id.emailHeader) as View?
                                                                                if (emailHeaderView != null) {
                                                                                    val emailHeader = LinearLayoutTextBinding.bind(emailHeaderView)
                                                                                    missingId = R.id.emailInput
                                                                                    val emailInput = ViewBindings.findChildViewById(view, R.id.emailInput) as CtcTextInputEditText?
                                                                                    if (emailInput != null) {
                                                                                        missingId = R.id.provinceSpinner
                                                                                        val provinceSpinner = ViewBindings.findChildViewById(view, R.id.provinceSpinner) as Spinner?
                                                                                        if (provinceSpinner != null) {
                                                                                            missingId = R.id.provinceTitle
                                                                                            if ((ViewBindings.findChildViewById(view, R.id.provinceTitle) as TextView?) != null) {
                                                                                                missingId = R.id.termsText
                                                                                                if ((ViewBindings.findChildViewById(view, R.id.termsText) as TextView?) != null) {
                                                                                                    // The root is cast to ConstraintLayout, which throws
                                                                                                    // ClassCastException if the layout's root is another
                                                                                                    // type. The root and thirteen found views are passed
                                                                                                    // as the fourteen constructor arguments.
                                                                                                    binding = ConstraintFormBinding(
                                                                                                        view as ConstraintLayout,
                                                                                                        cardFormInput,
                                                                                                        cardPrivacyAction,
                                                                                                        birthDay,
                                                                                                        buttonSubmit,
                                                                                                        surnameInput,
                                                                                                        firstnameInput,
                                                                                                        formHeader,
                                                                                                        postalInput,
                                                                                                        prefixHeader,
                                                                                                        emailPrefix,
                                                                                                        emailHeader,
                                                                                                        emailInput,
                                                                                                        provinceSpinner
                                                                                                    )
                                                                                                    // Listeners are added only after binding is
                                                                                                    // assigned, since formWatcher reads binding on its
                                                                                                    // first callback. Nothing here computes the button's
                                                                                                    // initial state; that first happens on the first
                                                                                                    // text change.
                                                                                                    binding.firstInputField.addTextChangedListener(formWatcher)
                                                                                                    binding.secondInputField.addTextChangedListener(formWatcher)
                                                                                                    binding.thirdInputField.addTextChangedListener(formWatcher)
                                                                                                    binding.fourthInputField.addTextChangedListener(formWatcher)
                                                                                                    binding.fifthInputField.addTextChangedListener(formWatcher)
                                                                                                    binding.sixthInputField.addTextChangedListener(formWatcher)
                                                                                                    binding.prefixInputField.addTextChangedListener(formWatcher)
                                                                                                    val root = binding.root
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
        }

        // Reached from any failed lookup in the nesting above. getResourceName turns the integer
        // ID into its package:type/name string and throws Resources.NotFoundException if the ID is
        // unknown.
        throw NullPointerException(
                "Missing required view with ID: ".plus(
                        view.resources.getResourceName(missingId)
                )
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        val args = LinkCardFormFragmentArgs.fromBundle(requireArguments())
        screenName = args.screenName
        args.cardNumber

        viewModel
        throw NullPointerException()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        viewModel
        throw NullPointerException()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel
        viewLifecycleOwner
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun formatTwoDigits(coreLinkCardFormFragment: CoreLinkCardFormFragment<*>, i: Int): String {
            return if (i < 10) {
                StringFormatter.padLeft(i, "0")
            } else {
                i.toString() + ""
            }
        }
    }
}
