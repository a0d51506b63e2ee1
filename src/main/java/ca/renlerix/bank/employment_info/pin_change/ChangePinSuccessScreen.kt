/*
 * Builds a screen with a toolbar and a single action button. onCreateView inflates the layout,
 * checks each required view by ID and builds ButtonToolbarBinding; onViewCreated then sets the
 * toolbar title, hides the back button and sends button clicks to ChangePinSuccessClickListener.
 * The ConnectivityViewModel type argument only sets the view model type, which this class never
 * reads.
 */
package ca.renlerix.bank.employment_info.pin_change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseNavFragment
import app.binding5.ButtonToolbarBinding
import layouts.IncludedLayoutBinding
import bank.pin.ChangePinSuccessClickListener
import bank.pin.ConnectivityViewModel
import androidx.viewbinding.ViewBindings
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.google.android.material.appbar.AppBarLayout
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ChangePinSuccessScreen : BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {

    /**
     * Assigned only when every required view is found, just before onCreateView returns.
     */
    lateinit var binding: ButtonToolbarBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same title string resource as ChangePinFragment.
        binding.toolbar.title = getString(2132017610)
        // INVISIBLE keeps the back button's space in the toolbar, whereas GONE would remove it.
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)
        binding.actionButton.setEnabledStyle(true)
        binding.actionButton.setOnClickListener(ChangePinSuccessClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558548, container, false)
        // missingId follows each lookup in turn, so the exception names the first view that is
        // absent.
        var missingId = 2131362030
        val doneButton = ViewBindings.findChildViewById(view, 2131362030) as CttButton?
        if (doneButton != null) {
            missingId = 2131362114
            // This TextView must exist but is not stored in the binding.
            if (ViewBindings.findChildViewById(view, 2131362114) as TextView? != null) {
                missingId = 2131362694
                val includedView = ViewBindings.findChildViewById(view, 2131362694) as View?
                if (includedView != null) {
                    // The result of bind is not kept; this only requires the included layout to be
                    // present.
                    IncludedLayoutBinding.bind(includedView)
                    missingId = 2131362705
                    if (ViewBindings.findChildViewById(view, 2131362705) as AppBarLayout? != null) {
                        missingId = 2131365102
                        val toolbar = ViewBindings.findChildViewById(view, 2131365102) as MainScreenCenteredToolbar?
                        if (toolbar != null) {
                            // ClassCastException is thrown here if the inflated root is not a
                            // ConstraintLayout.
                            val root = view as ConstraintLayout
                            binding = ButtonToolbarBinding(root, doneButton, toolbar)
                            return root
                        }
                    }
                }
            }
        }
        // Reached whenever any required lookup returns null, with missingId naming that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
