/*
 * Base fragment for a two-field number-entry screen. onCreate takes the card number from the
 * navigation arguments and pushes it into the PendingCardViewModel. onCreateView inflates the
 * layout, checks every required view and keeps seven of them in a ConstraintErrorBinding.
 * onViewCreated attaches a text watcher to each input field, so typing flows into the view model,
 * and registers observers whose callbacks receive the view model's liveEvent and cardValidation
 * results. showErrorDialog builds and shows a dialog and keeps its host in the dialog field, and
 * onDestroy clears the view model only when the fragment itself ends.
 */
package ca.renlerix.retail.loyaltycards.core.pending_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.common.FragmentListener
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import app.loyalty.pending.CardNumberTextWatcher
import app.loyalty.pending.PendingCardDialogDismissListener
import app.loyalty.pending.PendingCardDialogObserver
import app.loyalty.pending.PendingCardErrorObserver
import app.loyalty.pending.PendingCardFragmentArgs
import app.loyalty.pending.PendingCardValidateObserver
import app.loyalty.pending.PendingCardViewModel
import app.loyalty.pending.PendingCardVisibilityObserver
import app.screens.ConstraintErrorBinding
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.common.presentation.widget.CtcErrorLayout
import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout
import ca.renlerix.retail.common.presentation.widget.LoadingLayout
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class CorePendingCardFragment<VM : PendingCardViewModel>(
    viewModelClass: Class<VM>
) : BaseNavFragment<VM>(viewModelClass) {

    val observer = PendingCardVisibilityObserver(this)

    val fragmentListener = FragmentListener(this, 1)

    val validateObserver = PendingCardValidateObserver(this)

    val cardNumberObserver = PendingCardErrorObserver(this)

    val dialogObserver = PendingCardDialogObserver(this)

    lateinit var binding: ConstraintErrorBinding

    var dialog: AlertDialogHost? = null

    /**
     * Set in onCreate from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardNumber: String

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        val args = PendingCardFragmentArgs.fromBundle(requireArguments())
        cardNumber = args.cardNumber
        (viewModel as PendingCardViewModel).setCardNumber(cardNumber)
    }

    /**
     * Cleanup runs on fragment destruction rather than in onDestroyView because onCreate, which
     * hands the card number to the view model, does not run again when only the view is recreated.
     * Clearing earlier would leave a recreated view without that value.
     */
    final override fun onDestroy() {
        super.onDestroy()
        (viewModel as PendingCardViewModel).clear()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pending_card, container, false)

        // Views that are only checked for presence are not kept in the binding
        ViewBindings.findChildViewById(view, R.id.closeImageButton) as ImageButton? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.closeImageButton)}")
        // Each lookup throws a NullPointerException naming the resource when the ID is absent, so
        // an incomplete layout fails during inflation rather than on first use.
        val firstHintTextView = ViewBindings.findChildViewById(view, R.id.firstHintTextView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.firstHintTextView)}")
        val button = ViewBindings.findChildViewById(view, R.id.button) as Button? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button)}")
        val loadingLayout = ViewBindings.findChildViewById(view, R.id.loadingLayout) as LoadingLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.loadingLayout)}")
        ViewBindings.findChildViewById(view, R.id.firstInputLayout) as CtcTextInputLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.firstInputLayout)}")
        val firstInputField = ViewBindings.findChildViewById(view, R.id.firstInputField) as CtcTextInputEditText? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.firstInputField)}")
        ViewBindings.findChildViewById(view, R.id.facecontainer) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.facecontainer)}")
        ViewBindings.findChildViewById(view, R.id.backbutton) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.backbutton)}")
        ViewBindings.findChildViewById(view, R.id.facecloseid) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.facecloseid)}")
        ViewBindings.findChildViewById(view, R.id.facetickid) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.facetickid)}")
        ViewBindings.findChildViewById(view, R.id.secondInputLayout) as CtcTextInputLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.secondInputLayout)}")
        val errorView = ViewBindings.findChildViewById(view, R.id.errorView) as CtcErrorLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.errorView)}")
        val secondInputField = ViewBindings.findChildViewById(view, R.id.secondInputField) as CtcTextInputEditText? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.secondInputField)}")

        // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = ConstraintErrorBinding(
            view as ConstraintLayout,
            firstHintTextView,
            button,
            loadingLayout,
            firstInputField,
            errorView,
            secondInputField
        )

        return binding.root
    }

    /**
     * Each field gets its own CardNumberTextWatcher holding that field and the view model; the
     * fields are new on every view creation, so watchers do not pile up on one EditText. The
     * observers are tied to viewLifecycleOwner, so LiveData drops them when the view is destroyed
     * and the same instances can be registered again on the next view.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as PendingCardViewModel).let { viewModel ->
            binding.firstInputField.addTextChangedListener(CardNumberTextWatcher(binding.firstInputField, viewModel))
        }

        (viewModel as PendingCardViewModel).let { viewModel ->
            binding.secondInputField.addTextChangedListener(CardNumberTextWatcher(binding.secondInputField, viewModel))
        }
        (viewModel as PendingCardViewModel).liveEvent.observe(viewLifecycleOwner, observer)
        (viewModel as PendingCardViewModel).cardValidation.observe(viewLifecycleOwner, validateObserver)
    }

    fun showErrorDialog(description: String) {
        // The result of show is stored in dialog, replacing any host kept by an earlier call;
        // requireActivity throws IllegalStateException if the fragment is not attached.
        dialog = DialogBuilder().apply {
            layoutId = R.layout.ctc_generic_dialog
            heading = getString(R.string.g_scan_meb_card)
            dialogSubHeading = getString(R.string.g_send_sms_code_call_service_center)
            clickableId = R.id.powerTextView
            clickableText = getString(R.string.g_customer_service_center_tel)
            imageUrl = R.drawable.mb_error_image
            buttonText = getString(R.string.g_go_back)
            // Inside apply a bare description would resolve to the function parameter, so the
            // explicit receiver is needed to set the builder's property.
            this.description = description
            // The labeled this passes the fragment, since plain this here is the DialogBuilder.
            listener = PendingCardDialogDismissListener(this@CorePendingCardFragment)
        }.show(requireActivity())
    }
}
