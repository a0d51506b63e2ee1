/*
 * Runs a multi-field form whose heading depends on the screenname argument. onCreate reads
 * province data from the bundled province.json asset and posts the parsed list to the view model,
 * so the view model holds it before any view exists. onCreateView confirms that every required
 * child view is present and builds a FormBinding from them. onViewCreated then registers the
 * LiveData observers and attaches watchers, click listeners and the province spinner listener.
 * Every field change ends in updateSubmitState, which enables the continue button only when all
 * length and format checks pass, while province and year changes send age checks to the view
 * model.
 */
package ca.renlerix.retail.loyaltycards.linkcard

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView


import app.prefs.AppPreferences
import app.province.ProvinceDto
import app.ui.base.BaseNavFragment
import app.ui.screens.FooterBinding
import app.util.date.DateFormatUtils
import app.dialog9.OfferSource
import edit_email_address.helpers.TextInputUtil
import estatement.binding.FormBinding
import util.StringFormatter
import androidx.viewbinding.ViewBindings

import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.CttPrefixInputField
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.CttTextInputLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.IOException
import java.lang.reflect.Type

/**
 * YearSelectionListener and this class's own listeners read and write the public fields below
 * directly, so the fields act as the state shared between them.
 */
@Instrumented
class LinkCardFormFragment :
    BaseNavFragment<LinkCardFormViewModel>(LinkCardFormViewModel::class.java) {

    /**
     * Assigned only in onCreateView once every view lookup succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FormBinding
    @JvmField var linkCardService: AppPreferences? = null
    /**
     * Dereferenced with !! by the spinner listener and by YearSelectionListener, so it must be set
     * before the first spinner selection or year pick.
     */
    var provinces: ArrayList<ProvinceDto>? = null
    /**
     * Spinner position used to index provinces; it stays 0 until a selection arrives.
     */
    var selectedProvinceIndex = 0
    var launchArgument: String? = null
    var screenName: String? = ""
    var yearPicker: OfferSource? = null
    /**
     * Takes the code of the last selected province whose code is non-null; a province with a null
     * code leaves the previous value in place.
     */
    var provinceCode = ""
    var pendingValue = ""
    /**
     * Set by YearSelectionListener from the picked year string; 0 means no year has been picked
     * yet.
     */
    var selectedYear = 0

    /**
     * These four observers are registered with viewLifecycleOwner in onViewCreated and removed in
     * onDestroyView, so each instance is reused every time the view is recreated.
     */
    val validityObserver: FieldErrorObserver =
        FieldErrorObserver(this)

    val dateValidityObserver: SecondFieldErrorObserver =
        SecondFieldErrorObserver(this)

    val provincesObserver: ProvinceListObserver =
        ProvinceListObserver(this)

    val stateObserver: FormStateObserver =
        FormStateObserver(this)

    /**
     * Shared by five inputs. It does no validation of its own and only recomputes the continue
     * button state on each change.
     */
    val fieldWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No interaction needed here
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString()
            updateSubmitState()
        }

        override fun afterTextChanged(s: Editable?) {
            // No interaction needed here
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        val args = LinkCardFormFragmentArgs.fromBundle(requireArguments())
        screenName = args.screenname
        launchArgument = args.cardNumber
        // The loading flag stays true only while the asset is read and parsed synchronously below,
        // and it is reset once the list has been posted.
        viewModel.isLoading.setValue(true)

        val context = viewModel.context

        var provinceJsonData: String? = null
        try {
            // Reads the whole asset into one buffer sized by available(). On IOException the stack
            // trace is printed and provinceJsonData stays null.
            val inputStream = context.assets.open("province.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            provinceJsonData = String(buffer, charset("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        val gson = Gson()
        // The TypeToken keeps the generic element type, so Gson builds ProvinceDto objects instead
        // of generic maps.
        val type: Type = object : TypeToken<ArrayList<ProvinceDto?>?>() {}.type
        val provinceList = GsonInstrumentation.fromJson<ArrayList<ProvinceDto>>(gson, provinceJsonData, type)

        // The province list goes into birthDateResult. LiveData hands its latest value to an
        // observer when it becomes active, so provincesObserver gets this list after it registers
        // in onViewCreated.
        viewModel.birthDateResult.setValue(provinceList)
        viewModel.isLoading.setValue(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout and every child below are referenced by raw resource ID, so the layout must
        // contain each of them.
        val rootView = inflater.inflate(2131558904, container, false)
        // Each required child view is looked up in turn; the first one missing is reported
        var missingId = 2131361927
        // The input layouts and the two final TextViews are only checked for presence. They are
        // not passed into FormBinding.
        if ((ViewBindings.findChildViewById(rootView, 2131361927) as CttTextInputLayout?) != null) {
            missingId = 2131361928
            val firstInput = ViewBindings.findChildViewById(rootView, 2131361928) as CttTextInputEditText?
            if (firstInput != null) {
                missingId = 2131362070
                val labelText = ViewBindings.findChildViewById(rootView, 2131362070) as TextView?
                if (labelText != null) {
                    missingId = 2131362122
                    if ((ViewBindings.findChildViewById(rootView, 2131362122) as CttTextInputLayout?) != null) {
                        missingId = 2131362123
                        val secondInput = ViewBindings.findChildViewById(rootView, 2131362123) as CttTextInputEditText?
                        if (secondInput != null) {
                            missingId = 2131362295
                            val continueButton = ViewBindings.findChildViewById(rootView, 2131362295) as CttButton?
                            if (continueButton != null) {
                                missingId = 2131364023
                                if ((ViewBindings.findChildViewById(rootView, 2131364023) as CttTextInputLayout?) != null) {
                                    missingId = 2131364024
                                    val thirdInput = ViewBindings.findChildViewById(rootView, 2131364024) as CttTextInputEditText?
                                    if (thirdInput != null) {
                                        missingId = 2131364240
                                        val fourthInput = ViewBindings.findChildViewById(rootView, 2131364240) as CttTextInputEditText?
                                        if (fourthInput != null) {
                                            missingId = 2131364241
                                            if ((ViewBindings.findChildViewById(rootView, 2131364241) as CttTextInputLayout?) != null) {
                                                missingId = 2131364262
                                                val headingText = ViewBindings.findChildViewById(rootView, 2131364262) as TextView?
                                                if (headingText != null) {
                                                    missingId = 2131364411
                                                    val fifthInput = ViewBindings.findChildViewById(rootView, 2131364411) as CttTextInputEditText?
                                                    if (fifthInput != null) {
                                                        missingId = 2131364412
                                                        if ((ViewBindings.findChildViewById(rootView, 2131364412) as CttTextInputLayout?) != null) {
                                                            missingId = 2131364756
                                                            val dropdownView = ViewBindings.findChildViewById(rootView, 2131364756) as View?
                                                            if (dropdownView != null) {
                                                                // The included view is wrapped in a FooterBinding.
                                                                // Its textView later receives the
                                                                // PostalCodeFocusListener.
                                                                val dropdownInput = FooterBinding.bind(dropdownView)
                                                                missingId = 2131364757
                                                                val prefixInput = ViewBindings.findChildViewById(rootView, 2131364757) as CttPrefixInputField?
                                                                if (prefixInput != null) {
                                                                    missingId = 2131364762
                                                                    if ((ViewBindings.findChildViewById(rootView, 2131364762) as CttTextInputLayout?) != null) {
                                                                        missingId = 2131364763
                                                                        val secondDropdownView = ViewBindings.findChildViewById(rootView, 2131364763) as View?
                                                                        if (secondDropdownView != null) {
                                                                            val secondDropdown = FooterBinding.bind(secondDropdownView)
                                                                            missingId = 2131364764
                                                                            val eighthInput = ViewBindings.findChildViewById(rootView, 2131364764) as CttTextInputEditText?
                                                                            if (eighthInput != null) {
                                                                                missingId = 2131364787
                                                                                val spinner = ViewBindings.findChildViewById(rootView, 2131364787) as Spinner?
                                                                                if (spinner != null) {
                                                                                    missingId = 2131365183
                                                                                    if ((ViewBindings.findChildViewById(rootView, 2131365183) as TextView?) != null) {
                                                                                        missingId = 2131365214
                                                                                        if ((ViewBindings.findChildViewById(rootView, 2131365214) as TextView?) != null) {
                                                                                            // The layout root must be a ScrollView, or this cast
                                                                                            // throws ClassCastException.
                                                                                            val root = rootView as ScrollView
                                                                                            binding = FormBinding(
                                                                                                root, firstInput, labelText, secondInput,
                                                                                                continueButton, thirdInput, fourthInput,
                                                                                                headingText, fifthInput, dropdownInput,
                                                                                                prefixInput, secondDropdown, eighthInput,
                                                                                                spinner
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
        // For example, if the Spinner is absent, missingId still holds the spinner ID assigned
        // just before its lookup. getResourceName turns that into a package:type/entry name for
        // the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Removing an observer that is no longer attached does nothing, so this explicit removal is
     * harmless even after viewLifecycleOwner has already detached it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.birthDateResult.removeObserver(provincesObserver)
        viewModel.cardStatus.removeObserver(stateObserver)
        viewModel.isDateValid.removeObserver(validityObserver)
        viewModel.isYearValid.removeObserver(dateValidityObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering against viewLifecycleOwner ties delivery to the view's lifetime rather than
        // the fragment's, so no updates reach a destroyed binding.
        viewModel.birthDateResult.observe(viewLifecycleOwner, provincesObserver)
        viewModel.cardStatus.observe(viewLifecycleOwner, stateObserver)
        viewModel.isDateValid.observe(viewLifecycleOwner, validityObserver)
        viewModel.isYearValid.observe(viewLifecycleOwner, dateValidityObserver)


        // Any screenName other than these two keeps the heading text from the layout.
        if (screenName == "linkCard") {
            binding.headingText.setText(2132020354)
        } else if (screenName == "getCard") {
            binding.headingText.setText(2132020350)
        }

        // Seven characters allows six postal-code characters plus the space inserted at index 3.
        // AllCaps converts typed letters to upper case.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7), InputFilter.AllCaps())
        binding.eighthInput.filters = filters
        // Text watchers run in the order they were added, so this formatting watcher runs before
        // the length check attached further down.
        binding.prefixInput.addTextChangedListener(binding.prefixInput.PhoneNumberTextWatcher())
        // The button starts disabled-styled until a field change runs updateSubmitState.
        binding.continueButton.setEnabledStyle(false)
        // With TYPE_NULL and no focus, no keyboard opens for this field. Its text is set by code,
        // such as YearSelectionListener, after a click opens the picker.
        binding.thirdInput.inputType = InputType.TYPE_NULL
        binding.thirdInput.isFocusable = false
        binding.thirdInput.setOnClickListener(OpenDatePickerListener(this))
        binding.continueButton.setOnClickListener(SubmitClickListener(this))
        binding.labelText.setOnClickListener(CancelClickListener(this))
        binding.dropdownInput.textView.onFocusChangeListener = PostalCodeFocusListener(this)
        binding.eighthInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val postalCode = charSequence.toString()
                val isPostalCodeEmpty = postalCode.length == 0
                // An empty field counts as valid, so isDateValid stays true until something is
                // typed. Here isDateValid carries the postal-code result.
                viewModel.isDateValid.setValue(isPostalCodeEmpty || DateFormatUtils.isValidPostalCode(postalCode))
                updateSubmitState()
            }

            override fun afterTextChanged(editable: Editable) {
                val currentText = editable.toString()
                // For example, typing "K1A0" makes "K1A 0". The insert fires the watchers again,
                // but the text now contains a space, so no second space is added.
                if (!currentText.contains(" ") && currentText.length > 3) {
                    editable.insert(3, " ")
                }
            }
        })

        binding.prefixInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val input = s.toString()
                // True for an empty field or exactly 12 characters, measured after the
                // phone-number watcher has run. Any other length sends false.
                viewModel.isYearValid.setValue(input.length == 0 || input.length == 12)
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // These five fields need no format checks of their own, only a recount of the submit
        // state.
        binding.fourthInput.addTextChangedListener(fieldWatcher)
        binding.fifthInput.addTextChangedListener(fieldWatcher)
        binding.secondInput.addTextChangedListener(fieldWatcher)
        binding.firstInput.addTextChangedListener(fieldWatcher)
        binding.thirdInput.addTextChangedListener(fieldWatcher)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                selectedProvinceIndex = position
                // The spinner tag holds the selected province's age value.
                binding.spinner.tag = provinces!![position].age

                val code = provinces!![position].code
                if (code != null) {
                    provinceCode = code
                }
                // Changing the province re-runs the age check on any date already entered. A
                // 4-character value is a bare year and goes to checkAge; any other length goes to
                // checkDateOfBirth.
                if (!TextUtils.isEmpty(binding.thirdInput.text)) {
                    if (binding.thirdInput.text.toString().length == 4) {
                        viewModel.checkAge(
                            provinces!![selectedProvinceIndex].age, binding.thirdInput.text.toString()
                        )
                    } else {
                        viewModel.checkDateOfBirth(
                            provinces!![selectedProvinceIndex].age, binding.thirdInput.text.toString()
                        )
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }

    }

    /**
     * Each condition must hold: four text fields non-empty per TextInputUtil, a postal code of
     * exactly 7 characters that passes isValidPostalCode, a phone field of exactly 12 characters,
     * and a date field of at least 4. For example, "K1A0B1" becomes "K1A 0B1" (7 characters) after
     * the automatic space, so it can count as filled.
     */
    fun updateSubmitState() {
        val postalCode =
            binding.eighthInput.text.toString()
        val isFormFilled = !TextInputUtil.isEmpty(binding.fourthInput) && !TextInputUtil.isEmpty(
            binding.fifthInput
        ) && !TextInputUtil.isEmpty(binding.firstInput) && !TextInputUtil.isEmpty(binding.secondInput)
                && postalCode.length == 7 && DateFormatUtils.isValidPostalCode(postalCode) && binding.prefixInput.text.toString().length == 12 && binding.thirdInput.text.toString().length >= 4


        binding.continueButton.setEnabledStyle(isFormFilled)
    }


    companion object {
        @JvmStatic
        fun formatTwoDigits(
            linkCardFormFragment: LinkCardFormFragment, intValue: Int
        ): String {
            val j = intValue
            // Pads single digits with a leading zero: 7 gives "07", while 10 and 12 are returned
            // unchanged.
            return if (j < 10) StringFormatter.combine("0", j.toString()) else j.toString()
        }
    }
}
