/*
 * Shows the final enrolment review screen. onViewCreated unpacks two argument bundles into fields,
 * fills the card, username, email and password fields, and registers three observers on the view
 * model's loading, success and error LiveData. The checkbox labels and links depend on province
 * and language, and each checkbox gets its link through SpannableLinks, with this fragment as the
 * ListenerCallbacks receiver. Clicks on continue, cancel and both checkboxes go to listener
 * classes that are given this fragment. The observers are created once with the fragment and
 * removed again in onDestroyView.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_five

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox

import app.ui.base.BaseNavFragment

import com.newrelic.agent.android.instrumentation.Instrumented

import app.ui.binding5.ReviewAccountDetailsBinding

import java.util.Locale

import app.listener.ListenerCallbacks

import app.prefs.AppPreferences

import app.norteto.review.CancelClickListener
import app.norteto.review.ConsentCheckedHideClickListener
import app.norteto.review.ContinueClickListener
import app.norteto.review.NorteToReviewViewModel
import app.norteto.review.ErrorDialogObserver
import app.norteto.review.LoadingVisibilityObserver
import app.norteto.review.ProfileCongratsObserver
import app.norteto.review.ReviewAccountDetailsFragmentArgs
import app.norteto.review.TcPagerFragmentAction
import app.norteto.review.TermsCheckedHideClickListener

import app.util.date.SpannableLinks

import app.privacy.CardNumberNormalizer
import app.privacy.PrivacyCharterPage

import androidx.navigation.NavOptions

@Instrumented
class NorteToReviewAccountDetailsFragment : BaseNavFragment<NorteToReviewViewModel>(
    NorteToReviewViewModel::class.java
), ListenerCallbacks {

    val screenTag = "T_C062016"
    /**
     * Created once per fragment instance, not once per view, which is why onDestroyView removes
     * them before a recreated view observes them again.
     */
    private val cardObserver = LoadingVisibilityObserver(this)
    private val stateObserver = ProfileCongratsObserver(this)
    private val errorObserver = ErrorDialogObserver(this)
    lateinit var binding: ReviewAccountDetailsBinding
    private lateinit var args: ReviewAccountDetailsFragmentArgs
    /**
     * These nullable strings are filled in onViewCreated from the navigation arguments; each stays
     * null before that, and also when its bundle or property is null.
     */
    var firstName: String? = null
    var lastName: String? = null
    private var username: String? = null
    var postalCode: String? = null
    private var email: String? = null
    private var password: String? = null
    private var cardNumber: String? = null
    private var language : String? = null
    private var province: String? = null

    @JvmField
    var appPreferences: AppPreferences? = null

    /**
     * Applies CardNumberNormalizer to the host activity once per fragment creation, before any
     * view exists; requireActivity throws if the fragment is not attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CardNumberNormalizer.applyTo(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ReviewAccountDetailsBinding.inflate(inflater, container, false)
            .also {
                binding = it
            }.root
    }

    /**
     * Detaches the reused observers from the view model's LiveData when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        with(viewModel) {
            loading.removeObserver(cardObserver)
            successLiveData.removeObserver(stateObserver)
            errorLiveData.removeObserver(errorObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.digital_profile_fullname)
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)

        // Parses the navigation arguments; requireArguments throws IllegalStateException when none
        // were supplied.
        args = ReviewAccountDetailsFragmentArgs.fromBundle(requireArguments())

        firstName = args.norteToBundleInfo?.mobileSessionId
        lastName = args.norteToBundleInfo?.jwtToken
        cardNumber = args.norteToBundleInfo?.creditCardNumber
        username = args.norteToCreateLoginBundleInfo?.UserName
        email = args.norteToCreateLoginBundleInfo?.emailAddress
        password = args.norteToCreateLoginBundleInfo?.password
        postalCode = args.norteToBundleInfo?.productCode
        language = args.norteToBundleInfo?.preferredLanguage
        province = args.norteToBundleInfo?.cardholderProvince

        // The observers are bound to viewLifecycleOwner, so LiveData stops delivering once the
        // view is destroyed, even though the observer objects outlive it.
        with(viewModel) {
            loading.observe(viewLifecycleOwner, cardObserver)
            successLiveData.observe(viewLifecycleOwner, stateObserver)
            errorLiveData.observe(viewLifecycleOwner, errorObserver)
        }

        val passwordField = binding.passwordText

        // Keeps only the last four characters after three groups of bullets; for 1234567812345678
        // the text ends in 5678. A null card number puts the literal text null in the last group,
        // and a number shorter than four characters makes substring throw.
        val maskedNumber = "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 ${cardNumber?.substring(cardNumber!!.length - 4)}"

        binding.cardNumberText.setText(maskedNumber)
        binding.usernameText.setText(username)
        binding.emailText.setText(email)
        passwordField.setText(password)
        // The password is stored in the field as plain text and is masked only on screen by the
        // transformation method; getText still returns it unmasked.
        passwordField.transformationMethod = PasswordTransformationMethod()

        binding.consentCheckBox.setOnClickListener(ConsentCheckedHideClickListener(this))
        binding.termsCheckBox.setOnClickListener(TermsCheckedHideClickListener(this))

        binding.passwordInclude.continueButton.setOnClickListener(
            ContinueClickListener(this)
        )
        binding.passwordInclude.cancelButton.setOnClickListener(
            CancelClickListener(this)
        )

        val extraNoteText = binding.extraNoteText

        val consentCheckBox = binding.consentCheckBox
        val termsCheckBox = binding.termsCheckBox
        val viewModel = viewModel


        // A null province becomes the string null here, so it falls into the final else. Only
        // province QC with language exactly EN takes the first branch, which uses the _fr-suffixed
        // resources and shows the extra note. Every other combination uses the plain resources and
        // hides the note.
        if (province.toString() == "QC") {
            val languageCode = language

            if (languageCode !=null && languageCode == "EN") {
                consentCheckBox.text = getString(R.string.digital_profile_consent_checkbox_fr)
                termsCheckBox.text = getString(R.string.digital_profile_terms_checkbox_fr)

                extraNoteText.visibility = View.VISIBLE

                // In every branch the label and the full text handed to SpannableLinks come from
                // the same resource, so the text passed matches the label the checkbox shows.
                val consentLinkText = getString(R.string.digital_profile_consent_checkbox_fr)
                val consentLink = getString(R.string.digital_profile_consent_checkbox_link_fr)
                showFirstLinkPopup(consentLinkText, consentLink)
                val termLinkText = getString(R.string.digital_profile_terms_checkbox_fr)
                val termLink = getString(R.string.digital_profile_terms_checkbox_link_fr)
                showSecondLinkPopup(termLinkText, termLink)
            } else {
                consentCheckBox.text = getString(R.string.digital_profile_consent_checkbox)
                termsCheckBox.text = getString(R.string.digital_profile_terms_checkbox)

                extraNoteText.visibility = View.GONE

                val consentLinkText = getString(R.string.digital_profile_consent_checkbox)
                val consentLink = getString(R.string.digital_profile_consent_checkbox_link)
                showFirstLinkPopup(consentLinkText,consentLink)
                val termLinkText = getString(R.string.digital_profile_terms_checkbox)
                val termLink = getString(R.string.digital_profile_terms_checkbox_link)
                showSecondLinkPopup(termLinkText, termLink)

            }
        } else {
            consentCheckBox.text = getString(R.string.digital_profile_consent_checkbox)
            termsCheckBox.text = getString(R.string.digital_profile_terms_checkbox)

            extraNoteText.visibility = View.GONE

            val consentLinkText = getString(R.string.digital_profile_consent_checkbox)
            val consentLink = getString(R.string.digital_profile_consent_checkbox_link)
            showFirstLinkPopup(consentLinkText, consentLink)
            val termLinkText = getString(R.string.digital_profile_terms_checkbox)
            val termLink = getString(R.string.digital_profile_terms_checkbox_link)
            showSecondLinkPopup(termLinkText, termLink)

        }

    }

    /**
     * Clears everything above the existing creditCardFragment entry on the back stack, keeping
     * that entry because inclusive is false, then navigates to creditCardFragment. With no such
     * entry on the stack, the pop step does nothing.
     */
    fun navigateToNextStep() {
        navController.navigate(
            R.id.creditCardFragment,
            null,
            NavOptions.Builder().setPopUpTo(R.id.creditCardFragment, false).build()
        )
    }

    override fun onRefresh() {
        TODO("Not yet implemented")
    }

    /**
     * Goes to the terms pager action with the stored language and province, which are still null
     * if onViewCreated has not read the arguments yet.
     */
    override fun onRetry() {
        with(navController) {
            navigate(TcPagerFragmentAction(language, province))
        }
    }

    /**
     * ColorStateList uses the first state set that matches, so index 0, the negated checked
     * attribute, applies while unchecked and index 1 applies while checked. Each colour is paired
     * with the state at the same index. The lint suppression is for setting supportButtonTintList,
     * which AppCompat marks as restricted.
     */
    @SuppressLint("RestrictedApi")
    fun setCheckBoxTint(
        checkBox: AppCompatCheckBox,
        uncheckedColor: Int,
        checkedColor: Int

    ) {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            uncheckedColor,
            checkedColor
        )

        val colorStateList = ColorStateList(states, colors)

        checkBox.supportButtonTintList = colorStateList
    }

    /**
     * Passes the whole label and the link text to SpannableLinks for the consent checkbox, with
     * this fragment as the ListenerCallbacks receiver.
     */
    fun showFirstLinkPopup(text: String, link: String) {
        SpannableLinks.setupCheckboxLink(
            requireActivity(),
            text,
            link,
            binding.consentCheckBox,
            this
        )
    }

    /**
     * Same as showFirstLinkPopup, but targets the terms checkbox.
     */
    fun showSecondLinkPopup(text: String, link: String) {
        SpannableLinks.setupCheckboxLink(
            requireActivity(),
            text,
            link,
            binding.termsCheckBox,
            this
        )
    }

    /**
     * Resolves the privacy charter URL for the device's default locale, not the language from the
     * arguments, and opens it with ACTION_VIEW; startActivity throws ActivityNotFoundException if
     * no app can view it.
     */
    override fun onDismiss() {
        val privacyCharterUrl = Uri.parse(
            PrivacyCharterPage.DIGITAL_PROFILE_PRIVACY_CHARTER.getUrl(
                requireContext(),
                Locale.getDefault()
            ).toString()
        ).toString()

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyCharterUrl)))
    }

}
