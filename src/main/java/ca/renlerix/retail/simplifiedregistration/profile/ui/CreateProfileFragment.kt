/*
 * Drives a profile form screen: onCreateView inflates and binds the layout, then onViewCreated
 * sets the heading for the navigation origin, prefills card number, postal code and birth year
 * from the arguments, installs input filters and per-field done handlers, and fills the province
 * spinner from the view model. submitForm reads and checks every field, then writes either a
 * LinkCardDto to viewModel.linkCardResult when all checks pass or a ProfileFormState to
 * viewModel.profileState otherwise. The observers registered in onViewCreated react to those
 * writes. System back, the toolbar back button and the second button all route through
 * navigateNext.
 */
package ca.renlerix.retail.simplifiedregistration.profile.ui

import bottomsheet.dialog.ConfirmBottomSheet
import ca.renlerix.retail.common.presentation.adapter.DropDownAdapter
import app.ui.base.BaseNavFragment
import app.ui.base.addBackPressCallback
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs

import ca.renlerix.retail.loyaltycards.networking.models.AddressDto
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import ca.renlerix.retail.simplifiedregistration.R

import com.newrelic.agent.android.instrumentation.Instrumented

import app.binding4.AddressFormBinding

import dispatch.ActionHandler
import dispatch.SubmitActionHandler

import form.ProfileFormState

import formatters.ProvinceItemFormatter

import app.resetpassword.listeners.EditorDoneListener
import app.resetpassword.listeners.ViewUtils2

import app.estatement.view.LocaleHelper

import model.ProvinceDto

import app.profile.AlphabeticInputFilter
import app.profile.CardNumberHandler
import app.profile.CreateProfileViewModel
import app.profile.DoneActionListener
import app.profile.FieldDoneHandler
import app.profile.DialogClickListener
import app.profile.LinkCardSuccessHandler
import app.profile.NameChangeHandler
import app.profile.PostalCodeChangeHandler
import app.profile.PostalCodeSpacingWatcher
import app.profile.ProfileFormBinder
import app.profile.CreateProfileFragmentArgs
import app.profile.ProvinceChangeHandler
import app.profile.ProvinceSelectionListener
import app.profile.SurnameChangeHandler

import registration.Origin
import signup.WidgetContract

import app.deferred.BirthYearResult

import app.util.date.DateFormatUtils

import watchers.CardNumberSpacingWatcher

@Instrumented
class CreateProfileFragment :
    BaseNavFragment<CreateProfileViewModel>(CreateProfileViewModel::class.java) {
    /**
     * Read by the lazy initializer of confirmBottomSheetLazy, so it must be assigned before that
     * sheet is first used, or lateinit access throws.
     */
    lateinit var widgetContract: WidgetContract
    /** The confirm sheet that DialogClickListener shows, built on first use. */
    @JvmField val confirmBottomSheetLazy: Lazy<ConfirmBottomSheet> = lazy { ConfirmBottomSheet(widgetContract, analyticsEventBus) }
    lateinit var binding: AddressFormBinding
    /**
     * Rebuilt on every onViewCreated: a placeholder entry at index 0 followed by the view model's
     * provinces.
     */
    private var provinceItems: ArrayList<ProvinceDto> = arrayListOf()
    private val lazyValue: Lazy<Any?> = lazy { arguments }
    val args by navArgs<CreateProfileFragmentArgs>()
    private val alphabeticInputFilter = AlphabeticInputFilter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_create_profile, container, false)
        // binding is lateinit, so every handler built from this fragment may touch it only after
        // this assignment.
        binding = AddressFormBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.create_profile_header_text))
        // The when is used as an expression over the enum, so it must cover every Origin constant.
        // valueOf throws IllegalArgumentException if the origin argument matches no constant name.
        binding.titleText.text = when (Origin.valueOf(args.origin)) {
            Origin.JoinTriangleProgram, Origin.PendingProfile, Origin.CardOption, Origin.UnverifiedEmail, Origin.UnverifiedEmailCtr -> {
                // Only these five origins hide the toolbar back arrow. System back still reaches
                // navigateNext through the callback registered below.
                binding.toolbar.backButton?.visibility = View.INVISIBLE
                getString(R.string.almost_complete_profile_header_text)
            }
            Origin.LinkRewardsCard -> getString(R.string.almost_complete_link_card_header_text)
            Origin.CreateOnlineAccount -> getString(R.string.almost_complete_account_header_text)
            Origin.LinkRewardsCardForCreateOnlineAccount -> getString(R.string.almost_create_online_account_header)
        }
        // Only a non-empty card number reveals the frame. The digits are split into groups of
        // four, so "123456789012" is shown as "1234 - 5678 - 9012".
        args.cardNumber?.takeIf { !it.isNullOrEmpty() }?.let {
            binding.frameLayout.visibility = View.VISIBLE
            binding.fourthInput.setText(
                it.chunked(4).joinToString(separator = " - ")
            )
        }
        args.postalCode?.takeIf { it.isNotEmpty() }?.let {
            binding.eighthInput.setText(it)
        }
        args.birthYear?.takeIf { it.isNotEmpty() }?.let {
            binding.secondInput.setText(it)
        }

        binding.linearText4.textView.text = getString(R.string.migration_text)
        binding.linearText7.textView.text = getString(R.string.tire_services_text)
        binding.linearText1.textView.text = getString(R.string.auto_service_text)
        binding.linearText8.textView.text = getString(R.string.winter_tires_text)
        binding.linearText3.textView.text = getString(R.string.service_money_financial_text)
        binding.linearText6.textView.text = getString(R.string.tire_deals_text)
        binding.linearText5.textView.text = getString(R.string.canadian_tire_news_text)
        binding.linearText2.textView.text = getString(R.string.birthday_text)

        // Input Filters
        binding.eighthInput.filters = arrayOf(
            InputFilter.LengthFilter(7), InputFilter.AllCaps()
        )
        binding.fifthInput.filters = arrayOf(alphabeticInputFilter)
        binding.sixthInput.filters = arrayOf(alphabeticInputFilter)

        // Toolbar back and system back share navigateNext, so both leave the screen the same way
        // for a given origin.
        binding.toolbar.setOnBackClickListener { navigateNext() }
        addBackPressCallback { navigateNext() }
        // set click listeners
        binding.firstButton.setOnClickListener { submitForm() }
        binding.imageView.setOnClickListener(DialogClickListener(this))
        binding.secondButton.setOnClickListener {
            navigateNext()
        }

        // Both observers are bound to the view lifecycle and stop when the view is destroyed.
        // submitForm feeds them: invalid input goes to profileState and ProfileFormBinder, valid
        // input goes to linkCardResult and LinkCardSuccessHandler.
        viewModel.profileState.observe(viewLifecycleOwner, ProfileFormBinder(this))
        viewModel.linkCardResult.observe(viewLifecycleOwner, LinkCardSuccessHandler(this))
        // Provinces are read once here, so a later change to the view model's list does not reach
        // the spinner until the view is recreated.
        val provinces = viewModel.provinces.value
        provinceItems = ArrayList()
        // The placeholder uses the default text as both code and name. Leaving it selected yields
        // a code that the province check in submitForm looks up like any other.
        provinceItems.add(
            0, ProvinceDto(
                getString(R.string.ctc_province_defult_value),
                getString(R.string.ctc_province_defult_value)
            )
        )
        provinceItems.addAll(provinces)
        binding.spinner.adapter =
            DropDownAdapter(requireContext(), ProvinceItemFormatter()).apply { addAll(provinceItems) }

        binding.spinner.setOnItemSelectedListener(ProvinceSelectionListener(this))
        // The postal code field is capped at seven upper-cased characters by its filters, which
        // fits a six-character code with one separating space, such as "A1A 1A1".
        binding.eighthInput.addTextChangedListener(PostalCodeSpacingWatcher())

        binding.eighthInput.setOnEditorActionListener(DoneActionListener(this))
        binding.seventhInput.addTextChangedListener(CardNumberSpacingWatcher())

        ViewUtils2.setOnDoneListener(binding.fifthInput, NameChangeHandler(this))
        ViewUtils2.setOnDoneListener(binding.sixthInput, SurnameChangeHandler(this))
        ViewUtils2.setOnDoneListener(binding.seventhInput, CardNumberHandler(this))
        ViewUtils2.setOnDoneListener(binding.secondInput, ProvinceChangeHandler(this))
        ViewUtils2.setOnDoneListener(binding.firstInput, PostalCodeChangeHandler(this))
        ViewUtils2.setOnDoneListener(binding.thirdInput, SubmitActionHandler(this, 1))
        binding.thirdInput.setOnEditorActionListener(DoneActionListener(this))
        ViewUtils2.setOnDoneListener(binding.eighthInput, ActionHandler(this, 1))
        // A TextView keeps a single editor action listener. This call comes last for eighthInput,
        // so it replaces the DoneActionListener set earlier on that field.
        binding.eighthInput.setOnEditorActionListener(
            EditorDoneListener(
                binding.eighthInput,
                FieldDoneHandler(this)
            )
        )

        // Assigning filters replaces the whole array, so these fresh instances supersede the ones
        // set earlier, and each name field ends with only an alphabetic filter.
        binding.fifthInput.filters = arrayOf(AlphabeticInputFilter())
        binding.sixthInput.filters = arrayOf(AlphabeticInputFilter())
    }

    fun navigateNext() {
        when (Origin.valueOf(args.origin)) {
            // For LinkRewardsCard the screen simply pops back to its caller. Every other origin
            // moves forward to the pending-profile screen.
            Origin.LinkRewardsCard -> navController.popBackStack()
            else -> {
                // popUpTo the graph id with inclusive true clears the whole back stack, so the
                // pending-profile screen becomes the only entry. The origin string matches the
                // name of Origin.PendingProfile.
                navController.navigate(
                    R.id.pendingProfileFragment,
                    Bundle().apply {
                        putString("origin", "PendingProfile")
                    },
                    NavOptions.Builder()
                        .setPopUpTo(navController.graph.id, true)
                        .build()
                )
            }
        }
    }

    fun submitForm() {
        val allProvinces = viewModel.provinces
        val firstName = binding.fifthInput.text.toString()
        val surname = binding.sixthInput.text.toString()
        val cardNumber = binding.seventhInput.text.toString()
        val year = binding.secondInput.text.toString()
        val streetAddress = binding.firstInput.text.toString()
        val city = binding.thirdInput.text.toString()
        // The cast relies on the spinner holding ProvinceDto items. The placeholder guarantees the
        // list has at least one entry.
        val province = (binding.spinner.selectedItem as ProvinceDto).code.toString()
        val postalCode = binding.eighthInput.text.toString()
        val phoneNumber = args.cardNumber ?: ""

        // Every field is checked on its own; the form is valid only when all checks pass
        val isFirstNameValid = !TextUtils.isEmpty(firstName)
        val isSurnameValid = !TextUtils.isEmpty(surname)
        // 12 characters, dashes included
        val isCardNumberValid = cardNumber.trim().length == 12
        // The validator receives the selected province code along with the trimmed year. Its
        // result is kept whole in the form state, not reduced to a boolean.
        val birthYearResult = viewModel.ageValidator.validate(year.trim(), province)
        val isStreetAddressValid = !TextUtils.isEmpty(streetAddress)
        val isCityValid = !TextUtils.isEmpty(city)
        // The comparison is case-sensitive (ignoreCase false) and tries both code and altCode. An
        // empty province list gives false.
        val isProvinceValid = allProvinces.value.any {
            it.code.equals(province, false) or it.altCode.equals(province, false)
        }
        val isPostalCodeValid = DateFormatUtils.isValidPostalCode(postalCode)
        // Infix and/or do not short-circuit, so every check above has already run and every flag
        // is filled in, even when an early one fails.
        val isValid = isFirstNameValid and isSurnameValid and isCardNumberValid and
                (birthYearResult == BirthYearResult.Valid) and isProvinceValid and
                isPostalCodeValid and isStreetAddressValid and isCityValid

        // The form and the DTO carry the province's display name, not its code. The placeholder or
        // any unmatched code gives an empty string.
        val provinceName = allProvinces.value.firstOrNull {
            it.code.equals(province, false) or it.altCode.equals(province, false)
        }?.name ?: ""
        val language = LocaleHelper.currentLanguage()

        val formState = ProfileFormState(
            firstName = firstName,
            surname = surname,
            cardNumber = cardNumber,
            birthyear = year,
            streetAddress = streetAddress,
            city = city,
            province = provinceName,
            postalCode = postalCode,
            language = language,
            phoneNumber = phoneNumber,
            isFirstNameValid = isFirstNameValid,
            isSurnameValid = isSurnameValid,
            isCardNumberValid = isCardNumberValid,
            birthYearResult = birthYearResult,
            isStreetAddressValid = isStreetAddressValid,
            isCityValid = isCityValid,
            isProvinceValid = isProvinceValid,
            isPostalCodeValid = isPostalCodeValid,
            isValid = isValid
        )

        if (isValid) {
            // year.trim().toInt() is reached only on this branch, where the validator returned
            // Valid for the trimmed year.
            viewModel.linkCardResult.value = (
                    LinkCardDto(
                        phoneNumber,
                        firstName,
                        surname,
                        language,
                        year.trim().toInt(),
                        AddressDto().apply {
                            setAddressLineOne(streetAddress)
                            this.city = city
                            // Spaces are stripped before sending, so "A1A 1A1" becomes "A1A1A1".
                            // The dash removal on the next line works the same way on the card
                            // number field.
                            this.postalCode = postalCode.replace(" ".toRegex(), "")
                            this.phone = cardNumber.replace("-".toRegex(), "")
                            this.province = provinceName
                        }
                    )
                    )
        } else {
            // Invalid input is not submitted. The full state, with a flag per field, goes to
            // ProfileFormBinder through the observer.
            viewModel.profileState.value = formState
        }
        // Tracking runs after either branch, so each submit tap is recorded for these two origins,
        // whether or not the form was valid.
        when (Origin.valueOf(args.origin)) {
            Origin.JoinTriangleProgram -> viewModel.trackEvent("registration_step3_continue")
            Origin.LinkRewardsCard -> viewModel.trackEvent("register_mycard_continue")
            else -> {}
        }
    }
}
