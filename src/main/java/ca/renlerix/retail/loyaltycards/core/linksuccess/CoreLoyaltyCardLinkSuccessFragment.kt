/*
 * Base fragment that inflates the card-link layout and, in onCreateView, checks that every
 * required child exists before packing five of them into a ConstraintLoadingBinding. onViewCreated
 * reads that binding, so onCreateView must run first; until then the lateinit binding field is
 * uninitialized. onViewCreated enables the button and registers the two field observers on the
 * view model's liveEvent and linkCardResult streams, and onDestroyView detaches both again.
 */
package ca.renlerix.retail.loyaltycards.core.linksuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dialog2.AlertDialogHost
import app.loyalty.linksuccess.LinkSuccessHandler
import app.loyalty.linksuccess.LinkSuccessObserver
import app.loyalty.linksuccess.LoyaltyCardLinkSuccessViewModel
import app.screens.ConstraintLoadingBinding
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.common.presentation.widget.LoadingLayout
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class CoreLoyaltyCardLinkSuccessFragment<VM : LoyaltyCardLinkSuccessViewModel>(
    viewModelClass: Class<VM>
) : BaseNavFragment<VM>(viewModelClass) {

    /**
     * Built once for each fragment instance around this fragment, so the same object is registered
     * again for every new view.
     */
    val observer = LinkSuccessObserver(this)

    val handleAction = LinkSuccessHandler(this)

    lateinit var binding: ConstraintLoadingBinding

    /**
     * Subclasses implement this; nothing in this class calls it.
     */
    abstract fun onLinkSuccess()

    var dialog: AlertDialogHost? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_card_link_success, container, false)

        // findChildViewById returns null for an absent ID, and the elvis throw turns that into a
        // NullPointerException naming the resource, so a layout missing the view fails here at
        // inflation. A view of another type makes the as-cast throw ClassCastException instead.
        val button = ViewBindings.findChildViewById(view, R.id.button) as Button? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button)}")
        val loadingLayout = ViewBindings.findChildViewById(view, R.id.loadingLayout) as LoadingLayout? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.loadingLayout)}")
        // Required by the layout but not kept in the binding
        ViewBindings.findChildViewById(view, R.id.imageView) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imageView)}")
        val subtitleTextView = ViewBindings.findChildViewById(view, R.id.subtitleTextView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.subtitleTextView)}")
        val titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.titleTextView)}")
        ViewBindings.findChildViewById(view, R.id.headerTextView) as TextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.headerTextView)}")

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val rootLayout = view as ConstraintLayout
        binding = ConstraintLoadingBinding(button, subtitleTextView, titleTextView, rootLayout, loadingLayout)

        return rootLayout
    }

    /**
     * Removing the field observers here detaches them explicitly, so the same instances can be
     * observed again under the next view's lifecycle owner when the view is recreated; LiveData
     * throws if one observer is added under two different owners while still attached.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as LoyaltyCardLinkSuccessViewModel).liveEvent.removeObserver(observer)
        (viewModel as LoyaltyCardLinkSuccessViewModel).linkCardResult.removeObserver(handleAction)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setEnabled(true)
        (viewModel as LoyaltyCardLinkSuccessViewModel).liveEvent.observe(viewLifecycleOwner, observer)
        (viewModel as LoyaltyCardLinkSuccessViewModel).linkCardResult.observe(viewLifecycleOwner, handleAction)
    }
}
