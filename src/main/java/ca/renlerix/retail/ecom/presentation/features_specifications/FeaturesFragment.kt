/*
 * Shows a Compose features screen inside a fragment. onCreate reads FeaturesFragmentArgs into
 * bundleModel and builds a ScreenEvent. onCreateView inflates the binding, and onViewCreated fills
 * its composeView from bundleModel. These steps must run in that order. The event is sent from
 * trackScreenView, or at once if the fragment is already resumed.
 */
package ca.renlerix.retail.ecom.presentation.features_specifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.ComposeToolbarBinding
import app.connectivity.ConnectivityViewModel
import app.ui.base.BaseNavFragment
import analytics2.ScreenEvent
import fragment.args.FeaturesFragmentArgs

class FeaturesFragment : BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {
    /**
     * Set only in onCreate. It stays null when there are no arguments or onCreate returns early,
     * and then trackScreenView sends nothing.
     */
    private var message: ScreenEvent? = null

    private var bundleModel: FeatureSpecificationBundleModel? = null

    private lateinit var binding: ComposeToolbarBinding

    lateinit var uiConfigs: UiConfigs

    override fun trackScreenView() {
        val event = message
        if (event != null) {
            analyticsEventBus.dispatch(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no host activity, or a fragment that is not attached, bundleModel stays null and
        // onViewCreated draws nothing.
        activity ?: return
        if (isRemoving || isDetached || !isAdded) return

        arguments?.let {
            with(FeaturesFragmentArgs.fromBundle(it)) {
                bundleModel = data

                message = ScreenEvent(
                    customName = getString(R.string.nav_features),
                    screenClass = FeaturesFragment::class.java
                )

                // The event is sent here only when the fragment is already resumed. Otherwise it
                // waits in message until trackScreenView runs.
                if (isResumed) {
                    analyticsEventBus.dispatch(message!!)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeToolbarBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when onCreate returned early or had no arguments. The compose view is then left
        // empty.
        val data = bundleModel ?: return

        val composeView = binding.composeView
        // uiConfigs is lateinit, so it must be assigned before this point or this read throws. The
        // local copy fixes the value the composable captures.
        val configs = uiConfigs
        composeView.setContent {
            AppTheme(configs) {
                FeaturesSpecificationsScreen(
                    topAppBarTitle = UiText.StringResource(data.title),
                    content = data.content
                )
            }
        }
    }

}
