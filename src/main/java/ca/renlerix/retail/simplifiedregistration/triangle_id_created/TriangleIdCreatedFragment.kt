/*
 * Shows the screen that follows a successful online account creation, with a primary and a
 * secondary button. onCreateView inflates the binding, and onViewCreated then hands the buttons to
 * click listener classes that receive this fragment. After the view exists, system back is routed
 * to a FragmentActionRunner and a success event is sent on the view model's analytics bus.
 */
package ca.renlerix.retail.simplifiedregistration.triangle_id_created

import createid.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseNavFragment
import app.ui.base.addBackPressCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import app.payments.ui.FragmentActionRunner
import signup.WidgetContract
import app.binding4.FrameButtonBinding
import javax.inject.Inject
import app.onlineaccount.ConnectivityAnalyticsViewModel
import onlineaccount.IdCreatedArgs
import app.onlineaccount.OnlineAccountClickListener
import onlineaccount.OnlineAccountPrimaryClickListener

@Instrumented
class TriangleIdCreatedFragment : BaseNavFragment<ConnectivityAnalyticsViewModel>(ConnectivityAnalyticsViewModel::class.java) {

    val navArgs: IdCreatedArgs by navArgs()
    private lateinit var binding: FrameButtonBinding

    @Inject
    lateinit var widgetContract: WidgetContract

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrameButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda builds a new runner and invokes it on every back press.
        addBackPressCallback { FragmentActionRunner(this, 1).invoke() }
        // This runs on every onViewCreated, so the event is sent again whenever the view is
        // recreated, for example when returning from the back stack.
        EventTracker.track("success_online_account_creation", viewModel.analyticsBus)
        binding.actionButton.setOnClickListener(OnlineAccountPrimaryClickListener(this))
        binding.secondaryButton.setOnClickListener(OnlineAccountClickListener(this))
    }

}
