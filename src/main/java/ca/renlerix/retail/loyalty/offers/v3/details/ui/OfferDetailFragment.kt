/*
 * Hosts the offer detail screen in a ComposeView and reports what the user did to the screen that
 * opened it. When the view is created, the view model is loaded from the navigation arguments and
 * its state is watched for a successful activation. Button events reach handleUiEvent, which
 * either opens a banner link or publishes an OfferDetailResult as a fragment result.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import banner.BannerResources
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import offeraction.OfferDetailEvent
import offeraction.OfferDetailUiEvent

internal open class OfferDetailFragment : BaseNavFragment<OfferDetailViewModel>(OfferDetailViewModel::class.java) {

    companion object {
        /**
         * This is parcelable so it can travel in the result Bundle; it repeats the origin and
         * offer the screen was opened with, plus the chosen action.
         */
        @Parcelize
        data class OfferDetailResult(
            val screenType: ScreenType,
            val offerTile: OfferTile,
            val offerActionType: OfferActionType
        ) : Parcelable

        sealed class OfferActionType : Parcelable {
            @Parcelize
            data object OfferActivated : OfferActionType()
            @Parcelize
            data object GetOfferClicked : OfferActionType()
            @Parcelize
            data object SwapOfferClicked : OfferActionType()
        }
    }

    /**
     * These are the generated navigation arguments, read lazily from the fragment's arguments;
     * both loading and publishResult use them.
     */
    private val offerArgs: OfferDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewCompose = ComposeView(requireContext())
        viewModel.run {
            // Loading runs in the view model's scope, so it is not cancelled when this view is
            // destroyed.
            viewModel.viewModelScope.launch {
                initDataSuspend(offerArgs.offerArguments, offerArgs.origin)
            }
            viewCompose.setContent {
                OfferDetailScreen()
            }
            // Reports the activation result once the offer has been activated.
            with(state) {
                // This is collected in the view lifecycle scope, so it stops with the view. Each
                // emitted state that has the activation flag set and a tile code publishes the
                // activation result.
                onEach { newState ->
                    if (newState.isOfferActivated) newState.offerTile?.code?.let { handleUiEvent(OfferDetailEvent.OfferActivated(it)) }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
        return viewCompose
    }

    fun handleUiEvent(action: OfferDetailUiEvent) {
        when (action) {
            is OfferDetailEvent.OfferActivated -> publishResult(OfferActionType.OfferActivated, navigateUp = false)
            is OfferDetailEvent.ShowBanner -> {
                // Zero means the banner has no link resource, so nothing opens; otherwise the
                // string resource is used as the URL for an ACTION_VIEW intent.
                BannerResources.resIdFor(action.banner).takeIf { it != 0 }?.apply {
                    val url = getString(this)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context?.startActivity(intent)
                }
            }
            is OfferDetailEvent.GetOfferClicked -> publishResult(OfferActionType.GetOfferClicked, navigateUp = true)
            is OfferDetailEvent.SwapOfferClicked -> publishResult(OfferActionType.SwapOfferClicked, navigateUp = true)
        }
    }

    /**
     * The result carries the launch arguments, not the view model's current tile. It is set before
     * navigating up so the listener for offer_detail_result gets it when that screen resumes;
     * activation passes false and stays on the screen.
     */
    open fun publishResult(offerActionType: OfferActionType, navigateUp: Boolean) {
        setFragmentResult(
            "offer_detail_result",
            Bundle().apply {
                putParcelable(
                    "offer_detail_result_data",
                    OfferDetailResult(
                        offerArgs.origin,
                        offerArgs.offerArguments,
                        offerActionType
                    )
                )
            }
        )
        if (navigateUp) {
            NavigationController.navigateUp(navController)
        }
    }
}
