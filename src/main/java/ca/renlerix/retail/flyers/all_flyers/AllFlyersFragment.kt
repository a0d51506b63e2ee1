/*
 * Hosts the flyer list screen as Compose content, with the view model as its data source and an
 * AllFlyersEventHandler bound to this fragment for user actions. Once the view exists, it records
 * location permission and then starts the flyer load.
 */
package ca.renlerix.retail.flyers.all_flyers

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import app.flyers.compose.FlyerButton
import app.ui.base.BaseNavFragment
import resources.ResourceHelper
import javax.inject.Inject

class AllFlyersFragment :
    BaseNavFragment<AllFlyersViewModel>(
        AllFlyersViewModel::class.java
    ) {

    /**
     * AllFlyersEventHandler reads this when a flyer is selected, so injection must be finished
     * before the UI can send that event.
     */
    @Inject
    lateinit var flyerMapper: ResourceHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FlyerButton(
                    flyers = viewModel,
                    event = AllFlyersEventHandler(this@AllFlyersFragment)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either coarse or fine permission alone counts as granted. This must be set before
        // loadFlyers, because the use case uses the flag at call time to choose a location or IP
        // store lookup.
        viewModel.hasLocationPermission =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        viewModel.loadFlyers()
    }
}
