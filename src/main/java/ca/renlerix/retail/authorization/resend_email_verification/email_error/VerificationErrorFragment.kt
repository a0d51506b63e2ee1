/*
 * Shows an error screen. onCreateView checks each required child of the inflated layout and keeps
 * three views in the binding. onViewCreated then sets the toolbar title, hides the back button,
 * and sends the action button's clicks to DialSupportListener and the message text's clicks to
 * SignInResultListener.
 */
package ca.renlerix.retail.authorization.resend_email_verification.email_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.CttCenteredToolbar
import com.newrelic.agent.android.instrumentation.Instrumented
import app.connectivity.ConnectivityViewModel
import app.payment.ui.ErrorLayoutBinding
import app.verification.ui.DialSupportListener
import app.verification.ui.SignInResultListener
import androidx.viewbinding.ViewBindings

@Instrumented
class VerificationErrorFragment :
    BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {
    lateinit var binding: ErrorLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558920, container, false)
        // missingId is moved forward before each lookup, so the thrown message names the first
        // required view that could not be found.
        var missingId = 2131364033
        if (ViewBindings.findChildViewById<TextView>(view, 2131364033) != null) {
            missingId = 2131364329
            if (ViewBindings.findChildViewById<TextView>(view, 2131364329) != null) {
                missingId = 2131364458
                if (ViewBindings.findChildViewById<ImageView>(view, 2131364458) != null) {
                    missingId = 2131364934
                    val messageView = ViewBindings.findChildViewById<TextView>(view, 2131364934)
                    if (messageView != null) {
                        missingId = 2131365128
                        val actionButton = ViewBindings.findChildViewById<CttButton>(view, 2131365128)
                        if (actionButton != null) {
                            // The root is cast only after every child check passes, so a missing
                            // child is reported before a wrong root type would be.
                            val layout = view as CoordinatorLayout
                            binding = ErrorLayoutBinding(messageView, layout, actionButton)
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<CttCenteredToolbar>(R.id.toolbar)
        toolbar.setTitle(getString(R.string.resend_email_header_label))
        // With the back button hidden, the two click listeners set below are the screen's visible
        // ways out.
        toolbar.setBackButtonVisible(false)

        // Without this call the button keeps whatever style the layout gives it.
        binding.actionButton.setEnabledStyle(true)
        binding.actionButton.setOnClickListener(DialSupportListener(this))
        binding.messageView.setOnClickListener(SignInResultListener(this))
    }

}
