/*
 * Collects a goal name and an amount, validates them, and decides when the submit button is
 * enabled. A first name watcher checks the name's length and then its characters, and it shows or
 * clears the error through setNameError. A second name watcher recomputes the submit state from
 * the name text and formValid. Amount edits go to AmountTextWatcher along with the view model,
 * whose four LiveData streams are observed through field observers bound to the view lifecycle and
 * detached in onDestroyView. The ctmAmount navigation argument is formatted as currency into
 * maxAmountText and also copied into the view model.
 */
package ca.renlerix.retail.goaltracker.create_goal

import listeners.AmountObserver
import listeners.EnabledObserver
import listeners.ErrorObserver
import listeners.FocusObserver
import listeners.SubmitClickListener

import textinput.TextEmptinessChecker
import textinput.TextLengthCounter

import creategoalbinding.FragmentCreateGoalBinding

import app.ui.base.BaseViewModelFragment as BaseFragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.renlerix.retail.common.widget.CttCenteredToolbar

import focus.AmountFocusListener

import analytics2.AnalyticsEventBus as AnalyticsTracker

import goalcreation.AmountTextWatcher
import goalcreation.CreateGoalFragmentArgs
import goalcreation.CreateGoalViewModel

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

class CreateGoalFragment : BaseFragment<CreateGoalViewModel>(CreateGoalViewModel::class.java) {
    /**
     * State shared with the listener and observer objects that receive this fragment. isFocused
     * mirrors the name field's focus, set at the end of onViewCreated, and formValid is read by
     * updateSubmitButton.
     */
    var isEditing = false
    var isFocused = false
    var formValid = false

    lateinit var binding: FragmentCreateGoalBinding

    /**
     * Used to report analytic events.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    val emptyNameKey = "goal_name_empty"

    val noError = ""

    /**
     * Held as fields so onDestroyView can remove exactly these instances. onViewCreated
     * re-registers the same objects each time the view is recreated.
     */
    val amountObserver = AmountObserver(this, 14)
    val errorObserver = ErrorObserver(this, 11)
    val enabledObserver = EnabledObserver(this, 12)
    val focusObserver = FocusObserver(this, 15)


     /**
     * Creates and instance of currency format
     */
    val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault()) as DecimalFormat

    /**
     * Decimal format symbols of [currencyFormat]
     */
    val currencySymbols: DecimalFormatSymbols = currencyFormat.decimalFormatSymbols

    /**
     * Updates the state of the submit btn depending on the [formValid] and the [FragmentCreateGoalBinding.goalNameInput] is empty or not
     */
    fun updateSubmitButton() {
        // Despite its name, textEmpty is true when the checker reports the field as not empty.
        // Submit is therefore enabled only when the name has text and formValid is true.
        val textEmpty = !TextEmptinessChecker.isEmpty(binding.goalNameInput)
        binding.submitButton.setEnabledStyle(textEmpty && formValid)
    }

    /**
     * Displayed different errors on the [FragmentCreateGoalBinding.nameError] based on [errorText] variable
     * and also changes the [FragmentCreateGoalBinding.goalNameInput] background according to [isValidDrawable]
     */
    fun setNameError(errorText: String, isValidDrawable: Boolean) {
        // True selects one background and hides nameError; false selects the other and shows it.
        // The error text is set in both cases, so a valid call passes noError to clear the old
        // message.
        binding.goalNameInput.setBackgroundResource(
            if (isValidDrawable) 2131231574
            else 2131231573
        )

        binding.nameError.visibility = if (isValidDrawable) View.GONE else View.VISIBLE
        binding.nameError.setError(errorText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateGoalBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the four field observers so that the next onViewCreated can register these same
     * instances against the new view lifecycle owner.
     */
    override fun onDestroyView() {
        viewModel.amountData.removeObserver(amountObserver)
        viewModel.errorData.removeObserver(errorObserver)
        viewModel.enabledData.removeObserver(enabledObserver)
        viewModel.focusData.removeObserver(focusObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = CreateGoalFragmentArgs.fromBundle(requireArguments())

        // Set toolbar title
        view.findViewById<CttCenteredToolbar>(2131364234).setTitle(getString(2132018644))

        // Uses the default locale's currency layout but forces the symbol to "$". For example, an
        // amount of 1500 gives "$1,500.00" under an English US default and "1 500,00 $" under a
        // French Canadian default.
        var currency = NumberFormat.getCurrencyInstance(Locale.getDefault())
        (currency as DecimalFormat).let {
            val decimalSymbols = it.decimalFormatSymbols
            // DecimalFormat.getDecimalFormatSymbols returns a copy, so the new symbol only takes
            // effect once the edited symbols are set back on the format.
            decimalSymbols.currencySymbol ="$"
            (currency as DecimalFormat).decimalFormatSymbols = decimalSymbols
        }

        // Set the CTM amount passed in the arguments
        val ctmAmount =  getString(2132020016) + " " + currency?.format(args.ctmAmount.toDouble())
        binding.maxAmountText.text = ctmAmount

        // The same argument value shown in maxAmountText, kept in the view model as a Double.
        viewModel.ctmAmount = args.ctmAmount.toDouble()

        val amountEditText = binding.amountInput
        // The watcher receives both the amount field and the view model. The LiveData observers
        // below are attached after it.
        val detector = AmountTextWatcher(amountEditText, viewModel)
        amountEditText.addTextChangedListener(detector)

        /* MVVM */
        viewModel.amountData.observe(getViewLifecycleOwner(), amountObserver)
        viewModel.errorData.observe(getViewLifecycleOwner(), errorObserver)
        viewModel.enabledData.observe(getViewLifecycleOwner(), enabledObserver)
        viewModel.focusData.observe(getViewLifecycleOwner(), focusObserver)

        /* Validates the length and the characters of the goal name **/
        binding.goalNameInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Length is checked before characters, so a 51-character name shows the length
                    // message even if it also has disallowed characters. Each branch returns
                    // early, so only one message shows at a time.
                    if (TextLengthCounter.length(binding.goalNameInput) > 50) {
                        setNameError(getString(2132020019), false)
                        return
                    }
                    val goalName = binding.goalNameInput.text!!.toString()
                    // matches requires the whole name to fit. "Trip 2. ok?" passes, "Café" fails
                    // on the é, and an empty name passes and clears the error.
                    val alphaNumericRegex = "[a-zA-Z0-9.? ]*".toRegex()
                    if (!alphaNumericRegex.matches(goalName)) {
                        setNameError(getString(2132020022), false
                        )
                        return
                    }
                    setNameError(noError, true)
                }

            }
        )

        binding.submitButton.setOnClickListener(SubmitClickListener(this, 7))

        // A separate watcher that re-evaluates the submit button on every text change. Name errors
        // found by the first watcher do not enter this check.
        binding.goalNameInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

                    updateSubmitButton()
                }
                override fun afterTextChanged(editable: Editable?) {
                }

            }
        )

        // Only records focus for the name field. The amount field's focus is handled by
        // AmountFocusListener below, which receives this fragment.
        binding.goalNameInput.setOnFocusChangeListener { _, hasFocus -> isFocused = hasFocus }

        binding.amountInput.setOnFocusChangeListener(AmountFocusListener(this, 1))
    }

}
