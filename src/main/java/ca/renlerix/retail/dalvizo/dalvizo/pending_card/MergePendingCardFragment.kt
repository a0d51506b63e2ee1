/*
 * Hosts a two-field form for merging a pending card, seeded in onCreate with the mergeDto
 * navigation argument. Text changes in both fields go through CardFieldTextWatcher to the view
 * model. Its LiveData streams for loading, merge error, card number, registration and submit
 * enabled are observed in onViewCreated by helper classes that each receive this fragment.
 * Card-field taps, submit clicks and password focus changes go to listener classes as well.
 * showDialog builds a dialog whose primary button dismisses it.
 */
package ca.renlerix.retail.dalvizo.dalvizo.pending_card

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.binding.ErrorFormBinding
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import app.dialog2.DialogListener
import app.dalvizo.pending.ButtonEnabledFunction
import app.dalvizo.pending.CardFieldTextWatcher
import app.dalvizo.pending.DalviZoClickListener
import app.dalvizo.pending.MergePendingCardFragmentArgs
import app.dalvizo.pending.MergePendingCardViewModel
import app.dalvizo.pending.MergeSubmitClickListener
import app.dalvizo.pending.PendingCardButtonObserver
import app.dalvizo.pending.PendingCardErrorObserver
import app.dalvizo.pending.PendingCardLoadingObserver
import app.dalvizo.pending.ResultObserver
import app.dalvizo.pending.TrimOnFocusChangeListener
import app.sheet.InfoSheetFragment

@Instrumented
class MergePendingCardFragment : BaseNavFragment<MergePendingCardViewModel>(MergePendingCardViewModel::class.java) {
    lateinit var binding: ErrorFormBinding
    /**
     * Assigned in onCreate from the mergeDto argument and null until then.
     */
    var dalviZoResponse: DalviZoResponseDto? = null
    /**
     * Holds the host returned by show so the primary button can dismiss it; each showDialog call
     * replaces it.
     */
    var dialog: AlertDialogHost? = null
    var tracker: InfoSheetFragment? = null
    var cardIndex = 0
    /**
     * These four observers are kept in fields, not created inline, because onDestroy must pass the
     * same instances to removeObserver; a new instance would not match and nothing would be
     * removed.
     */
    val errorObserver = PendingCardLoadingObserver(this)
    val resultObserver = PendingCardButtonObserver(this)
    val stateObserver = PendingCardErrorObserver(this)
    val navigationObserver = ResultObserver(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val args = MergePendingCardFragmentArgs.fromBundle(requireArguments())
        dalviZoResponse = args.mergeDto
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the root is returned unattached and the fragment framework
        // adds it to the container.
        binding = ErrorFormBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each observer is removed from the same LiveData it was registered on in onViewCreated,
        // so these pairings must stay in step with those observe calls.
        viewModel.loading.removeObserver(errorObserver)
        viewModel.mergeErrorLiveData.removeObserver(stateObserver)
        viewModel.cardNumberLiveData.removeObserver(resultObserver)
        viewModel.registeredLiveData.removeObserver(navigationObserver)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerBinding.toolbar.setTitle(getString(2132020417))
        // The same view model instance is handed to both text watchers and to every observe call
        // below.
        val viewModel = viewModel

        // Each watcher is bound to its own input and forwards that field's changes to the view
        // model.
        binding.emailInput.addTextChangedListener(
            CardFieldTextWatcher(
                binding.emailInput,
                viewModel
            )
        )
        binding.passwordInput.addTextChangedListener(
            CardFieldTextWatcher(
                binding.passwordInput,
                viewModel
            )
        )

        // Starts disabled, so the button cannot be used before a submitEnabledLiveData value is
        // observed.
        binding.actionButton.isEnabled = false
        // The card field is not typed into; it reacts to clicks instead
        binding.emailInput.inputType = InputType.TYPE_NULL
        // With TYPE_NULL and no focus, no soft keyboard opens. Taps are handled by
        // DalviZoClickListener, set below.
        binding.emailInput.isFocusable = false
        // At most 7 characters, upper case
        binding.passwordInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7), InputFilter.AllCaps())

        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed, before
        // onDestroy removes them.
        viewModel.loading.observe(viewLifecycleOwner, errorObserver)
        viewModel.mergeErrorLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.cardNumberLiveData.observe(viewLifecycleOwner, resultObserver)
        viewModel.registeredLiveData.observe(viewLifecycleOwner, navigationObserver)
        // This observer is a fresh instance that is not kept in a field.
        viewModel.submitEnabledLiveData.observe(
            viewLifecycleOwner,
            ButtonEnabledFunction(this)
        )

        binding.actionButton.setOnClickListener(MergeSubmitClickListener(this))
        binding.emailInput.setOnClickListener(DalviZoClickListener(this))
        binding.passwordInput.onFocusChangeListener = TrimOnFocusChangeListener(this)
    }

    // Shows the pending-card dialog; the primary action closes it
    fun showDialog(image: Int, heading: String?, description: String?) {

        // show needs an attached activity, because requireActivity throws otherwise. Its result is
        // stored in dialog for the primary click below.
        dialog = DialogBuilder().apply {
            layoutId = 2131558653

            // The parameter shadows the builder property, so this is needed to assign the
            // builder's heading; description works the same way.
            this.heading = heading

            dialogSubHeading = getString(2132019875)

            clickableId = 2131363070

            clickableText = getString(2132019825)
            imageUrl = image
            buttonText = getString(2132018860)
            this.description = description

            listener = object : DialogListener() {
                override fun onPrimaryClick() {
                    // Qualified to reach the fragment's dialog field from inside the listener
                    // object; the ?. call skips dismiss when no host is stored.
                    this@MergePendingCardFragment.dialog?.dismiss()
                }

                // Secondary clicks do nothing and leave the dialog open.
                override fun onSecondaryClick() {

                }
            }
        }.show(requireActivity())
    }


}
