/*
 * Runs a card-activation screen that collects a short numeric code, shows the card's product logo
 * and name, and reacts to the results published by a shared view model. The arguments are read in
 * onCreate, the layout is inflated in onCreateView, and onViewCreated wires the input listeners
 * and subscribes observers to the view model's LiveData. The listener and observer objects get
 * this fragment and call its public methods to navigate, show dialogs, hide the keyboard, clear or
 * check input. FunctionObserver wraps the success handler so it can be registered as a LiveData
 * observer.
 */
package ca.renlerix.bank.cardactivation

import app.ui.base.BaseViewModelFragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import ca.renlerix.retail.common.widget.CttInputNumberFieldLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import app.cardactivation.BankCardActivationFragmentArgs
import app.cardactivation.CardActivationViewModel
import app.cardactivation.ActivateCardSuccessHandler
import app.cardactivation.ActivateButtonClickListener
import app.cardactivation.TooltipClickListener
import app.cardactivation.LoadingObserver
import app.cardactivation.ErrorCodeObserver
import app.cardactivation.BackspaceKeyListener
import app.cardactivation.EditorActionListener
import app.cardactivation.PinErrorObserver
import app.cardactivation.ErrorObserver
import app.cardactivation.BooleanObserver
import app.cardactivation.ValidationTextWatcher
import app.cardactivation.DigitFocusWatcher
import dialog.DialogHelper
import analytics.events.BankCardActivateEvents
import product.ProductCode
import app.ui.bindings.ToolbarFormBinding
import kotlin.jvm.internal.FunctionAdapter
import ca.renlerix.bank.cardactivation_repository.model.ActivateCardResponseDto

@Instrumented
class BankCardActivationFragment : BaseViewModelFragment<CardActivationViewModel>(CardActivationViewModel::class.java) {

    val minInputLength = 3
    /**
     * Set in onCreate from the fragment's argument bundle; requireArguments throws
     * IllegalStateException if the fragment was created without arguments.
     */
    lateinit var args: BankCardActivationFragmentArgs
    /**
     * Assigned in onCreateView, so any member that touches it must run after the view is inflated.
     */
    lateinit var binding: ToolbarFormBinding
    /**
     * The observers are held in fields so that onDestroyView can remove the same instances it
     * registered.
     */
    val loading = LoadingObserver(this)
    val errorCodeObserver = ErrorCodeObserver(this)
    val pinErrorObserver = PinErrorObserver(this)
    val errorObserver = ErrorObserver(this)
    val booleanObserver = BooleanObserver(this)
    /**
     * Looked up again on every access from the enclosing NavHostFragment rather than cached.
     */
    val navController: NavController get() = NavHostFragment.findNavController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = BankCardActivationFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves adding the root view to the container to the
        // fragment machinery.
        binding = ToolbarFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the four observers held in fields; the result and generic-error observers are
        // tied to viewLifecycleOwner and are not removed here.
        viewModel.loading.removeObserver(loading)
        viewModel.cardErrorMessage.removeObserver(errorObserver)
        viewModel.cvcErrorMessage.removeObserver(errorCodeObserver)
        viewModel.pinErrorMessage.removeObserver(pinErrorObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.card_activation_title_with_period))

        val editNumber: CttInputNumberFieldLayout = binding.numberField
        binding.card.setBackgroundResource(R.drawable.card_pin)
        editNumber.setPasswordEnabled(true)
        editNumber.setMaxLength(minInputLength, 2)

        val digitFocusWatcher = DigitFocusWatcher(this)
        // Each of the four digit boxes shares one DigitFocusWatcher but gets its own
        // BackspaceKeyListener, built with that box.
        arrayOf(
            binding.inputTwo,
            binding.inputFour,
            binding.inputThree,
            binding.inputOne
        ).forEach {
            it.addTextChangedListener(digitFocusWatcher)
            it.setOnKeyListener(BackspaceKeyListener(it, this))
        }
        binding.inputOne.setOnEditorActionListener(EditorActionListener(this))
        editNumber.editText.addTextChangedListener(ValidationTextWatcher(this))
        binding.submitButton.setOnClickListener(ActivateButtonClickListener(this))
        binding.listContainer.setOnClickListener(TooltipClickListener(this))

        binding.icon.setImageResource(
            when (ProductCode.values().firstOrNull { it.name == args.bankCardInfo.productCode }) {
                ProductCode.MONEY_MC,
                ProductCode.MC_BLACK,
                ProductCode.MC_SIGNATURE,
                ProductCode.MC_WORLD,
                ProductCode.MC_STANDARD -> {
                    R.drawable.ic_mc_logotype
                }
                ProductCode.DEBIT_MC -> {
                    R.drawable.ic_mcs
                }
                ProductCode.AMEX -> {
                    R.drawable.ic_mc_amex
                }
                ProductCode.MC_WORLD_ELITE -> {
                    R.drawable.ic_mc_world_elite
                }
                else -> {
                    R.drawable.ic_bank_logo
                }
            }
        )
        binding.subtitleText.text = try {
            // Unlike the icon lookup, valueOf throws IllegalArgumentException for an unknown name;
            // the catch then sets the subtitle to null.
            when (ProductCode.valueOf(args.bankCardInfo.productCode)) {
                ProductCode.MONEY_MC -> {
                    requireContext().getString(R.string.money_mc)
                }
                ProductCode.MC_BLACK -> {
                    requireContext().getString(R.string.black)
                }
                ProductCode.MC_SIGNATURE -> {
                    requireContext().getString(R.string.signature)
                }
                ProductCode.MC_WORLD -> {
                    requireContext().getString(R.string.world)
                }
                ProductCode.MC_STANDARD -> {
                    requireContext().getString(R.string.standard)
                }
                ProductCode.DEBIT_MC -> {
                    requireContext().getString(R.string.debit_mc)
                }
                ProductCode.AMEX -> {
                    requireContext().getString(R.string.american_express)
                }
                ProductCode.MC_WORLD_ELITE -> {
                    requireContext().getString(R.string.world_elite)
                }
                else -> {
                    requireContext().getString(R.string.money_mc)
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
        // Joins the label and the card number with one space.
        binding.titleText.text = "${getString(R.string.card_activation_number_card)} ${args.cardNumber}"

        with(viewModel.activateCardResult) {
            // The success handler is wrapped in FunctionObserver so that it can be passed where a
            // LiveData Observer is expected.
            observe(
                viewLifecycleOwner,
                FunctionObserver(ActivateCardSuccessHandler(this@BankCardActivationFragment))
            )
        }
        viewModel.loading.observe(viewLifecycleOwner, loading)
        viewModel.cardErrorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel.cvcErrorMessage.observe(viewLifecycleOwner, errorCodeObserver)
        viewModel.pinErrorMessage.observe(viewLifecycleOwner, pinErrorObserver)
        with(viewModel.genericErrorFlag) {
            observe(viewLifecycleOwner, booleanObserver)
        }
    }

    fun showBadStatusDialog() {
        // The analytics event is posted before the dialog is shown.
        viewModel.analyticsEventBus.post(BankCardActivateEvents("tapp_crd_act_badstatus_android"))
        // Of the three callbacks passed, the first and the third leave the screen through
        // onBackPressed, and the middle one does nothing.
        DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.card_activation_bankCode_bad_status_header),
            getString(R.string.card_activation_bankCode_bad_status_subtitle),
            getString(R.string.common_ok),
            "",
            R.drawable.ic_info_blue,
            getString(R.string.card_activation_bankCode_bad_status),
            true,
            true,
            { onBackPressed() },
            { },
            { onBackPressed() }
        )
    }

    fun hideKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of whichever view has focus in the activity, then removes focus
        // from inputOne.
        inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        binding.inputOne.clearFocus()
    }

    fun navigateToNextStep() {
        // Before navigating, the back stack is popped up to the entry with this id, and that entry
        // is kept because inclusive is false.
        navController.navigate(
            R.id.toCardActivationQuestion,
            null,
            NavOptions.Builder().setPopUpTo(R.id.toCardActivationQuestion, false).build()
        )
    }

    /** The dialogs' buttons close them; nothing else is left open. */
    fun dismissDialog() = Unit

    /**
     * Goes through the dispatcher, so any registered back callbacks run before the activity's
     * default back handling.
     */
    fun onBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()

    /** The identification, product-line and card-number steps are not on this screen: each leaves it. */
    fun fetchIdentification() = onBackPressed()

    fun showProductLines() = onBackPressed()

    fun cancelWaiting() = onBackPressed()

    fun navigateToEnterPartialPan() = onBackPressed()

    fun showViews() {
        binding.contentLayout.visibility = View.VISIBLE
    }

    fun clearFocus() = hideKeyboard()

    fun clearInput() {
        // Empties all four digit boxes, then the number field, whose text is nullable and so is
        // cleared with a safe call.
        arrayOf(binding.inputOne, binding.inputTwo, binding.inputThree, binding.inputFour).forEach { it.text.clear() }
        binding.numberField.editText.text?.clear()
    }

    fun validateInput(): Boolean {
        // The length check already rules out empty input: "12" fails with length 2 and sets the
        // error text, while "123" passes and clears any error.
        if (binding.numberField.inputText.isNotEmpty() && binding.numberField.inputText.length >= minInputLength) {
            binding.numberField.setError(null)
            return true
        }
        binding.numberField.setError(getString(R.string.card_activation_error_invalid_pin))
        return false
    }
}

// Adapts a function to a LiveData observer, comparing equal by the wrapped function.
private class FunctionObserver(private val function: ActivateCardSuccessHandler) :
    Observer<Any?>,
    FunctionAdapter {

    /**
     * A null or non-DTO value makes the cast throw instead of reaching the handler.
     */
    override fun onChanged(value: Any?) {
        this.function.invoke(value as ActivateCardResponseDto)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Two wrappers are equal when both are Observer and FunctionAdapter and their delegates are
     * equal, so LiveData treats wrappers around equal handlers as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the delegate so that hashCode stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
