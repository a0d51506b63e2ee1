/*
 * Runs the first enrolment step, where the user enters a card number. onCreateView inflates the
 * layout and builds NorteToAddCardBinding from views it requires to be present. onViewCreated
 * prefills the number from the navigation arguments, sets up masking and input type, attaches
 * listeners and view-model observers, then starts the session request. Listeners and observers
 * receive the fragment itself, and navigateToVerifyOtp, showErrorDialog and validateCardNumber are
 * public but are not called from within this class. Five observers are kept in fields so that
 * onDestroyView can detach the same instances that onViewCreated attached.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_one

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.AlertDialogHelper
import norteto.addcard.AddCardInfoFragmentArgs
import norteto.addcard.CardContinueClickListener
import norteto.addcard.CardFocusChangeListener
import norteto.addcard.CardNumberTextWatcher
import norteto.addcard.NorteToAddCardViewModel
import norteto.addcard.DispatchFunction
import norteto.addcard.EmptyFunction
import norteto.addcard.InitiateProfileObserver
import norteto.addcard.LoadingStateObserver
import norteto.addcard.ProfileInitiatedMapper
import norteto.addcard.SecurityCodeEmptyObserver
import norteto.addcard.SecurityCodeTextWatcher
import norteto.addcard.ShowOnTrueObserver
import norteto.addcard.ValidateCardErrorObserver
import norteto.addcard.ValidateCardResponseHandler
import androidx.navigation.NavOptions
import app.prefs.AppPreferences
import app.ui.base.BaseNavFragment
import app.ui.binding5.NorteToAddCardBinding
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CardNumberMaskTransformation
import ca.renlerix.retail.common.widget.CttInputNumberFieldLayout
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.CttTextInputLayout
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

class NorteToAddCardInfoFragment :
    BaseNavFragment<NorteToAddCardViewModel>(NorteToAddCardViewModel::class.java) {

    lateinit var binding: NorteToAddCardBinding
    lateinit var addCardInfoArgs: AddCardInfoFragmentArgs
    var cardNumber: String? = null
    var cardExpiry: String? = null
    var cardholderName: String? = null
    lateinit var tracker: AppPreferences

    /**
     * Each observer is built once per fragment instance and handed the fragment. Keeping it in a
     * field lets onDestroyView remove exactly the object that onViewCreated registered.
     */
    val stateObserver = InitiateProfileObserver(this)
    val cardErrorObserver = ValidateCardErrorObserver(this)
    val pageObserver = ShowOnTrueObserver(this)

    var cardNumberText = ""
    var expiryText = ""
    val navigationObserver = LoadingStateObserver(this)

    val actionObserver = SecurityCodeEmptyObserver(this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.digital_profile_add_card, container, false)
        // Every view the layout requires must be present, otherwise inflation fails
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Only some lookups keep their result. The title, subtitle, description, step label and
        // image lookups run only so that a layout missing those IDs fails here with the resource
        // name.
        val cardNumberInput : CttTextInputEditText = requireChild(R.id.card_number_input)
        val cardNumberLayout : CttInputNumberFieldLayout = requireChild(R.id.card_number_layout)
        val expiryLayout : CttTextInputLayout = requireChild(R.id.expiry_layout)
        val nextButton : Button = requireChild(R.id.next_button)
        requireChild<TextView>(R.id.add_card_title)
        requireChild<TextView>(R.id.add_card_subtitle)
        requireChild<TextView>(R.id.add_card_description)
        requireChild<TextView>(R.id.enrol_step_label)
        val errorLayout : GenericErrorLayoutColor = requireChild(R.id.generic_error_layout)
        requireChild<ImageView>(R.id.add_card_image)
        val progressLoader : CTCLottieLoaderView = requireChild(R.id.progress_loader)
        val mainLayout : ConstraintLayout = requireChild(R.id.main_layout)
        val toolbar : MainScreenCenteredToolbar = requireChild(R.id.toolbar)
        // The root is cast to LinearLayout, so a layout with any other root type throws
        // ClassCastException here. binding must be assigned here because onViewCreated reads it
        // straight away.
        binding = NorteToAddCardBinding(view as LinearLayout, cardNumberInput, cardNumberLayout, expiryLayout, nextButton, errorLayout, progressLoader, mainLayout, toolbar)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes five of the seven observers registered in onViewCreated. The
        // ProfileInitiatedMapper and ValidateCardResponseHandler instances are created inline,
        // have no field, and so are not removed here.
        viewModel.apply {
            loading.removeObserver(navigationObserver)
            tmxSessionId.removeObserver(stateObserver)
            errorCode.removeObserver(cardErrorObserver)
            loadingState.removeObserver(pageObserver)
            errorMessage.removeObserver(actionObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.credit_card_number))

        // addCardInfoArgs is assigned only in this branch. It stays uninitialized, and throws if
        // read, when the fragment is opened without arguments.
        if (arguments != null) {
            addCardInfoArgs = AddCardInfoFragmentArgs.fromBundle(requireArguments())
            val cardNumberTextWithSpaces = addCardInfoArgs.creditCardNumber
            // The prefill runs before the text watchers are added below, so setting this text is
            // not seen by CardNumberTextWatcher or SecurityCodeTextWatcher.
            binding.cardNumberLayout.editText.setText(cardNumberTextWithSpaces)
        }


        val cardNumberEditText: CttTextInputEditText = binding.cardNumberInput
        // The first argument matches the 19 characters that validateCardNumber requires before it
        // returns true.
        binding.cardNumberLayout.setMaxLength(19, 2)
        binding.cardNumberLayout.setCardNumberEnabled(true)
        val reveal: CttTextInputLayout = binding.expiryLayout
        val viewModel = viewModel

        // The expiry layout gets a password-style visibility toggle, and its drawable is replaced
        // with the card eye icon just below.
        reveal.setPasswordVisibilityToggleEnabled(true)

        cardNumberEditText.inputType = InputType.TYPE_CLASS_NUMBER
        // A transformation method changes only how the text is displayed. The text read back
        // through cardNumberLayout.inputText for validation is not altered by the mask.
        cardNumberEditText.setTransformationMethod(CardNumberMaskTransformation())
        reveal.setPasswordVisibilityToggleDrawable(R.drawable.sharedcustomviews_credit_card_eye)

        viewModel.apply {

            // Every observer is tied to viewLifecycleOwner rather than the fragment, so delivery
            // follows the view's lifetime.
            loading.observe(viewLifecycleOwner, navigationObserver)
            tmxSessionId.observe(viewLifecycleOwner, stateObserver)
            initiateProfileResult.observe(
                viewLifecycleOwner,
                ProfileInitiatedMapper(this@NorteToAddCardInfoFragment)
            )
            validateCardResult.observe(
                viewLifecycleOwner,
                ValidateCardResponseHandler(this@NorteToAddCardInfoFragment)
            )
            errorCode.observe(viewLifecycleOwner, cardErrorObserver)
            loadingState.observe(viewLifecycleOwner, pageObserver)
            errorMessage.observe(viewLifecycleOwner, actionObserver)
        }
        // The click and focus listeners each hold the fragment, so their behaviour depends on the
        // fragment's public state and methods.
        binding.nextButton.setOnClickListener(CardContinueClickListener(this))
        cardNumberEditText.onFocusChangeListener = CardFocusChangeListener(this)

        // CardNumberTextWatcher is attached through the layout's editText, and
        // SecurityCodeTextWatcher through cardNumberInput. Both receive the fragment.
        binding.cardNumberLayout.editText.addTextChangedListener(
            CardNumberTextWatcher(
                this@NorteToAddCardInfoFragment
            )
        )

        binding.cardNumberInput.addTextChangedListener(
            SecurityCodeTextWatcher(
                this@NorteToAddCardInfoFragment
            )
        )

        // Called last, after all observers are registered, so values that starting the session
        // pushes to the observed properties have observers attached.
        viewModel.initiateTmxSession()
    }

    /**
     * setPopUpTo targets the destination itself with inclusive false. If a verify-OTP entry is
     * already on the back stack, everything above it is popped and that entry is kept. If there is
     * none, nothing is popped before the navigation.
     */
    fun navigateToVerifyOtp() {

        navController
            .navigate(
                R.id.digital_prof_verify_otp_frag_dest,
                null,
                NavOptions.Builder().setPopUpTo(R.id.digital_prof_verify_otp_frag_dest, false).build()
            )
    }

    /**
     * Builds the dialog from the shared main screen title, message and OK strings with the failure
     * icon. NorteToCreateLoginFragment shows the same dialog.
     */
    fun showErrorDialog() {
        AlertDialogHelper.showDialog(
            requireActivity(),
            getString(R.string.main_screen_title),
            getString(R.string.main_screen_error_message),
            getString(R.string.main_screen_ok_text),
            "",
            R.drawable.ic_mobile_phone_failure,
            EmptyFunction(),
            DispatchFunction(0)
        )
    }

    /**
     * The check uses the layout's inputText length. For example, 18 characters set the
     * card_number_length error and return false, while 19 or more clear the error and return true.
     * The zero-length test is already covered by the less-than-19 test.
     */
    fun validateCardNumber(): Boolean {

        if (binding.cardNumberLayout.inputText.length == 0 || binding.cardNumberLayout.inputText.length < 19) {
            binding.cardNumberLayout.setError(getString(R.string.card_number_length))
            return false
        } else {
            binding.cardNumberLayout.setError(null)
            return true
        }
    }
}
