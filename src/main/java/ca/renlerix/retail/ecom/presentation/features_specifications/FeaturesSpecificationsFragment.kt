/*
 * Shows a FeatureSpecificationBundleModel through a Compose screen placed inside an inflated
 * layout, and sends a screen-view event picked by the model's title. onCreate reads the model from
 * the arguments and picks the event. onViewCreated passes the model and uiConfigs to the Compose
 * screen. ioDispatcher and uiConfigs are lateinit, so they must be set before onCreateView and
 * onViewCreated run.
 */
package ca.renlerix.retail.ecom.presentation.features_specifications

import analytics2.ScreenEvent as ScreenViewEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseViewModelFragment
import databinding.FeaturesSpecificationsBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import navargs.FeaturesSpecificationsArgs
import viewmodel.DefaultViewModel

class FeaturesSpecificationsFragment : BaseViewModelFragment<DefaultViewModel>(DefaultViewModel::class.java) {

    override fun trackScreenView() {
        // Sends nothing when the title matched neither known value, because messageItem then stays
        // null.
        messageItem?.let { analyticsEventBus.dispatch(it) }
    }

    var specificationsModel: FeatureSpecificationBundleModel? = null

    lateinit var binding: FeaturesSpecificationsBinding

    var messageItem: ScreenViewEvent? = null

    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var uiConfigs: UiConfigs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null && !isRemoving && !isDetached && isAdded) {
            arguments?.let {
                specificationsModel = FeaturesSpecificationsArgs.fromBundle(it).model
                // Any other title, or a null model, leaves messageItem null.
                when(specificationsModel?.title) {
                    2132018873 -> {
                       messageItem = ScreenViewEvent(FeaturesSpecificationsFragment::class.java, getString(2132018716))
                    }
                    2132019623 -> {
                        messageItem = ScreenViewEvent(FeaturesSpecificationsFragment::class.java, getString(2132018717))
                    }
                }
                if(messageItem != null && isResumed) {
                    analyticsEventBus.dispatch(messageItem!!)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(2131558687, container, false)
        binding = FeaturesSpecificationsBinding.bind(rootView)
        lifecycleScope.launch(ioDispatcher) { }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no model from the arguments, the Compose view is left empty.
        specificationsModel?.also { model ->
            val composeView = binding.composeView
            // uiConfigs is read here, outside the content lambda, so an unset lateinit fails at
            // this point rather than during composition.
            val configs = uiConfigs
            composeView.setContent {
                FeaturesSpecificationsScreen(model, configs)
            }
        }
    }

}
