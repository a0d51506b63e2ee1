/*
 * Base screen for adding a card. Subclasses supply the view model class and setupViews, while this
 * class fixes the lifecycle. onCreate sends the analytics event, onCreateView inflates a scrolling
 * form, onViewCreated resets view states, and onDestroyView calls cleanUp. These overrides are
 * final so subclasses cannot skip those steps. showErrorDialog stores the dialog it shows in
 * dialog.
 */
package ca.renlerix.retail.loyaltycards.core.addcard

import app.addcard.AddCardStatusObserver
import app.addcard.AddCardVisibilityObserver
import app.addcard.CardEventViewModel
import app.addcard.ConfirmDialogObserver
import app.addcard.DismissDialogCallback
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import app.screens.FormScrollBinding
import app.ui.base.BaseNavFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class CoreAddCardFragment<VM : CardEventViewModel>(viewModelClass: Class<VM>) :
    BaseNavFragment<VM>(viewModelClass) {

    lateinit var binding : FormScrollBinding
    var dialog : AlertDialogHost? = null

    abstract fun setupViews()

    /**
     * The three observers are created during construction, so they receive the fragment before any
     * lifecycle callback runs.
     */
    init {
        AddCardVisibilityObserver(this)
        ConfirmDialogObserver(this)
        AddCardStatusObserver(this)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setAnalyticsEvent()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Reading the lateinit binding before this point throws.
        binding = FormScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun allowsScreenCapture(): Boolean {
        return true
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cleanUp()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner is only available once onCreateView has returned a view, so this
        // reset cannot move into onCreate.
        viewModel.resetViewStates(viewLifecycleOwner)
    }

    /**
     * Only the description varies with errorMessage; the other texts come from fixed resources.
     * requireActivity throws if the fragment is not attached.
     */
    fun showErrorDialog(errorMessage: String) {
        dialog = DialogBuilder().apply {
            layoutId = R.layout.dialog_generic_ctc_layout
            heading = getString(R.string.dialog_standard_heading)
            dialogSubHeading = getString(R.string.ctc_dialog_service_offline_subheading)
            clickableId = R.id.center_dialog_bottom_action_text
            clickableText = getString(R.string.ctc_dialog_service_offline_footer)
            imageUrl = R.drawable.ic_generic_error_illo
            buttonText = getString(R.string.ctc_button_confirmation)
            description = errorMessage
            listener = DismissDialogCallback(this@CoreAddCardFragment)
        }.show(requireActivity())
    }
}
