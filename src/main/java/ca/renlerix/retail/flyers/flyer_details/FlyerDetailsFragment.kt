/*
 * Hosts the flyer detail Compose screen and routes the screen's events. onCreateView gives the
 * screen the view model, the handlers and the flyer mapped to a publication. onViewCreated
 * attaches the change-store and product-URL observers to the view lifecycle. handleFlyerEvent
 * sends SKU taps into a product-code lookup and sends URL taps to a deep-link reset, an external
 * viewer or the fallback. selectedSku is state shared with ProductUrlHandler, which reads it when
 * it builds the product link.
 */
package ca.renlerix.retail.flyers.flyer_details

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.tortano.android.bellatec.BellaTec
import com.tortano.android.bellatec.ui.Event
import kotlinx.coroutines.launch
import app.navigation.logging.OnResetListener
import mapper.ToPublication
import app.ui.base.BaseNavFragment

internal class FlyerDetailsFragment : BaseNavFragment<FlyerDetailsViewModel>(FlyerDetailsViewModel::class.java) {

    val TAG = FlyerDetailsFragment::class.java.simpleName
    val flyerArgs by navArgs<FlyerDetailsFragmentArgs>()
    lateinit var flyerMapper: ToPublication
    lateinit var bellaTec: BellaTec
    /**
     * Stays empty until the first SKU event arrives, and afterwards holds the last SKU tapped.
     */
    var selectedSku = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            FlyerDetailsScreen(
                viewModel = viewModel,
                navigateUp = remember(this@FlyerDetailsFragment) { NavigateUpHandler(this@FlyerDetailsFragment) },
                bellaTec = bellaTec,
                publicationJsonDto = flyerMapper(flyerArgs.flyer),
                onEvent = remember(this@FlyerDetailsFragment) { ::handleFlyerEvent },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even though
        // the fragment itself may live on.
        viewModel.changeStore.observe(viewLifecycleOwner, ChangeTapHandler(this))
        viewModel.message.observe(viewLifecycleOwner, ProductUrlHandler(this))
    }

    private fun handleFlyerEvent(event: Event) {
        when (event) {
            is Event.Sku -> {
                selectedSku = event.sku

                // A blank SKU, such as an empty string or only spaces, gets the fallback instead
                // of a lookup.
                if (selectedSku.isBlank()) {
                    viewModel.onFallback()
                } else {
                    // The loading flag is raised before the coroutine starts, so the screen shows
                    // progress while the lookup runs.
                    viewModel.loading.value = true
                    viewModel.viewModelScope.launch {
                        FetchFlyerProductCodeContinuation(viewModel, selectedSku)(this)
                    }
                }
            }
            is Event.Url -> {
                when {
                    // The match is a substring check, so the marker can appear anywhere in the
                    // URL.
                    event.url.contains("retailer://deeplink") -> {
                        // The reset only happens when the hosting context implements
                        // OnResetListener; any other host gets the fallback.
                        val onResetListener = context as? OnResetListener
                        if (onResetListener != null) {
                            onResetListener.onReset(Uri.parse(event.url))
                        } else viewModel.onFallback()
                    }
                    // Hosts that are neither the store site nor whitelisted are not opened
                    viewModel.extractHost(event.url)
                        ?.let { it != "www.retailer.example" && !viewModel.whitelistedHosts.contains(it) } != false -> {
                        // A URL that cannot be parsed makes extractHost return null, and null !=
                        // false is true, so malformed links also reach the fallback.
                        viewModel.onFallback()
                    }
                    else -> {
                        // From Android S onward, a store-site link first tries the in-app
                        // activity. Other allowed hosts, and all allowed links on older versions,
                        // go to ACTION_VIEW.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Store-site links open in the app's own splash activity when it is present
                            if (viewModel.extractHost(event.url) == "www.retailer.example"
                            ) {
                                runCatching {
                                    // Class.forName throwing means the splash activity is not in
                                    // this build, so runCatching lets the code fall through to
                                    // ACTION_VIEW.
                                    Class.forName("ca.renlerix.retail.dratabex.splash_screen.SplashActivity")
                                }.onSuccess {
                                    startActivity(Intent().apply {
                                        setClassName(
                                            "ca.renlerix.retail.dratabex.splash_screen",
                                            "ca.renlerix.retail.dratabex.splash_screen.SplashActivity"
                                        )
                                        // NEW_TASK with CLEAR_TASK clears the existing task, so
                                        // the splash activity starts a fresh one.
                                        addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        )
                                        data = event.url.toUri()
                                    })
                                    // Returning here skips the generic ACTION_VIEW launch below.
                                    return
                                }
                            }
                            Intent(Intent.ACTION_VIEW).apply {
                                data = event.url.toUri()
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(this)
                            }
                        } else {
                            Intent(Intent.ACTION_VIEW).apply {
                                data = event.url.toUri()
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(this)
                            }
                        }
                    }
                }
            }
            else -> {
                // Every event type other than Sku and Url gets the fallback.
                viewModel.onFallback()
            }
        }
    }
}
