/*
 * Shows a hand-entry form for a Canadian address. It prefills the form from a saved mailing or
 * residence address passed in the fragment arguments, and turns the edited fields back into one of
 * those saved-address objects. onCreate reads the arguments, and onCreateView checks for each
 * required child and assembles the binding. onViewCreated then chooses labels by entry point,
 * attaches filters, watchers, focus listeners and observers, prefills the fields and hooks up the
 * province spinner. Most helpers are built with this fragment as an argument, so its public fields
 * and methods act as the state they share with it.
 */
package ca.renlerix.bank.postal.address.manual_address

import address.AddressChangeWatcher
import address.AddressLine1FocusListener
import address.AddressLine1Observer
import address.AddressLine2FocusListener
import address.AddressTextWatcher
import address.AddressViewModel
import address.CityFocusListener
import address.CityObserver
import address.DialogClickListener
import address.FieldValidationWatcher
import address.LengthLimitWatcher
import address.ManualAddressInputFilter
import address.PostalCodeFocusListener
import address.PostalCodeObserver
import address.PostalCodeWatcher
import address.SaveAddressClickListener
import address.SpacingWatcher
import address.ToolbarBackListener
import address.UnitFocusListener
import address.UppercaseWatcher
import analytics.events.BankCardsTapEvent
import analytics.events.RequestSuppCardEvent
import android.app.AlertDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseNavFragment
import app.ui.callback.AlertDialogListener
import ca.renlerix.bank.postal.address.networking.model.searchviaId.SearchMailingAddressSavedData
import ca.renlerix.bank.postal.address.networking.model.searchviaId.SearchResidenceAddressSavedData
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.CttTextInputLayout
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout
import com.google.android.material.appbar.AppBarLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import layout.forms.ProfileSettingsLayoutBinding
import address.form.AddressFormValidator
import address.form.AddressUtils
import java.util.regex.Pattern
import helpers.ViewHelper

/**
 * A BaseNavFragment typed with AddressViewModel. As an AlertDialogListener it receives
 * onAlertShown callbacks for the dialogs it is registered with.
 */
@Instrumented
class ManualAddressFragment : BaseNavFragment<AddressViewModel>(AddressViewModel::class.java),
    AlertDialogListener {
    /**
     * Each call sends one tap event through the view model's analytics bus and then dismisses the
     * same dialog it was handed.
     */
    override fun onAlertShown(alertDialog: AlertDialog) {
        viewModel.analyticsEventBus.dispatch(
            BankCardsTapEvent(
                RequestSuppCardEvent.REQUEST_SUPP_CARD_ADDRESS_COMPLETE_GOT_IT.analyticsName
            )
        )
        alertDialog.dismiss()
    }

    /**
     * Interpolating getString into a template turns an absent argument into the text "null". The
     * field is therefore set whenever arguments exist, and stays uninitialised only when there are
     * no arguments.
     */
    private lateinit var transientReferenceId: String
    /**
     * Assigned only when the argument is present. onViewCreated reads it without a check, so the
     * argument must be supplied or the lateinit access throws.
     */
    private lateinit var postalAddressInitiatedFrom: String
    private lateinit var mannualAddressInitiatedFrom: String
    private var streetEnabled = true
    private var cityEnabled = true
    private var postalCodeEnabled = true
    private var provinceEnabled = true
    /**
     * Label text of the spinner's current item, or empty until the spinner first reports a
     * selection. The build methods convert it to a province code.
     */
    private var selectedProvince: String = ""
    /**
     * Holds the prefill source from the arguments, and is replaced by buildMailingAddress when
     * addressType selects the mailing form.
     */
    var mailingAddressData: SearchMailingAddressSavedData? = null
    /**
     * Holds the prefill source from the arguments, and is replaced by buildResidenceAddress when
     * addressType selects the residence form.
     */
    var residenceAddressData: SearchResidenceAddressSavedData? = null

    /**
     * "EnterMailingAddressManual" selects mailing prefill and the mailing build. Any other value,
     * empty included, prefills from residence data. Only "EnterResidenceAddressManual" lets
     * buildResidenceAddress rebuild it.
     */
    var addressType: String = ""
    /**
     * ISO two-letter code written into the country field of both saved-address types.
     */
    private val countryCode = "CA"
    /**
     * Compared with postalAddressInitiatedFrom in onViewCreated to pick the mailing or residence
     * wording.
     */
    private val mailingAddressLabel = "Mailing Address"
    var addressEdited: Boolean = false
    var addressLoaded: Boolean = false
    /**
     * Cleared after prefill, and set true only by a valid spinner selection that is not
     * suppressed.
     */
    var pendingValidation = false
    /**
     * Set after prefill so that the next valid spinner callback, following the programmatic
     * setSelection, resets it instead of marking pendingValidation.
     */
    private var suppressNextSelection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Always assigned when arguments exist, even if the key is missing.
            transientReferenceId = "${getString("transientReferenceId")}"
            if (getString("postalAddressInitiatedFrom") != null) {
                postalAddressInitiatedFrom = "${getString("postalAddressInitiatedFrom")}"
            }
            if (getString("mannualAddressInitiatedFrom") != null) {
                mannualAddressInitiatedFrom = "${getString("mannualAddressInitiatedFrom")}"
            }
            // The first read only tests presence, so an absent key leaves the field at its
            // previous value, which is null on a fresh instance.
            if (getParcelable<SearchMailingAddressSavedData>("searchMailingAddressSavedData") != null) {
                mailingAddressData =
                    getParcelable("searchMailingAddressSavedData")!!
            }
            if (getParcelable<SearchResidenceAddressSavedData>("searchResidenceAddressSavedData") != null) {
                residenceAddressData =
                    getParcelable("searchResidenceAddressSavedData")!!
            }
            // The value under this key becomes addressType, and it can name either the mailing or
            // the residence form.
            if (getString("EnterMailingAddressKey") != null) {
                addressType = "${getString("EnterMailingAddressKey")}"
            }
        }
    }

    private lateinit var rightSideImageBtn: ImageButton
    /**
     * Built by hand in onCreateView rather than inflated through a binding class, so it is usable
     * only after onCreateView has returned.
     */
    lateinit var binding: ProfileSettingsLayoutBinding


    private lateinit var arrayAdapterProvince: ArrayAdapter<String>
    /**
     * Replaced during prefill with a fresh list of the same labels the adapter shows. An index in
     * it is then used as a spinner position, which relies on both lists having the same order.
     */
    private var provinceList: ArrayList<String> = ArrayList()
    /**
     * Assigned in onViewCreated. The spinner listener writes provinceCode into it and calls
     * validateProvince.
     */
    lateinit var manualAddressValidations: AddressFormValidator
    /**
     * Any missing child stops creation with a NullPointerException before the binding exists.
     * Lookups whose result is discarded only enforce that the view is present; the kept views are
     * passed to the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.profile_settings_layout, container, false)

        // Required children are looked up in order; the first missing one aborts with its resource name
        fun findRequiredView(id: Int): View =
            androidx.viewbinding.ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val saveButton = findRequiredView(R.id.btn_save) as Button
        // The result is discarded; this line only checks that the view exists.
        findRequiredView(R.id.parent_addressLine1) as LinearLayout
        val bosptn_manualAddress_row_header =
            findRequiredView(R.id.bosptn_manualAddress_row_header) as TextView
        val bosptn_manualAddress_addresLine_heading =
            findRequiredView(R.id.bosptn_manualAddress_addresLine_heading) as TextView
        val bosptn_manualAddress_addresLine1_label =
            findRequiredView(R.id.bosptn_manualAddress_addresLine1_label) as TextView
        val til_addressLine1 =
            findRequiredView(R.id.til_addresLine1) as CttTextInputLayout
        val tie_addresLine1 =
            findRequiredView(R.id.tie_addresLine1) as CttTextInputEditText
        val bosptn_inlineInputErrorLayout_addresLine1 =
            findRequiredView(R.id.bosptn_inlineInputErrorLayout_addresLine1) as GenericInlineErrorLayout
        val til_addresLine2 =
            findRequiredView(R.id.til_addresLine2) as CttTextInputLayout
        val tie_addresLine2 =
            findRequiredView(R.id.tie_addresLine2) as CttTextInputEditText
        findRequiredView(R.id.bosptn_inlineInputErrorLayout_addresLine2) as GenericInlineErrorLayout
        findRequiredView(R.id.til_postal) as CttTextInputLayout
        val tie_postal =
            findRequiredView(R.id.tie_postal) as CttTextInputEditText
        val bosptn_inlineInputErrorLayout_postal =
            findRequiredView(R.id.bosptn_inlineInputErrorLayout_postal) as GenericInlineErrorLayout
        val bosptn_inlineInputErrorLayout_province =
            findRequiredView(R.id.bosptn_inlineInputErrorLayout_province) as GenericInlineErrorLayout
        val content_spinner = findRequiredView(R.id.content_spinner) as AppCompatSpinner
        findRequiredView(R.id.til_city) as CttTextInputLayout
        val tie_city =
            findRequiredView(R.id.tie_city) as CttTextInputEditText
        val bosptn_inlineInputErrorLayout_city =
            findRequiredView(R.id.bosptn_inlineInputErrorLayout_city) as GenericInlineErrorLayout
        val tv_manualAddress_provinceLine_helper =
            findRequiredView(R.id.tv_manualAddress_provinceLine_helper) as TextView
        findRequiredView(R.id.ctt_cb) as AppBarLayout
        findRequiredView(R.id.anchorIv2) as LinearLayout
        findRequiredView(R.id.til_unit) as CttTextInputLayout
        val tie_unit =
            findRequiredView(R.id.tie_unit) as CttTextInputEditText
        findRequiredView(R.id.bosptn_inlineInputErrorLayout_unit) as GenericInlineErrorLayout
        findRequiredView(R.id.cl_profileSettings) as ConstraintLayout
        val divider: View = findRequiredView(R.id.divider)
        ViewHelper.setup(divider)
        val toolbar =
            findRequiredView(R.id.toolbar) as CttCenteredBackClickListenerToolbar

        // The inflated root must be a ConstraintLayout, otherwise the cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // Arguments are positional. Swapping two views of the same type would still compile, so
        // the order must match the binding's parameters exactly.
        binding = ProfileSettingsLayoutBinding(
            root,
            saveButton,
            bosptn_manualAddress_row_header,
            bosptn_manualAddress_addresLine_heading,
            bosptn_manualAddress_addresLine1_label,
            til_addressLine1,
            tie_addresLine1,
            bosptn_inlineInputErrorLayout_addresLine1,
            til_addresLine2,
            tie_addresLine2,
            tie_postal,
            bosptn_inlineInputErrorLayout_postal,
            bosptn_inlineInputErrorLayout_province,
            content_spinner,
            tie_city,
            bosptn_inlineInputErrorLayout_city,
            tv_manualAddress_provinceLine_helper,
            tie_unit,
            toolbar,
        )
        return root

    }

    /**
     * Removal is by observer identity, which is why the three observers are stored in vals rather
     * than created per call.
     */
    override fun onDestroy() {
        viewModel.secondLineError.removeObserver(primaryObserver)
        viewModel.postalCodeError.removeObserver(secondaryObserver)
        viewModel.provinceError.removeObserver(tertiaryObserver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Found by ID rather than through the binding, because the binding carries no field for
        // this button.
        rightSideImageBtn = view.findViewById(R.id.rightSideImageBtn)
        val leftSideImageBtn = view.findViewById<ImageButton>(R.id.leftSideImageBtn)
        // The title is set to the residence header on every path; only the labels below depend on
        // the entry point.
        binding.toolbar.setTitle(getString(R.string.re_manual_residence_addresss_header_text))
        // Mailing entry with addressType not the mailing value gives residence wording with title
        // and first label visible. Mailing entry with the mailing value gives mailing wording with
        // both hidden. A closed-NPS entry changes only two texts, and any other entry keeps the
        // layout defaults.
        if (postalAddressInitiatedFrom.contentEquals(mailingAddressLabel)) {
            if (addressType != "EnterMailingAddressManual") {
                binding.secondLabel.text =
                    getString(R.string.re_manual_residence_addresss_label_text)
                binding.helperText.text =
                    getString(R.string.re_manual_residence_addresss_helper_text)
                binding.firstInputLayout.hint =
                    getString(R.string.re_manual_residence_addresss_form_field_street_hint_text)
                binding.secondInputLayout.hint =
                    getString(R.string.re_manual_residence_addresss_form_field_address_line2_hint_text)
                binding.titleText.visibility = View.VISIBLE
                binding.firstLabel.visibility = View.VISIBLE
            } else {
                binding.secondLabel.text =
                    getString(R.string.re_manual_mailing_addresss_label_text)
                binding.helperText.text =
                    getString(R.string.re_manual_mailing_addresss_helper_text)
                binding.firstInputLayout.hint =
                    getString(R.string.re_manual_mailing_addresss_form_field_street_hint_text)
                binding.secondInputLayout.hint =
                    getString(R.string.re_manual_mailing_addresss_form_field_address_line2_hint_text)
                binding.titleText.visibility = View.GONE
                binding.firstLabel.visibility = View.GONE

            }
        } else if (postalAddressInitiatedFrom.contentEquals(getString(R.string.re_closed_nps_alert_cta_text))) {
            binding.secondLabel.text =
                getString(R.string.re_manual_residence_addresss_closed_nps_label_text)
            binding.helperText.text =
                getString(R.string.re_manual_residence_addresss_closed_nps_helper_text)
        }


        binding.toolbar.setToolBarBackButtonClickListener(ToolbarBackListener(this))
        binding.toolbar.showView(binding.toolbar.closeButton)

        // Layout params take raw pixels, so this 50 by 50 size varies with screen density.
        rightSideImageBtn.layoutParams.height = 50
        rightSideImageBtn.layoutParams.width = 50
        rightSideImageBtn.setBackgroundResource(R.drawable.alert)
        // One filter instance is shared by four fields. Assigning filters replaces any filters the
        // layout declared on them, and thirdInput is not given this filter.
        val inputFilter = ManualAddressInputFilter(this)
        binding.cityInput.filters = arrayOf<InputFilter>(inputFilter)
        binding.firstInput.filters = arrayOf<InputFilter>(inputFilter)
        binding.secondInput.filters = arrayOf<InputFilter>(inputFilter)
        binding.postalCodeInput.filters = arrayOf<InputFilter>(inputFilter)
        // cityInput, which prefill fills with the sub-building, gets this length watcher here and
        // AddressTextWatcher later; the watchers run in the order they are added.
        binding.cityInput.addTextChangedListener(
            LengthLimitWatcher(
                binding.cityInput,
                viewModel
            )
        )
        // thirdInput is the field prefill fills with the postal code.
        binding.thirdInput.addTextChangedListener(UppercaseWatcher(binding.thirdInput))

        // Tied to viewLifecycleOwner, so updates reach these observers only while the view is at
        // least started.
        viewModel.secondLineError.observe(viewLifecycleOwner, primaryObserver)
        viewModel.postalCodeError.observe(viewLifecycleOwner, secondaryObserver)
        viewModel.provinceError.observe(viewLifecycleOwner, tertiaryObserver)

        val localContext = requireActivity()
        // The validator's names do not match the binding's names. Its cityInput is
        // binding.postalCodeInput, which holds the city, and its postalCodeInput is
        // binding.thirdInput. provinceCode stays empty until prefill or the spinner sets it.
        val manualAddressErrorFields = AddressFormValidator().apply {
            addressInput = binding.firstInput
            cityInput = binding.postalCodeInput
            postalCodeInput = binding.thirdInput
            addressError = binding.firstErrorLayout
            cityError = binding.postalCodeErrorLayout
            provinceError = binding.fourthErrorLayout
            postalCodeError = binding.thirdErrorLayout
            context = localContext
            provinceCode = ""
        }

        manualAddressValidations = manualAddressErrorFields
        val provinceLabels = AddressUtils.collectProvinceLabels(localContext)


        // The adapter uses the label list built just above. The spinner's default label is checked
        // by the selection listener.
        arrayAdapterProvince =
            ArrayAdapter(localContext, R.layout.custom_spinner, provinceLabels)
        arrayAdapterProvince.setDropDownViewResource(R.layout.layout_spinner_item)
        binding.countrySpinner.adapter = arrayAdapterProvince
        binding.cityInput.addTextChangedListener(AddressTextWatcher(this))
        binding.secondInput.addTextChangedListener(FieldValidationWatcher(this))
        binding.firstInput.addTextChangedListener(PostalCodeWatcher(this))
        binding.postalCodeInput.addTextChangedListener(AddressChangeWatcher(this))
        binding.thirdInput.addTextChangedListener(SpacingWatcher(this))
        // Prefill runs only when arguments exist; otherwise the form starts empty.
        if (arguments != null) {
            if (addressType == "EnterMailingAddressManual") {
                if (mailingAddressData != null) {
                    var addressLine1 = mailingAddressData!!.addressLine1
                    val subBuildingNumber: String
                    val addressLine2: String
                    // A null saved subBuilding throws here.
                    var subBuilding: String = mailingAddressData!!.subBuilding!!
                    // Splits on the first dash only when a sub-building is saved. For "12-345 Main
                    // St" the result is ["12", "345 Main St"]: "12" goes to the sub-building field
                    // and the rest to the street. Without a sub-building or a dash, the whole
                    // first line goes to the street field.
                    if (subBuilding != "") {
                        if (addressLine1!!.contains("-")) {
                            val regex = "-"
                            val result = Pattern.compile(regex).split(addressLine1, 2)
                            subBuildingNumber = result[0].toString()
                            subBuilding = if (subBuildingNumber.contains("-"))
                                subBuildingNumber.replace("-", "") else subBuildingNumber

                            addressLine2 = result[1].toString()
                        } else {
                            addressLine2 = mailingAddressData?.addressLine1!!
                        }
                    } else {
                        addressLine2 = mailingAddressData?.addressLine1!!
                    }
                    binding.cityInput.setText(subBuilding)
                    binding.firstInput.setText(addressLine2)
                    binding.secondInput.setText(mailingAddressData?.addressLine2)
                    // The city is cut to its first 19 characters, so a 25-character name keeps
                    // indices 0 to 18.
                    if (mailingAddressData?.addressCity!!.length > 19) {
                        val addressCityA = mailingAddressData?.addressCity!!.substring(0, 19)
                        binding.postalCodeInput.setText(addressCityA)
                    } else {
                        binding.postalCodeInput.setText(mailingAddressData?.addressCity)

                    }
                    binding.thirdInput.setText(mailingAddressData?.addressPostalCode)
                    // The saved province code is mapped to a label. If the label is in the list,
                    // the spinner is moved to its index and the label is copied into provinceCode.
                    // Otherwise the spinner keeps its default and provinceCode stays "".
                    provinceList = AddressUtils.collectProvinceLabels(localContext)
                    val provinceName = requireContext()
                    if (provinceList.contains(
                            with(AddressUtils) { provinceName.toProvinceName(mailingAddressData!!.addressProvince) })) {
                        binding.countrySpinner.setSelection(
                            provinceList.indexOf(
                                with(AddressUtils) { provinceName.toProvinceName(mailingAddressData!!.addressProvince) })
                        )
                        manualAddressValidations.provinceCode =
                            binding.countrySpinner.getItemAtPosition(
                                provinceList.indexOf(
                                    with(AddressUtils) { provinceName.toProvinceName(mailingAddressData!!.addressProvince) })
                            ).toString()
                    }
                    // Prefilled data is treated as not yet pending, and the selection callback
                    // caused by setSelection is set to be absorbed.
                    pendingValidation = false
                    suppressNextSelection = true
                }

            } else {
                // Runs for every addressType other than the mailing value. It mirrors the mailing
                // prefill using the civic fields.
                if (residenceAddressData != null) {
                    var addressLine1 = residenceAddressData!!.civicAddressLine1
                    val subBuildingNumber: String
                    val addressLine2: String
                    var subBuilding: String = residenceAddressData!!.civicSubBuilding!!
                    if (subBuilding != "") {
                        if (addressLine1!!.contains("-")) {
                            val regex = "-"
                            val result = Pattern.compile(regex).split(addressLine1, 2)
                            subBuildingNumber = result[0].toString()
                            subBuilding = if (subBuildingNumber.contains("-"))
                                subBuildingNumber.replace("-", "") else subBuildingNumber

                            addressLine2 = result[1].toString()
                        } else {
                            addressLine2 = residenceAddressData?.civicAddressLine1!!
                        }
                    } else {
                        addressLine2 = residenceAddressData?.civicAddressLine1!!
                    }
                    binding.cityInput.setText(subBuilding)
                    binding.firstInput.setText(addressLine2)
                    binding.secondInput.setText(residenceAddressData?.civicAddressLine2)
                    // The same 19-character cut as for the mailing city.
                    if (residenceAddressData?.civicAddressCity!!.length > 19) {
                        val addressCityA = residenceAddressData?.civicAddressCity!!.substring(0, 19)
                        binding.postalCodeInput.setText(addressCityA)
                    } else {
                        binding.postalCodeInput.setText(residenceAddressData?.civicAddressCity)

                    }
                    binding.thirdInput.setText(residenceAddressData?.civicAddressPostalCode)
                    provinceList = AddressUtils.collectProvinceLabels(localContext)
                    val provinceName = requireContext()
                    // Falls back to the spinner default when the mapped label is absent, as in the
                    // mailing branch.
                    if (provinceList.contains(
                            with(AddressUtils) { provinceName.toProvinceName(residenceAddressData!!.civicAddressProvince) })) {
                        binding.countrySpinner.setSelection(
                            provinceList.indexOf(
                                with(AddressUtils) { provinceName.toProvinceName(residenceAddressData!!.civicAddressProvince) })
                        )
                        manualAddressValidations.provinceCode =
                            binding.countrySpinner.getItemAtPosition(
                                provinceList.indexOf(
                                    with(AddressUtils) { provinceName.toProvinceName(residenceAddressData!!.civicAddressProvince) })
                            ).toString()
                    }
                    pendingValidation = false
                    suppressNextSelection = true

                }
            }
        }
        // Both click handlers receive the fragment, so they can reach its fields and the build
        // methods.
        rightSideImageBtn.setOnClickListener(DialogClickListener(this))
        binding.saveButton.setOnClickListener(SaveAddressClickListener(this))
        // Each field gets a focus listener bound to the fragment, and composing text is cleared on
        // the value set during prefill.
        binding.cityInput.setOnFocusChangeListener(UnitFocusListener(this)
        )
        binding.cityInput.clearComposingText()
        binding.firstInput.setOnFocusChangeListener(
            AddressLine1FocusListener(this)
        )
        binding.firstInput.clearComposingText()
        binding.secondInput.setOnFocusChangeListener(
            AddressLine2FocusListener(this)
        )
        binding.secondInput.clearComposingText()

        binding.postalCodeInput.setOnFocusChangeListener(
            CityFocusListener(this)
        )
        binding.postalCodeInput.clearComposingText()
        binding.thirdInput.setOnFocusChangeListener(PostalCodeFocusListener(this))
        binding.thirdInput.clearComposingText()
        // Every callback updates provinceCode and selectedProvince, even for the empty or default
        // label. Only a real label runs validation. When suppressNextSelection is set after
        // prefill, it is reset and pendingValidation is left alone; later selections set
        // pendingValidation true. validateProvince runs on both paths.
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedItem = parent.getItemAtPosition(position).toString()
                manualAddressValidations.provinceCode = selectedItem
                selectedProvince = selectedItem
                val shouldValidate =
                    selectedItem != "" && (selectedProvince !=
                            getString(R.string.re_address_spinner_default_label_)
                            )
                if (shouldValidate) {
                    if (!suppressNextSelection) {
                        pendingValidation = true
                        suppressNextSelection = false
                    } else {
                        suppressNextSelection = false
                    }
                    manualAddressValidations.validateProvince()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }

    }

    /**
     * Rebuilds from the fields only for the residence value of addressType. Otherwise it returns
     * whatever residenceAddressData already holds, which may be null.
     */
    fun buildResidenceAddress(): SearchResidenceAddressSavedData? {
        if (addressType == "EnterResidenceAddressManual") {

            // Reverses the prefill split: unit "12" and street "345 Main St" give "12-345 Main
            // St". An empty unit gives the street alone, and the joined line is trimmed.
            val addressLine1 = if (binding.cityInput.text.toString() != "") {
                binding.cityInput.text.toString() + "-" + binding.firstInput.text.toString()
            } else {
                binding.cityInput.text.toString() + "" + binding.firstInput.text.toString()
            }
            residenceAddressData = SearchResidenceAddressSavedData(

                civicSubBuilding = binding.cityInput.text.toString(),
                civicAddressLine1 = addressLine1.trim(),
                civicAddressLine2 = binding.secondInput.text.toString(),
                civicAddressCity = binding.postalCodeInput.text.toString(),
                civicAddressProvince = with(AddressUtils) { requireContext().toProvinceCode(selectedProvince) },
                civicAddressProvinceName = selectedProvince,
                civicAddressPostalCode = binding.thirdInput.text.toString(),
                civicAddressCountryIso2 = countryCode

            )
        }
        return residenceAddressData
    }

    /**
     * Same as buildResidenceAddress, but for the mailing value and the mailing fields. Any other
     * addressType returns the prefilled value or null.
     */
    fun buildMailingAddress(): SearchMailingAddressSavedData? {
        if (addressType == "EnterMailingAddressManual") {
            // Joins the unit and street with a dash only when a unit is entered, matching the
            // split done during prefill.
            val addressLine1 = if (binding.cityInput.text.toString() != "") {
                binding.cityInput.text.toString() + "-" + binding.firstInput.text.toString()
            } else {
                binding.cityInput.text.toString() + "" + binding.firstInput.text.toString()
            }
            mailingAddressData = SearchMailingAddressSavedData(

                subBuilding = binding.cityInput.text.toString(),
                addressLine1 = addressLine1.trim(),
                addressLine2 = binding.secondInput.text.toString(),
                addressCity = binding.postalCodeInput.text.toString(),
                addressProvince = with(AddressUtils) { requireContext().toProvinceCode(selectedProvince) },
                addressProvinceName = selectedProvince,
                addressPostalCode = binding.thirdInput.text.toString(),
                addressCountryIso2 = countryCode

            )
        }

        return mailingAddressData
    }

    /**
     * Created during construction with this fragment as an argument. They are ready before
     * onViewCreated observes them and onDestroy removes them.
     */
    private val primaryObserver = AddressLine1Observer(this)
    private val secondaryObserver = CityObserver(this)
    private val tertiaryObserver = PostalCodeObserver(this)

    @JvmField val invalidCharacters = "(@#$%&*()+={}[]|\\:;?><,/)*\\\""
}
