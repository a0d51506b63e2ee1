/*
 * Shows the specifications list in a Compose screen hosted by a fragment. onCreate reads
 * SpecificationsFragmentArgs into bundleModel and builds a ScreenEvent named from
 * nav_specifications. onCreateView creates the binding, and onViewCreated, which relies on that
 * binding, sets the Compose content with the bundle's title and items. The screen event is sent
 * from trackScreenView, or right away if the fragment is already resumed when onCreate runs.
 */
package ca.renlerix.retail.ecom.presentation.features_specifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding3.ComposeToolbarBinding
import app.connectivity.ConnectivityViewModel
import app.ui.base.BaseNavFragment
import analytics2.ScreenEvent
import fragment.args.SpecificationsFragmentArgs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class SpecificationsFragment : BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {

    /**
     * Holds the screen event from onCreate until trackScreenView. If it is still null, no event is
     * tracked.
     */
    private var message: ScreenEvent? = null

    private var bundleModel: FeatureSpecificationBundleModel? = null

    //Safe to access only in `onViewCreated` since it is created in `onCreateView`
    private lateinit var binding: ComposeToolbarBinding

    lateinit var uiConfigs: UiConfigs

    /**
     * lateinit, so it must be assigned before onCreateView reads it.
     */
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun trackScreenView() {
        val event = message
        if (event != null) {
            analyticsEventBus.dispatch(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving early here keeps bundleModel null. onViewCreated then returns without setting
        // any content.
        activity ?: return
        if (isRemoving || isDetached || !isAdded) return

        arguments?.let {
            with(SpecificationsFragmentArgs.fromBundle(it)) {
                bundleModel = data

                message = ScreenEvent(
                    customName = getString(R.string.nav_specifications),
                    screenClass = SpecificationsFragment::class.java
                )

                // Sent immediately only when already resumed. Otherwise message keeps it for
                // trackScreenView.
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
        lifecycleScope.launch(ioDispatcher) { }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a bundle from the arguments there is nothing to render, so the view stays empty.
        val data = bundleModel ?: return
        val composeView = binding.composeView
        // uiConfigs must be set before onViewCreated, or this lateinit read throws. The local
        // value is what the setContent lambda uses.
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
