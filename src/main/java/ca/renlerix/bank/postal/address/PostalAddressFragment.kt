/*
 * Runs a two-field address form in which each input searches the view model once it holds three or
 * more characters and lists suggestions in its own RecyclerView. Picking a suggestion calls either
 * searchByAddressId or fetchAddressById, depending on the item's Next value. The results come back
 * through LiveData observers, fragment results and saved-state LiveData that are wired to helper
 * objects built with this fragment. The flags showSuggestions, hasNavigatedAway, ignoreTextChange
 * and userEdited are shared by both text watchers, and they separate user typing from text the
 * code writes itself or text changes around navigation. onResume renders mailingAddressSavedData
 * and residenceAddressSavedData, and submitCardholderAddress merges them with cardholderAddress
 * into one CardholderUpdateRequest.
 */
package ca.renlerix.bank.postal.address

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import address.form.AddressUtils
import address.form.ConfirmationDialogHelper
import address.form.FieldPairValidator
import analytics.events.BankCardsTapEvent
import analytics.events.RequestSuppCardEvent
import app.ui.callback.AlertDialogListener
import cardholder.CardholderUpdateRequest
import layout.forms.ProfileFormLayoutBinding
import dialog.DialogHelper
import app.dialog9.OfferSource
import app.postaladdress.AddressErrorObserver
import app.postaladdress.AddressFieldFocusChangeListener
import app.postaladdress.AddressFieldFocusListener
import app.postaladdress.AddressFocusListener
import app.postaladdress.AddressLineFocusListener
import app.postaladdress.AddressObserver
import app.postaladdress.AddressSavedOrEmailToggleObserver
import postaladdress.AddressToggleClickListener
import app.postaladdress.BriveRexAdapter
import app.postaladdress.BriveRexAddressObserver
import app.postaladdress.BriveRexLastIdObserver
import app.postaladdress.ConfirmPostalAddressClickListener
import postaladdress.ContactsCallback
import postaladdress.DismissDialogAction
import app.postaladdress.FragmentResultObserver
import app.postaladdress.HintFocusListener
import app.postaladdress.LoadingOrEmailVerificationObserver
import postaladdress.MailingAddressSelectedFunction
import postaladdress.MailingObserver
import app.postaladdress.ManualAddressResultListener
import app.postaladdress.OpenAddressDialogClickListener
import postaladdress.PhoneLabelClickListener
import app.postaladdress.PostalAddressBackAction
import app.postaladdress.PostalAddressViewModel
import app.postaladdress.PostalCodeObserver
import app.postaladdress.ResidenceAddressResultListener
import postaladdress.ResidenceAddressSelectedFunction
import app.postaladdress.SecondHintFocusListener
import postaladdress.SubtitleClickListener
import postaladdress.TitleClickListener
import postaladdress.ToolbarBackClickListener
import postaladdress.ValidationObserver
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto
import ca.renlerix.bank.postal.address.networking.model.searchviaId.SearchMailingAddressSavedData
import ca.renlerix.bank.postal.address.networking.model.searchviaId.SearchResidenceAddressSavedData
import ca.renlerix.retail.triangle.select.network.canadapostmodel.BriveRexResponse
import ca.renlerix.retail.triangle.select.network.canadapostmodel.BriveRexResponseItem
import ca.renlerix.retail.triangle.select.network.canadapostmodel.searchviaId.AddressSearchViaIdResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

/**
 * Lets the user look up a mailing and a residence address through Canada Post suggestions.
 */
@Instrumented
class PostalAddressFragment : BaseNavFragment<PostalAddressViewModel>(PostalAddressViewModel::class.java), AlertDialogListener {
    /**
     * Inflated in onCreateView and read by nearly every method, so none of them may run before the
     * view exists; being lateinit, an early read throws.
     */
    lateinit var binding: ProfileFormLayoutBinding
    /**
     * Filled in onCreate from arguments; toString() on a missing key gives the text "null" rather
     * than throwing. It becomes the first argument of every CardholderUpdateRequest.
     */
    lateinit var transientReferenceId: String
    /**
     * Caller tag that picks the consent wording, the back behaviour and the cancel analytics, and
     * is forwarded to the entry screen; it stays uninitialised if the fragment has no arguments.
     */
    lateinit var postalAddressInitiatedFrom: String
    /**
     * Stays null when the argument is absent; both submit branches read monthlyRentMortgage, type,
     * homeType and override from it with !!, so a submit needs it present.
     */
    var cardholderAddress: CardholderAddressDto? = null

    /**
     * Found by id rather than through binding; onViewCreated resizes it and gives it the
     * open-address-dialog click listener.
     */
    lateinit var rightSideImageBtn: ImageButton
    /**
     * Adapter for itemsList under the mailing input, built with this fragment; onAddressSelected
     * notifies it after clearing the shared suggestion list.
     */
    lateinit var postalAddressAdapter: BriveRexAdapter
    /**
     * Adapter for addressList under the residence input, built the same way as the mailing
     * adapter.
     */
    lateinit var residenceAddressAdapter: BriveRexAdapter
    /**
     * One suggestion list shared by both inputs. Either watcher clears it when its field drops
     * below three characters, and onAddressSelected clears it on a Retrieve pick.
     */
    var briveRexResponse: BriveRexResponse = BriveRexResponse()
    /**
     * Created in onViewCreated. The first slot is emailInput with errorLayout and the second is
     * phoneInput with phoneErrorLayout; each slot's error is set to an empty message on new input
     * or on a pick.
     */
    lateinit var postalAddressValidations: FieldPairValidator
    var appHelper: OfferSource? = null
    /** The error dialog whose buttons PostalAddressErrorDialogListener handles. */
    lateinit var errorDialogFragment: OfferSource
    /**
     * Assigned only from getBoolean, which yields false for a missing key. True shows both address
     * sections and makes onResume sync them with the checkbox.
     */
    var isPrimaryCardHolder: Boolean? = false
    /**
     * Null until a mailing address is saved; while null, onResume shows nothing for it and submit
     * keeps city and postcode empty, but the false branch of useCardholderAddress still needs it
     * non-null.
     */
    var mailingAddressSavedData: SearchMailingAddressSavedData? = null
    /**
     * Every submit path dereferences this with !!, so it must be set before
     * submitCardholderAddress runs.
     */
    var residenceAddressSavedData: SearchResidenceAddressSavedData? = null

    /**
     * Compared with a picked suggestion's Next field. On a match, onAddressSelected clears the
     * list, turns off the next search and calls searchByAddressId; any other value goes to
     * fetchAddressById.
     */
    val retrieveLabel = "Retrieve"
    /**
     * When false, the next qualifying text change skips the search and sets this back to true.
     * onAddressSelected sets it false just before setText, so writing the picked text does not
     * start a new search.
     */
    var showSuggestions = true
    /**
     * Set by navigateToEnterAddress and cleared in onResume. While it is set, a text change in
     * either field skips all search logic and only resets this flag and showSuggestions.
     */
    var hasNavigatedAway = false
    /**
     * Set by any text change that ignoreTextChange does not absorb. handleBackNavigation shows a
     * confirmation only when this is true and the caller is mailingAddressLabel.
     */
    var userEdited = false
    /**
     * When true, the next onResume clears it and skips observeSelectedAddresses once.
     */
    var skipNextResume = false
    val mailingAddressLabel = "Mailing Address"
    
    /**
     * Both watchers share this flag, so the first onTextChanged in either field after
     * onViewCreated consumes it instead of marking userEdited; only that one change is exempt.
     */
    var ignoreTextChange = false

    var addressSearchResponse : AddressSearchViaIdResponse? = null

    /**
     * Chooses the submit branch: true fills the first address block from residence data, and false
     * fills it from mailing data. Non-primary holders get true; for primary holders it follows the
     * consent checkbox through updateAddressVisibility.
     */
    var useCardholderAddress: Boolean = false

    /**
     * Posts the completion analytics event, then dismisses the dialog.
     */
    override fun onAlertShown(dialog: AlertDialog) {
        viewModel.analyticsEventBus.post(BankCardsTapEvent(RequestSuppCardEvent.REQUEST_SUPP_CARD_ADDRESS_COMPLETE_GOT_IT.analyticsName))
        dialog.dismiss()
    }

    /**
     * Observers registered here use the fragment itself as owner, so they survive view recreation
     * until onDestroy removes them. The seven view-bound ones are attached in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            transientReferenceId = it.getString("transientReferenceId").toString()
            postalAddressInitiatedFrom = it.getString("postalAddressInitiatedFrom").toString()
            // A missing or null parcelable leaves cardholderAddress null.
            if(null != it.getParcelable<CardholderAddressDto>("cardholderAddress")) {
                cardholderAddress = it.getParcelable<CardholderAddressDto>("cardholderAddress")!!
            }
            isPrimaryCardHolder = it.getBoolean("isPrimaryCardHolder")
            // isPrimaryCardHolder is read here and read again in onViewCreated; both reads come
            // from the same arguments bundle.
            isPrimaryCardHolder = it.getBoolean("isPrimaryCardHolder")

        }
            viewModel.addressSearchViaIdResult.observe(this, messageObserver)
            viewModel.submitFailure.observe(this, mailingObserver)
            viewModel.errorCode.observe(this, errorMessageObserver)

    }

    /**
     * The root is inflated without being attached, because the fragment framework adds it to
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileFormLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Shows or hides the address sections by holder type. It then registers the result listeners,
     * toolbar, view-scoped observers, both lists, the validator, text watchers, focus listeners
     * and click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            isPrimaryCardHolder = it.getBoolean("isPrimaryCardHolder")
        }
        // Primary holders see both sections; onResume may hide parts of them again according to
        // the checkbox.
        if (isPrimaryCardHolder == true) {
            binding.divider.isVisible = true
            binding.firstSection.isVisible = true
            binding.secondSectionTitle.isVisible = true
            binding.firstSectionTitle.isVisible = true
            binding.secondSection.isVisible = true
        } else {
            // Non-primary holders have the sections hidden, and their submissions always use
            // residence data for both address blocks.
            useCardholderAddress = true
            val consentBoxHeader = binding.consentText
            val consentBox = binding.footerLinkText
            binding.divider.isVisible = false
            binding.firstSection.isVisible = false
            binding.secondSectionTitle.isVisible = false
            binding.firstSectionTitle.isVisible = false
            binding.secondSection.isVisible = false

            // The tag is compared with the localized request_supp_card string, so the supp-card
            // wording appears only when the caller passed that same localized text.
            if (postalAddressInitiatedFrom.contentEquals(getString(R.string.request_supp_card))) {
                consentBox.text = (getString(R.string.mailing_address_checkbox_content_text_supp_card_flow))
                consentBoxHeader.text = (getString(R.string.mailing_address_checkbox_title_text_supp_card_flow))
            } else {
                consentBox.text = (getString(R.string.mailing_address_checkbox_content_text))
                consentBoxHeader.text = (getString(R.string.mailing_address_checkbox_title_text))
            }

        }
        // Fragment results posted under these two keys are delivered to the mailing and residence
        // listener objects.
        setFragmentResultListener("SelectedBriveRexAddress", ManualAddressResultListener(this))
        setFragmentResultListener("SelectedBriveRexResidenceAddress", ResidenceAddressResultListener(this))

        rightSideImageBtn = view.findViewById(R.id.imgOpenAddressDialog)

        binding.toolbar.setTitle(getString(R.string.mailing_address_title))
        binding.toolbar.setToolBarBackButtonClickListener(ToolbarBackClickListener(this))
        binding.toolbar.showView(binding.toolbar.closeButton)
        // Layout params are in pixels, so this 50 by 50 size changes with screen density.
        rightSideImageBtn.layoutParams.height = 50
        rightSideImageBtn.layoutParams.width = 50
        rightSideImageBtn.setBackgroundResource(R.drawable.ic_manual_address_btn)

        // These observers are bound to viewLifecycleOwner and are also removed explicitly in
        // onDestroyView.
        viewModel.streetAddressInput.observe(viewLifecycleOwner, suggestionsObserver)
        viewModel.unitAddressInput.observe(viewLifecycleOwner, addressSearchObserver)
        viewModel.briveRexSearchResult.observe(viewLifecycleOwner, residenceObserver)
        viewModel.briveRexIdResult.observe(viewLifecycleOwner, selectedAddressObserver)
        viewModel.loading.observe(viewLifecycleOwner, errorObserver)
        viewModel.searchFailure.observe(viewLifecycleOwner, validationObserver)
        viewModel.submitSuccess.observe(viewLifecycleOwner, loadingObserver)

        // The adapters are lateinit and used by onAddressSelected, so they must exist before any
        // suggestion can be picked.
        setupResidenceRecyclerView()
        setupMailingRecyclerView()

        // This must be built before the watchers below, because they call setFirstError and
        // setSecondError on it.
        postalAddressValidations = FieldPairValidator().apply {
            firstInput = binding.emailInput; firstError = binding.errorLayout
            secondInput = binding.phoneInput; secondError = binding.phoneErrorLayout
        }

        userEdited = false
        // Arms the one-change exemption described at ignoreTextChange before the watchers are
        // attached.
        ignoreTextChange = true

        // Example of the mailing watcher: a pick writes its Text with showSuggestions false, so
        // that change skips the search and sets the flag back to true, and the next keystroke
        // searches again.
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(ignoreTextChange == false) {
                    userEdited = true
                }
                else{
                    ignoreTextChange = false
                }
                if(hasNavigatedAway == false){
                    // Text of three or more characters switches the hint to its active form;
                    // shorter text only re-enables suggestions and clears the shown address label.
                    if (s.length >= 3) {
                        updateMailingFieldHint(true)
                        if (showSuggestions) {
                            viewModel.searchBriveRex(s.toString())
                            getString(R.string.mailing_address_placeholder_active)
                            binding.sectionLabel.text = ""
                            // A new search clears any earlier error in the first validator slot.
                            postalAddressValidations.setFirstError("", true)
                        } else {
                            showSuggestions = true
                            binding.sectionLabel.text = ""
                        }
                    } else {
                        showSuggestions = true
                        binding.sectionLabel.text = ""
                    }
                }
                else{
                    hasNavigatedAway = false
                    showSuggestions = true
                }
            }
            // Below three characters the shared list is emptied and itemsList hidden, so stale
            // suggestions vanish as soon as the text gets too short to search.
            override fun afterTextChanged(s: Editable) {
                if (binding.emailInput.length() < 3) {
                    briveRexResponse.clear()
                    binding.itemsList.isVisible = false
                }
            }
        })

        // Works like the mailing watcher but uses footerText, addressList,
        // updateResidenceFieldHint and the second validator slot, and shares its flags with the
        // mailing watcher.
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(ignoreTextChange == false) {
                    userEdited = true
                }
                else{
                    ignoreTextChange = false
                }
                if(hasNavigatedAway == false){
                    if (s.length >= 3) {
                        // updateResidenceFieldHint also enables or disables the consent checkbox
                        // from footerText's length, which the lines below may clear.
                        updateResidenceFieldHint(true)
                        if (showSuggestions) {
                            viewModel.searchBriveRex(s.toString())
                            getString(R.string.mailing_address_placeholder_active)
                            binding.footerText.text = ""
                            postalAddressValidations.setSecondError("", true)
                        } else {
                            showSuggestions = true
                            binding.footerText.text = ""
                        }
                    } else {
                        showSuggestions = true
                        binding.footerText.text = ""
                    }
                }
                else{
                    hasNavigatedAway = false
                    showSuggestions = true
                }
            }
            override fun afterTextChanged(s: Editable) {
                // The same three-character threshold as the mailing field; below it the shared
                // list is emptied and addressList hidden.
                if (binding.phoneInput.length() < 3) {
                    briveRexResponse.clear()
                    binding.addressList.isVisible = false
                }
            }
        })

        binding.emailInput.onFocusChangeListener = HintFocusListener(this)
        binding.phoneInput.onFocusChangeListener = SecondHintFocusListener(this)
        rightSideImageBtn.setOnClickListener(OpenAddressDialogClickListener(this))


        val checkBox = binding.consentCheckBox
        val residenceAddressInput = binding.phoneInput
        val mailingAddressInput = binding.emailInput

        binding.titleText.setOnClickListener(TitleClickListener(this))

        binding.submitButton.setOnClickListener(ConfirmPostalAddressClickListener(this))

        binding.subtitleText.setOnClickListener(SubtitleClickListener(this))

        binding.phoneLabel.setOnClickListener(PhoneLabelClickListener(this))

        mailingAddressInput.onFocusChangeListener = AddressFieldFocusChangeListener(this)
        residenceAddressInput.onFocusChangeListener = AddressFocusListener(this, 0)
        mailingAddressInput.onFocusChangeListener = AddressFieldFocusListener(this)
        residenceAddressInput.onFocusChangeListener = AddressLineFocusListener(this)

        checkBox.setOnClickListener(AddressToggleClickListener(this, 0))
    }

    /**
     * From the mailing-address flow, edits by the user lead to a confirmation dialog whose
     * positive action runs PostalAddressBackAction; without edits it defers to the activity's back
     * handling. Other callers pop the nav back stack, and the supp-card flow first posts a cancel
     * event.
     */
    fun handleBackNavigation() {
        if (postalAddressInitiatedFrom.contentEquals(mailingAddressLabel)) {
            if(userEdited){
                with(ConfirmationDialogHelper) {
                    requireActivity().showDialog(
                        { PostalAddressBackAction(this@PostalAddressFragment, 0)() },
                        ContactsCallback(this@PostalAddressFragment),
                        DismissDialogAction(0)
                    )
                }
            }
            else{
                requireActivity().onBackPressed()
            }

        } else {
            if(postalAddressInitiatedFrom.contentEquals(getString(R.string.request_supp_card))){
                viewModel.analyticsEventBus.post(
                    BankCardsTapEvent(
                        RequestSuppCardEvent.REQUEST_SUPP_CARD_FIND_ADD_CANCEL.analyticsName
                    )
                )
            }

            navController.popBackStack()
        }

    }

    /**
     * Shortens both cities to at most 19 characters and removes spaces from both postal codes
     * before building the request. Example: a 24-character city keeps its first 19 characters, and
     * "A1B 2C3" becomes "A1B2C3".
     */
    fun submitCardholderAddress(){
        val id = transientReferenceId
        // city and postcode stay empty when there is no saved mailing address.
        var postcode = ""
        var city = ""
        if(mailingAddressSavedData != null){
            // City is limited to 19 characters
            if(mailingAddressSavedData!!.addressCity.length > 19){
             city = mailingAddressSavedData!!.addressCity.substring(0,19)
            }else{
                city = mailingAddressSavedData!!.addressCity
            }
            if(mailingAddressSavedData!!.addressPostalCode.contains("")){
                // replace removes every space, not only the middle one.
                postcode = mailingAddressSavedData!!.addressPostalCode.replace(" ", "")
            }
        }
        var manualAddressCity = ""
        // Unlike the mailing data, residence data has no null check here, so a missing residence
        // address throws at this line.
        if(residenceAddressSavedData!!.civicAddressCity.length > 19){
            manualAddressCity = residenceAddressSavedData!!.civicAddressCity.substring(0,19)
        }
        else{
            manualAddressCity = residenceAddressSavedData!!.civicAddressCity
        }
        var manualAddressPostcode = ""
        if(residenceAddressSavedData!!.civicAddressPostalCode.contains("")){
            manualAddressPostcode = residenceAddressSavedData!!.civicAddressPostalCode.replace(" ", "")
        }
        // Both branches fill the second address block from residence data; only the first block's
        // source differs.
        if (useCardholderAddress) {
                val request = CardholderUpdateRequest(
                    id,
                    CardholderAddressDto(
                        cardholderAddress!!.monthlyRentMortgage,
                        cardholderAddress!!.type,
                        residenceAddressSavedData!!.civicAddressLine1,
                        residenceAddressSavedData!!.civicAddressLine2,
                        manualAddressCity,
                        residenceAddressSavedData!!.civicAddressProvince,
                        residenceAddressSavedData!!.civicAddressCountryIso2,
                        manualAddressPostcode,
                        cardholderAddress!!.homeType,
                        residenceAddressSavedData?.civicAddressLine1,
                        residenceAddressSavedData?.civicAddressLine2 ?: null,
                        manualAddressCity,
                        residenceAddressSavedData!!.civicAddressProvince,
                        residenceAddressSavedData!!.civicAddressCountryIso2,
                        manualAddressPostcode,
                        cardholderAddress!!.override
                    )
                )
            // The outcome comes back through the view model's LiveData and the observers
            // registered in onCreate and onViewCreated.
            viewModel.submitMailingAddress(request)
        } else {

                val request = CardholderUpdateRequest(
                    id,
                    CardholderAddressDto(
                        cardholderAddress!!.monthlyRentMortgage,
                        cardholderAddress!!.type,
                        mailingAddressSavedData!!.addressLine1,
                        mailingAddressSavedData!!.addressLine2,
                        city,
                        mailingAddressSavedData!!.addressProvince,
                        mailingAddressSavedData!!.addressCountryIso2,
                        postcode,
                        cardholderAddress!!.homeType,
                        residenceAddressSavedData?.civicAddressLine1,
                        residenceAddressSavedData?.civicAddressLine2 ?: null,
                        manualAddressCity,
                        residenceAddressSavedData!!.civicAddressProvince,
                        residenceAddressSavedData!!.civicAddressCountryIso2,
                        manualAddressPostcode,
                        cardholderAddress!!.override
                    )
                )
            viewModel.submitMailingAddress(request)
        }

    }

    /**
     * The observers are kept in fields so the same instances can be passed to removeObserver in
     * onDestroyView and onDestroy.
     */
    val selectedAddressObserver = BriveRexLastIdObserver(this)

    val errorObserver = LoadingOrEmailVerificationObserver(this, 0)

    val residenceObserver = BriveRexAddressObserver(this, 0)

    val loadingObserver = AddressSavedOrEmailToggleObserver(this, 0)

    val mailingObserver = MailingObserver(this, 0)

    val messageObserver = FragmentResultObserver(this, 0)

    val suggestionsObserver = AddressObserver(this, 0)

    val addressSearchObserver = AddressErrorObserver(this, 0)

    val validationObserver = ValidationObserver(this)

    val errorMessageObserver = PostalCodeObserver(this)

    /**
     * Skips empty parts. Each present part ends with a comma, line2 and the postal code start new
     * lines, and the newline before city is always added. Example: ("10 A St", "", "Town", "ON",
     * "A1A 1A1") gives "10 A St,\nTown,ON,\nA1A 1A1".
     */
    fun buildAddressString(line1: String, line2: String, city: String, province: String, postal: String): String {
        return (if (line1 != "") "$line1," else "") +
            (if (line2 != "") "\n$line2," else "") +
            "\n" + (if (city != "") "$city," else "") + (if (province != "") "$province," else "") +
            (if (postal != "") "\n$postal" else "")
    }

    /**
     * Clears hasNavigatedAway and re-renders the saved addresses. It registers the saved-state
     * observers unless skipNextResume is set, then for primary holders syncs section visibility
     * with the checkbox.
     */
    override fun onResume() {
        super.onResume()
        hasNavigatedAway = false
        val mailing = mailingAddressSavedData

        if (mailing !=  null) {
            // String templates turn a null part into the text "null", which buildAddressString
            // treats as non-empty.
            showMailingAddress(buildAddressString(
                "${mailing.addressLine1}",
                "${mailingAddressSavedData?.addressLine2}",
                "${mailingAddressSavedData?.addressCity}",
                "${mailingAddressSavedData?.addressProvince}",
                "${mailingAddressSavedData?.addressPostalCode}"
            ))
        }

        val residence = residenceAddressSavedData

        if (residence != null) {
            showResidenceAddress(buildAddressString(
                "${residence.civicAddressLine1}",
                "${residenceAddressSavedData?.civicAddressLine2}",
                "${residenceAddressSavedData?.civicAddressCity}",
                "${residenceAddressSavedData?.civicAddressProvince}",
                "${residenceAddressSavedData?.civicAddressPostalCode}"
            ))
        }

        // Any exception from observer registration is printed and swallowed, so the visibility
        // update still runs.
        try {
            if (skipNextResume) {
                skipNextResume = false
            } else {
                observeSelectedAddresses()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isPrimaryCardHolder == true) {
            updateAddressVisibility()
        }
    }

    // Observes address results stored in the back stack entry's saved state
    fun observeSelectedAddresses() {
        // Each call registers a fresh Observer on each key's saved-state LiveData, bound to the
        // view lifecycle; values arrive as Any and are handed to the selected-function objects.
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any>("SelectedBriveRexAddress")
            ?.observe(viewLifecycleOwner, Observer(MailingAddressSelectedFunction(this)))

        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any>("SelectedBriveRexResidenceAddress")
            ?.observe(viewLifecycleOwner, Observer(ResidenceAddressSelectedFunction(this)))

    }

    /**
     * Passes both saved addresses (either may be null), the caller tag and the chosen entry
     * method. Setting hasNavigatedAway afterwards makes text changes skip searching until onResume
     * clears it.
     */
    fun navigateToEnterAddress(enterAddressMethod: String) {
        val bundle = Bundle().apply {
            putParcelable("searchMailingAddressSavedData", mailingAddressSavedData)
            putParcelable("searchResidenceAddressSavedData", residenceAddressSavedData)
            putString("postalAddressInitiatedFrom", postalAddressInitiatedFrom)
            putString("mannualAddressInitiatedFrom", getString(R.string.mailing_addres))
            putString("EnterMailingAddressKey", enterAddressMethod)
        }
        navController.navigate(R.id.action_postalAddressFragment_to_enterAddressFragment, bundle)
        hasNavigatedAway = true
    }

    /**
     * Forwards the saved addresses only when either hint label shows manual_search_divider_text,
     * the unfocused hint. Otherwise it navigates with just the tag and method, and
     * hasNavigatedAway stays unchanged.
     */
    fun openAddressEntry(addressMethodKey : String) {
            if (binding.subtitleText.text.toString() == context?.getString(R.string.manual_search_divider_text)) {
                navigateToEnterAddress(addressMethodKey)
            }
            else if (binding.phoneLabel.text.toString() == context?.getString(R.string.manual_search_divider_text)) {
                navigateToEnterAddress(addressMethodKey)
            }
        else{
                val bundle = Bundle().apply {
                    putString("postalAddressInitiatedFrom", postalAddressInitiatedFrom)
                    putString("mannualAddressInitiatedFrom", getString(R.string.mailing_addres))
                    putString("EnterMailingAddressKey", addressMethodKey)
                }
                navController.navigate(R.id.action_postalAddressFragment_to_enterAddressFragment, bundle)
        }
    }

    /**
     * Acts on whichever input currently has focus; if neither has focus, the pick is ignored.
     */
    fun onAddressSelected(addressItem: BriveRexResponseItem) {
        if (binding.emailInput.hasFocus()) {
            updateMailingFieldHint(true)
            if (addressItem.Next == retrieveLabel) {
                briveRexResponse.clear()
                postalAddressAdapter.notifyDataSetChanged()
                binding.sectionLabel.isVisible = true
                showSuggestions = false
                binding.sectionLabel.text = ""

                // showSuggestions is false before setText, so the change that setText causes skips
                // a new search.
                viewModel.searchByAddressId(addressItem.Id)
                binding.emailInput.setText(addressItem.Text)

            } else{
                binding.sectionLabel.isVisible = false
                showSuggestions = true
                binding.sectionLabel.text = ""
                // A non-Retrieve pick hides the address label and asks for the full address by id.
                viewModel.fetchAddressById(addressItem.Id)
            }
            postalAddressValidations.setFirstError("", true)
        } else if (binding.phoneInput.hasFocus()) {
            updateResidenceFieldHint(true)
            if (addressItem.Next == retrieveLabel) {
                briveRexResponse.clear()
                residenceAddressAdapter.notifyDataSetChanged()
                binding.footerText.isVisible = true
                showSuggestions = false
                binding.footerText.text = ""
                viewModel.searchByAddressId(addressItem.Id)
                binding.phoneInput.setText(addressItem.Text)
            } else{
                binding.footerText.isVisible = false
                showSuggestions = true
                binding.footerText.text = ""
                viewModel.fetchAddressById(addressItem.Id)
            }
            postalAddressValidations.setSecondError("", true)
        }
    }

    /**
     * Shows the formatted address and puts the unfocused hint back, which openAddressEntry later
     * compares against.
     */
    fun showMailingAddress(address: String) {
        binding.sectionLabel.text = address
        binding.sectionLabel.isVisible = true
        updateMailingFieldHint(false)

    }

    /**
     * footerText is set before the hint update, so the checkbox is enabled from the new address
     * length.
     */
    fun showResidenceAddress(address: String) {
        binding.footerText.text = address
        binding.footerText.isVisible = true
        updateResidenceFieldHint(false)
    }

    /**
     * A checked box hides the extra address section and its titles and submits residence data for
     * both blocks; an unchecked box shows them and submits mailing data first.
     */
    fun updateAddressVisibility() {
        val addAddressTitle = binding.secondSectionTitle
        val addAddress = binding.secondSection
        val residentAddressTitle = binding.firstSectionTitle
        val checkbox = binding.consentCheckBox

        if (checkbox.isChecked) {
            useCardholderAddress = true
            addAddressTitle.isVisible = false
            residentAddressTitle.isVisible = false
            addAddress.isVisible = false
        } else {
            useCardholderAddress = false
            addAddressTitle.isVisible = true
            residentAddressTitle.isVisible = true
            addAddress.isVisible = true
        }
    }

    fun updateMailingFieldHint(hasFocus: Boolean) {
        if (hasFocus) {
            val html = getString(R.string.mailing_address_placeholder_active)
            // FROM_HTML_MODE_LEGACY renders the markup in the string resource as styled text
            // rather than literal tags.
            binding.subtitleText.text = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY)
        } else {
            val html = getString(R.string.manual_search_divider_text)
            binding.subtitleText.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Enables the consent checkbox only when footerText holds more than three characters. A shown
     * address enables it; a label that typing has cleared disables it.
     */
    fun updateResidenceFieldHint(hasFocus: Boolean) {
        val mainCode = binding.footerText.text
        if(mainCode!=null){
            binding.consentCheckBox.isEnabled = mainCode.length > 3
        }
        if (hasFocus) {
            val html = getString(R.string.mailing_address_placeholder_active)
            binding.phoneLabel.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            val html = getString(R.string.manual_search_divider_text)
            binding.phoneLabel.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    fun showInfoDialog() {
        // The same DismissDialogAction(0) is passed for all three callback slots.
        DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.mailing_address_checkbox_main_text),
            getString(R.string.mailing_address_checkbox_info_text),
            getString(R.string.got_it),
            "",
            R.drawable.ic_info_dialog,
            "",
            true,
            true,
            DismissDialogAction(0),
            DismissDialogAction(0),
            DismissDialogAction(0)
        )
    }

    /**
     * Uses a vertical LinearLayoutManager; this must run before any pick, since
     * postalAddressAdapter is lateinit.
     */
    fun setupMailingRecyclerView() {
        postalAddressAdapter = BriveRexAdapter(this)
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = postalAddressAdapter
    }

    fun setupResidenceRecyclerView() {
        residenceAddressAdapter = BriveRexAdapter(this)
        binding.addressList.layoutManager = LinearLayoutManager(requireContext())
        binding.addressList.adapter = residenceAddressAdapter
    }

    /**
     * Removes the seven view-scoped observers before the superclass tears down the view; the three
     * registered in onCreate are removed in onDestroy.
     */
    override fun onDestroyView() {
        viewModel.streetAddressInput.removeObserver(suggestionsObserver)
        viewModel.unitAddressInput.removeObserver(addressSearchObserver)
        viewModel.briveRexSearchResult.removeObserver(residenceObserver)
        viewModel.briveRexIdResult.removeObserver(selectedAddressObserver)
        viewModel.loading.removeObserver(errorObserver)
        viewModel.searchFailure.removeObserver(validationObserver)
        viewModel.submitSuccess.removeObserver(loadingObserver)
        super.onDestroyView()
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel.submitFailure.removeObserver(mailingObserver)
        viewModel.addressSearchViaIdResult.removeObserver(messageObserver)
        viewModel.errorCode.removeObserver(errorMessageObserver)
    }

    /**
     * Picks a pattern list by device language: cpPatterns for French and poBoxPatterns otherwise.
     * Returns true if any pattern matches anywhere in the trimmed residence text, so a partial
     * match counts.
     */
    fun isPostalCodeValid():Boolean {
        val address = binding.phoneInput.text.toString().trim()
        val patterns = if (Locale.getDefault().language == Locale.FRENCH.getLanguage()) {
                AddressUtils.cpPatterns

            } else {
                AddressUtils.poBoxPatterns

            }

            return patterns.any { it.containsMatchIn(address) }


    }

}
